/*
 * Builds an 8-by-4 model from one part that reads the 8-by-4 block at (20, 32) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.jackets;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class JacketTopNewCharModel extends CharModel {

    public JacketTopNewCharModel(Bitmap bitmap) {
        super(bitmap, 8, 4);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 20, 32, 8, 4, 0, 0),
        });
    }
}
