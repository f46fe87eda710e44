/*
 * A Point with an optional color. color stays null when the two-argument constructor is used.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Point;

public class DrawPoint extends Point {
	public Integer color = null;
	public DrawPoint ( int x, int y ) {
		super ( x, y );
	}
	public DrawPoint ( int x, int y, int color ) {
		super ( x, y );
		this.color = color;
	}
}
