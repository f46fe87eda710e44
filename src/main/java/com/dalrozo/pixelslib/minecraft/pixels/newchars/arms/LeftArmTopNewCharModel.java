/*
 * Builds a 4-by-4 model from one part that reads the 4-by-4 block at (36, 48) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftArmTopNewCharModel extends CharModel {

    public LeftArmTopNewCharModel(Bitmap bitmap) {
        super(bitmap, 4, 4);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 36, 48, 4, 4, 0, 0),
        });
    }
}
