/*
 * Draws and maps points exactly like DrawPixelsModel. CharModel checks for this type so that
 * pixelPointToRealPoint and pixelPointToCharArea skip the part.
 */
package com.dalrozo.pixelslib.minecraft.pixels;

import android.graphics.Bitmap;

public class NonTargetPixelsModel extends DrawPixelsModel {

	public NonTargetPixelsModel ( Bitmap realImage, int x, int y, int width, int height, int drawX, int drawY) {
		super ( realImage, x, y, width, height, drawX, drawY );
	}

	public NonTargetPixelsModel ( Bitmap realImage, int x, int y, int width, int height, int drawX, int drawY, int reversed) {
		super ( realImage, x, y, width, height, drawX, drawY, reversed );
	}

}
