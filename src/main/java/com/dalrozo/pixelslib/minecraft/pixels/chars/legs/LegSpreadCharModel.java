/*
 * Joins six DrawPixelsModel parts into one 16 by 16 CharModel, reusing the first pairs that the
 * right, front, left, back, top and bottom leg models each use alone.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * Spread leg character model class.
 * */
public class LegSpreadCharModel extends CharModel {

    public LegSpreadCharModel(Bitmap bitmap) {
        super(bitmap, 16, 16);
        // Every last pair is its first pair with the second number lowered by 16, e.g. 8,20 to 8,4
        // and 4,16 to 4,0, so the four 4 by 12 parts span all 16 across from row 4 and the two 4
        // by 4 parts sit above the middle two.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 0, 20, 4, 12, 0, 4),
                new DrawPixelsModel(bitmap, 4, 20, 4, 12, 4, 4),
                new DrawPixelsModel(bitmap, 8, 20, 4, 12, 8, 4),
                new DrawPixelsModel(bitmap, 12, 20, 4, 12, 12, 4),
                new DrawPixelsModel(bitmap, 4, 16, 4, 4, 4, 0),
                new DrawPixelsModel(bitmap, 8, 16, 4, 4, 8, 0)
        });
    }

}
