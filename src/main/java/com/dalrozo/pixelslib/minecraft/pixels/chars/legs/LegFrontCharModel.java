/*
 * Builds a 4 by 12 CharModel from a single DrawPixelsModel part over the same bitmap, with pairs
 * 4,20, then 4,12 matching the model size, then 0,0.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * Front of leg character model class.
 * */
public class LegFrontCharModel extends CharModel {

    public LegFrontCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap,4, 20, 4, 12, 0, 0),
        });
    }

}
