/*
 * Lays six blocks of the bitmap onto one 16-by-16 model: four 4-by-12 blocks from x = 32, 36, 40,
 * 44 at y = 52 sit in a row at y = 4, and two 4-by-4 blocks from y = 48 sit above the second and
 * third.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftArmSpreadNewCharModel extends CharModel {

    public LeftArmSpreadNewCharModel(Bitmap bitmap) {
        super(bitmap, 16, 16);
        // The sizes fill the model exactly: 4 × 4 = 16 across and 4 + 12 = 16 down.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 32, 52, 4, 12, 0, 4),
                new DrawPixelsModel(bitmap, 36, 52, 4, 12, 4, 4),
                new DrawPixelsModel(bitmap, 40, 52, 4, 12, 8, 4),
                new DrawPixelsModel(bitmap, 44, 52, 4, 12, 12, 4),
                new DrawPixelsModel(bitmap, 36, 48, 4, 4, 4, 0),
                new DrawPixelsModel(bitmap, 40, 48, 4, 4, 8, 0),
        });
    }
}
