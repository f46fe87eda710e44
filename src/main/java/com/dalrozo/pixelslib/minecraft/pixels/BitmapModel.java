/*
 * Describes a rectangle of a source bitmap, with an optional horizontal mirror. draw crops that
 * rectangle into a cache held through a SoftReference. The garbage collector can clear that
 * reference, and the next draw then crops again. Point methods convert coordinates inside the
 * rectangle into source-bitmap coordinates, taking the mirror into account.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

import java.lang.ref.SoftReference;

public class BitmapModel {

	private Bitmap			realBitmap			=	null;
	private SoftReference<Bitmap>	softReferenceBitmap	=	null;
	private int				x					=	0;
	private int				y					=	0;
	private int				width				=	0;
	private int				height				=	0;
	/**
	 * Only the value 1 mirrors. Any other value is treated as unmirrored.
	 */
	private int				reversed			=	0;

	public BitmapModel ( Bitmap realBitmap, int x, int y, int width, int height ) {
		this.realBitmap	=	realBitmap;
		this.x			=	x;
		this.y			=	y;
		this.width		=	width;
		this.height		=	height;

		init ( );
	}

	public BitmapModel ( Bitmap realBitmap, int x, int y, int width, int height, int reversed ) {
		this.realBitmap	=	realBitmap;
		this.x			=	x;
		this.y			=	y;
		this.width		=	width;
		this.height		=	height;
		this.reversed	=	reversed;

		init ( );
	}

	private void init ( ) {
	}

	public static Bitmap parse ( Bitmap image, int x, int y, int width, int height ) {
		return parse ( image, x, y, width, height, 0 );
	}

	public static Bitmap parse ( Bitmap image, int x, int y, int width, int height, int reversed ) {
		Matrix matrix = null;
		if ( reversed == 1 ) {
			matrix = new Matrix ( );
			matrix.preScale ( -1, 1 );
		}

		try {
			// The region must lie inside image, or createBitmap throws IllegalArgumentException
			// and null is returned. With filter false, scaled copies keep hard pixel edges.
			return Bitmap.createBitmap ( image, x, y, width, height, matrix, false );
		} catch ( IllegalArgumentException e ) {
			return null;
		}
	}

	public void setBitmap ( Bitmap bitmap ) {
		if ( bitmap != null ) {
			// The previous cached bitmap is recycled before it is replaced. A null argument leaves
			// the cache as it was.
			if ( softReferenceBitmap != null && softReferenceBitmap.get () != null ) {
				softReferenceBitmap.get ( ).recycle ( );
				softReferenceBitmap	=	null;
			}
			softReferenceBitmap	=	new SoftReference<Bitmap> ( bitmap );
		}
	}

	public void recycle ( ) {
		final Bitmap bitmap	=	getBitmap ( );
		if ( bitmap != null ) {
			bitmap.recycle ( );
			softReferenceBitmap	=	null;
		}
	}

	public Point pixelPointToRealPoint ( Point point ) {
		// Mirrored example: x 10 and width 4, so local x 1 becomes 10 + 4 - 1 - 1 = 12.
		if ( hitTestRealPoint (	point	) ) {
			return new Point (	x + ( reversed == 1 ? width - 1 - point.x : point.x ),
					y + point.y
			);
		} else {
			return null;
		}
	}

	public boolean hitTestRealPoint ( Point point ) {
		return point.x >= 0 && point.x < width && point.y >= 0 && point.y < height;
	}

	public Point[] getRealAreaPoints ( ) {
		// Lists points row by row and ignores reversed. With width 3, index 4 becomes (x + 1, y +
		// 1).
		Point points[] = new Point [ getWidth ( ) * getHeight ( ) ];
		for ( int i=points.length - 1; i>-1; i-- ) {
			points [ i ] = new Point (	x + ( i % getWidth ( ) ),
					y + ( i / getWidth ( ) ) );
		}
		return points;
	}

	public static int [] bitmapToPixels ( Bitmap image ) {
		int pixels [] = new int [ image.getWidth ( ) * image.getHeight ( ) ];
		for ( int i=pixels.length - 1; i>-1; i-- ) {
			// Returns the colors in row-major order, one getPixel call per pixel.
			pixels [ i ] = image.getPixel ( i % image.getWidth ( ),i / image.getWidth ( ) );
		}
		return pixels;
	}

	public void draw ( ) {
		Bitmap	image	=	getBitmap ( );
		if (	image	==	null
				) {
			// Crops only when the cache is empty or has been cleared. If parse returns null,
			// setBitmap ignores it and getBitmap stays null.
			image	=	parse ( realBitmap, x, y, width, height, reversed );
			setBitmap ( image );
		}
	}

	public Bitmap getBitmap ( ) {
		return softReferenceBitmap == null || softReferenceBitmap.get ( ) == null ? null : softReferenceBitmap.get ( );
	}

	public int getWidth ( ) {
		return width;
	}

	public int getHeight ( ) {
		return height;
	}

	public int getX ( ) {
		return x;
	}

	public int getY ( ) {
		return y;
	}
}
