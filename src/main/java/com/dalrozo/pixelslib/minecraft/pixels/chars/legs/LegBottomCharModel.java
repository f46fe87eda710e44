/*
 * Builds a 4 by 4 CharModel from a single DrawPixelsModel part over the same bitmap, with pairs
 * 8,16, then 4,4 matching the model size, then 0,0.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * Bottom of leg character model class.
 * */
public class LegBottomCharModel extends CharModel {

    public LegBottomCharModel(Bitmap bitmap) {
        super(bitmap, 4, 4);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap,8, 16, 4, 4, 0, 0),
        });
    }

}
