/*
 * Builds an 8-by-12 model from one part that reads the 8-by-12 block at (20, 36) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.jackets;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class JacketFrontNewCharModel extends CharModel {

    public JacketFrontNewCharModel(Bitmap bitmap) {
        super(bitmap, 8, 12);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 20, 36, 8, 12, 0, 0),
        });
    }
}
