/*
 * Builds a 4-by-12 model from one part that reads the 4-by-12 block at (40, 52) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftArmLeftNewCharModel extends CharModel {

    public LeftArmLeftNewCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 40, 52, 4, 12, 0, 0),
        });
    }
}
