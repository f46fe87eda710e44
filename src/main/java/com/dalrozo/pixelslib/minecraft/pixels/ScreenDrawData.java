/*
 * Holds a view's pan (x, y), its scale, a character offset in grid units, a pixel size and a guide
 * flag, plus the Paint used for bitmaps. DrawPixelsModel reads these values to place parts.
 * localPointToPixelPoint reverses that placement for touch points.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Paint;
import android.graphics.Point;

public class ScreenDrawData {
	
	private Paint	paint		=	null;
	private float	scale		=	1;
	private float	x			=	0;
	private float	y			=	0;
	private double	radian		=	0;
	private int		charX		=	0;
	private int		charY		=	0;
	private float	pixelSize	=	1;
	private boolean	bGuide		=	false;

	public ScreenDrawData ( ) {
		setX	(	0					);
		setY	(	0					);
		// This reassigns the field's default of 1.
		setScale	(	scale						);

		init ( );
	}

	public ScreenDrawData ( float x, float y, float scale ) {
		setX	(	x					);
		setY	(	y					);
		setScale	(	scale						);

		init ( );
	}

	protected void init ( ) {
		paint	=	new Paint ( );

		// With anti-aliasing and bitmap filtering off, scaled bitmaps are sampled without
		// smoothing, so each source pixel becomes a sharp block.
		paint.setAntiAlias	(		false	);
		paint.setDither		(		true	);
		paint.setFilterBitmap	(	false	);
	}

	public Point localPointToPixelPoint ( Point point ) {
		// Inverse of the draw placement. With scale 2, x 30, charX 2 and pixelSize 1, a point at
		// 42 maps to 21 - 15 - 2 = 4. Math.floor rounds down, and scale must not be 0.
		int x = ( int ) Math.floor ( point.x / scale / pixelSize - getScreenX ( ) - getCharX ( ) );
		int y = ( int ) Math.floor ( point.y / scale / pixelSize - getScreenY ( ) - getCharY ( ) );
		return new Point ( x, y );
	}
	
	public float getScreenX ( ) {
		// The pan divided by scale can be added before scaling in the draw matrix. For example, x
		// 30 at scale 2 gives 15.
		return ( x / scale );
	}
	
	public float getScreenY ( ) {
		return ( y / scale );
	}


	public Paint getPaint ( ) {
		return paint;
	}

	public void setPaint ( Paint paint ) {
		this.paint = paint;
	}

	public float getScale ( ) {
		return scale;
	}

	public void setScale ( float scale ) {
		this.scale = scale;
	}

	public float getX ( ) {
		return x;
	}

	public void setX ( float x ) {
		this.x = x;
	}

	public void offsetX ( float offsetX ) {
		setX ( getX ( ) + offsetX );
	}

	public void offsetY ( float offsetY ) {
		setY ( getY ( ) + offsetY );
	}

	public float getY ( ) {
		return y;
	}

	public void setY ( float y ) {
		this.y = y;
	}

	public void offsetRadian ( double offsetRadian ) {
		this.radian = this.radian + offsetRadian;
	}

	public double getRadian ( ) {
		return radian;
	}

	public void setRadian ( double radian ) {
		this.radian = radian;
	}

	public void setCharX ( int charX ) {
		this.charX = charX;
	}

	public void setCharY ( int charY ) {
		this.charY = charY;
	}

	public int getCharX ( ) {
		return charX;
	}

	public int getCharY ( ) {
		return charY;
	}

	/**
	 * The raw pixelSize, without scale, unlike getPixelSize.
	 */
	public float getRealPixelSize ( ) {
		return pixelSize;
	}

	public float getPixelSize ( ) {
		return pixelSize * scale;
	}

	public void setPixelSize ( float pixelSize ) {
		this.pixelSize = pixelSize;
	}

	public boolean isbGuide ( ) {
		return bGuide;
	}

	public void setbGuide ( boolean bGuide ) {
		this.bGuide = bGuide;
	}
	
}
