/*
 * Builds a 4-by-12 model from one part that reads the 4-by-12 block at (20, 52) of the bitmap and
 * places it at (0, 0), filling the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.legs;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftLegFrontNewCharModel extends CharModel {

    public LeftLegFrontNewCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 20, 52, 4, 12, 0, 0),
        });
    }
}
