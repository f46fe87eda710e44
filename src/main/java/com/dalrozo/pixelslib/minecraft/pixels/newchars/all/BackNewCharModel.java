/*
 * Builds a 16 by 32 CharModel from twelve parts over one bitmap: six NonTargetPixelsModel parts, a
 * DrawPixelsModel subtype as the array type requires, then six DrawPixelsModel parts. Entry n of
 * the first six and entry n of the last six share the size pair and last pair and differ only in
 * the first pair, so both kinds cover the same spots.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Back of character model.
 * */
public class BackNewCharModel extends CharModel {
    public BackNewCharModel(Bitmap bitmap) {
        super(bitmap, 16, 32);
        // Sizes plus last pairs reach exactly 16 across (12+4) and 32 down (20+12); within a match
        // the first pairs differ by 32 across for the 8 by 8 part (56,8 against 24,8) and by 16
        // down for the 8 by 12 part (32,36 against 32,20).
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap,56, 8, 8, 8, 4, 0),
                new NonTargetPixelsModel(bitmap,32, 36, 8, 12, 4, 8),
                new NonTargetPixelsModel(bitmap,52, 36, 4, 12, 12, 8),
                new NonTargetPixelsModel(bitmap,60, 52, 4, 12, 0, 8),
                new NonTargetPixelsModel(bitmap,12, 36, 4, 12, 8, 20),
                new NonTargetPixelsModel(bitmap,12, 52, 4, 12, 4, 20),
                //head
                new DrawPixelsModel(bitmap,24, 8, 8, 8, 4, 0),
                new DrawPixelsModel(bitmap,32, 20, 8, 12, 4, 8),
                new DrawPixelsModel(bitmap,52, 20, 4, 12, 12, 8),
                new DrawPixelsModel(bitmap,44, 52, 4, 12, 0, 8),
                new DrawPixelsModel(bitmap,12, 20, 4, 12, 8, 20),
                new DrawPixelsModel(bitmap,28, 52, 4, 12, 4, 20),
        });
    }
}
