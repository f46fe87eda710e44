/*
 * Lays six blocks of the bitmap onto one 24-by-16 model: side blocks 4, 8, 4 and 8 wide, read from
 * y = 36, sit in a row at y = 4, and two 8-by-4 blocks from y = 32 sit above the 8-wide ones.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.jackets;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class JacketSpreadNewCharModel extends CharModel {

    public JacketSpreadNewCharModel(Bitmap bitmap) {
        super(bitmap, 24, 16);
        // The widths 4 + 8 + 4 + 8 give the 24 columns, and 4 + 12 gives the 16 rows.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 16, 36, 4, 12, 0, 4),
                new DrawPixelsModel(bitmap, 20, 36, 8, 12, 4, 4),
                new DrawPixelsModel(bitmap, 28, 36, 4, 12, 12, 4),
                new DrawPixelsModel(bitmap, 32, 36, 8, 12, 16, 4),
                new DrawPixelsModel(bitmap, 20, 32, 8, 4, 4, 0),
                new DrawPixelsModel(bitmap, 28, 32, 8, 4, 12, 0),
        });
    }
}
