/*
 * Builds a character from parts that are drawn in grid positions and read from one source image.
 * setParts must be called before any hit test or area query, because those loop over parts without
 * a null check. Hit tests map a grid point to a source-image point, and getRealPointToPixel reads
 * that point's color. NonTargetPixelsModel parts are skipped only by the two hit-test methods.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CharModel {

	private int				width			=	0;
	private int				height			=	0;

	private Bitmap			realImage		=	null;
	
	private DrawPixelsModel parts[]			=	null;
	
	/**
	 * This field is public and not final, so reassigning it changes what makeDefaultPixels fills
	 * arrays with.
	 */
	public static int NO_DATA_PIXEL = 1;

	public CharModel ( Bitmap organicImage, int width, int height ) {
		this.realImage	=	organicImage;
		this.width		=	width;
		this.height		=	height;
	}
	
	protected int [] makeDefaultPixels ( int width, int height ) {
		int pixels [] = new int [ width * height ];
		Arrays.fill ( pixels, NO_DATA_PIXEL );
		return pixels;
	}
	
	public void draw ( Canvas canvas, ScreenDrawData screenDrawData ) {
		if ( parts != null ) {
			// Parts are drawn from last to first, so index 0 is painted last and ends up on top.
			for ( int i=parts.length-1; i>-1; i-- ) {
				parts [ i ].draw ( canvas, screenDrawData );
			}
		}
	}
	
	public Point pixelPointToRealPoint ( Point point ) {
		// Needs setParts first, unlike draw and recycle. Parts are scanned from index 0, the top,
		// NonTargetPixelsModel parts are skipped, and the first hit wins.
		for ( int i=0; i<parts.length; i++ ) {
			final DrawPixelsModel part = parts [ i ];

			if ( part instanceof NonTargetPixelsModel == false ) {
				Point realPoint = part.pixelPointToRealPoint ( point );
				if ( realPoint!= null ) {
					return realPoint;
				}
			}
		}
		return null;
	}

	public Point [] getCharAreaPoints ( ) {
		ArrayList<Point> areaPointsList = new ArrayList<> ( );
		for ( int i=parts.length-1; i>-1; i-- ) {
			// Unlike the hit tests, this includes NonTargetPixelsModel parts.
			Collections.addAll ( areaPointsList, parts [ i ].getCharAreaPoints ( ) );
		}

		Point areaPoints [] = areaPointsList.toArray ( new Point [ areaPointsList.size ( ) ] );
		return areaPoints;
	}

	public Point [] getRealAreaPoints ( ) {
		ArrayList<Point> areaPointsList = new ArrayList<> ( );

		for ( int i=parts.length-1; i>-1; i-- ) {
			Collections.addAll ( areaPointsList, parts [ i ].getRealAreaPoints ( ) );
		}

		Point areaPoints [] = areaPointsList.toArray ( new Point [ areaPointsList.size ( ) ] );
		return areaPoints;
	}
	
	public int getRealPointToPixel ( int x, int y ) {
		// x and y are source-image coordinates, such as those returned by pixelPointToRealPoint.
		return realImage.getPixel ( x, y );
	}
	
	public Point [] pixelPointToCharArea ( Point point ) {
		for ( int i=0; i<parts.length; i++ ) {
			final DrawPixelsModel part = parts [ i ];

			if ( part instanceof NonTargetPixelsModel == false ) {
				if ( part.pixelPointToRealPoint ( point ) != null ) {
					// Returns the whole drawn area of the first part that was hit, not just the
					// touched point.
					return part.getCharAreaPoints ( );
				}
			}
		}
		return null;
	}

	public void setParts ( DrawPixelsModel[] parts ) {
		this.parts = parts;
	}

	public void recycle ( ) {
		if ( parts != null ) {
			for ( int i=parts.length-1; i>-1; i-- ) {
				parts [ i ].recycle ( );
			}
		}
	}

	public int getHeight ( ) {
		return height;
	}

	public int getWidth ( ) {
		return width;
	}
	
}
