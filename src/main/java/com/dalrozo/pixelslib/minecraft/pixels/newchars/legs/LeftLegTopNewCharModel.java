/*
 * Builds a 4-by-4 model from one part that reads the 4-by-4 block at (20, 48) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftLegTopNewCharModel extends CharModel {

    public LeftLegTopNewCharModel(Bitmap bitmap) {
        super(bitmap, 4, 4);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 20, 48, 4, 4, 0, 0),
        });
    }
}
