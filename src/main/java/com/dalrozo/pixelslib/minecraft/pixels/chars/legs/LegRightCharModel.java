/*
 * Builds a 4 by 12 CharModel from one DrawPixelsModel part with pairs 0,20, 4,12 and 0,0, plus an
 * eighth argument, 1, that no other part in these leg models passes.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * Right side of leg character model class.
 * */
public class LegRightCharModel extends CharModel {

    public LegRightCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 0, 20, 4, 12, 0, 0, 1),
        });
    }

}
