/*
 * Adds a grid position, drawX and drawY, to a cropped bitmap region. It draws the region at that
 * position under the screen's pan and scale. Hit tests subtract the position before the base class
 * converts the point to source coordinates. When guides are on, an outline is drawn around each
 * part.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class DrawPixelsModel extends BitmapModel {

	private int			drawX = 0;
	private int			drawY = 0;

	public DrawPixelsModel ( Bitmap realImage, int x, int y, int width, int height, int drawX, int drawY ) {
		super ( realImage, x, y, width, height );

		this.drawX	=	drawX;
		this.drawY	=	drawY;
	}

	public DrawPixelsModel ( Bitmap realImage, int x, int y, int width, int height, int drawX, int drawY, int reversed ) {
		super ( realImage, x, y, width, height, reversed );

		this.drawX	=	drawX;
		this.drawY	=	drawY;
	}

	@Override
	public Point pixelPointToRealPoint ( Point point ) {
		// Converts a grid point to part-local coordinates: with drawX 8, point.x 10 becomes local
		// 2.
		return super.pixelPointToRealPoint ( new Point ( point.x - drawX, point.y - drawY ) );
	}

	public void draw ( Canvas canvas, ScreenDrawData screenDrawData ) {
		super.draw ( );
		draw ( canvas, drawX, drawY, getBitmap ( ), screenDrawData );
	}

	public static void draw ( Canvas canvas, int drawX, int drawY, Bitmap image, ScreenDrawData screenDrawData ) {
		float scale = screenDrawData.getScale ( );

		// Translation happens in unscaled units, and postScale multiplies it afterwards. With
		// scale 2, x 30, charX 2 and drawX 4, the bitmap lands at (4 + 15 + 2) * 2 = 42.
		float viewTempX = ( (  drawX + screenDrawData.getScreenX ( ) + screenDrawData.getCharX ( ) ) );
		float viewTempY = ( ( drawY  + screenDrawData.getScreenY ( ) + screenDrawData.getCharY ( ) ) );
		// Uses getPixelSize, which is pixelSize times scale, so the guide lines up with the bitmap
		// only when pixelSize is 1.
		float viewX = ( ( ( ( drawX + screenDrawData.getCharX ( ) ) ) * screenDrawData.getPixelSize ( ) ) + screenDrawData.getX ( ) );
		float viewY = ( ( ( (  drawY + screenDrawData.getCharY ( ) ) ) * screenDrawData.getPixelSize ( ) ) + screenDrawData.getY ( ) );

		Matrix matrix = new Matrix ( );
		matrix.postTranslate	( viewTempX, viewTempY	);
		matrix.postScale		( scale, 	 scale		);
		canvas.drawBitmap 		( image, matrix, screenDrawData.getPaint ( ) );
		if ( screenDrawData.isbGuide ( ) ) {
			Paint paint = new Paint ( );
			paint.setColor	( Color.parseColor ( "#021888" ) 	);
			paint.setStrokeWidth ( 1 );
			paint.setStyle 	( Paint.Style.STROKE 				);
			canvas.drawRect ( viewX, viewY, viewX + ( image.getWidth ( ) * screenDrawData.getScale ( ) ),
					viewY + ( image.getHeight ( ) * screenDrawData.getScale ( ) ), paint );
		}
	}

	public Point [] getCharAreaPoints ( ) {
		Point areaPoints [] = new Point [ getWidth ( ) * getHeight ( ) ];
		for ( int i=areaPoints.length - 1; i>-1; i-- ) {
			// Gives grid coordinates offset by drawX and drawY, while getRealAreaPoints gives
			// source coordinates.
			areaPoints [ i ] = new Point (	drawX + ( i % getWidth ( ) ), drawY + ( i / getWidth ( ) ) );
		}
		return areaPoints;
	}
	
	public int getDrawX ( ) {
		return drawX;
	}
	
	public int getDrawY ( ) {
		return drawY;
	}
	
}
