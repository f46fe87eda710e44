/*
 * Builds an 8 by 32 CharModel from three NonTargetPixelsModel parts and three DrawPixelsModel
 * parts, matched in order by shared size pair and last pair.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Left part of character model.
 * */
public class LeftNewCharModel extends CharModel {
    public LeftNewCharModel(Bitmap bitmap) {
        super(bitmap, 8, 32);
        // The 8 by 8 parts fill rows 0 to 8 from 0,0, and the 4 by 12 parts sit at 2 across,
        // leaving 2 free columns on each side, over rows 8 to 20 and 20 to 32.
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap,32, 8, 8, 8, 0, 0),
                new NonTargetPixelsModel(bitmap,40, 36, 4, 12, 2, 8),
                new NonTargetPixelsModel(bitmap,0, 36, 4, 12, 2, 20),
                new DrawPixelsModel(bitmap,0, 8, 8, 8, 0, 0),
                new DrawPixelsModel(bitmap,40, 20, 4, 12, 2, 8),
                new DrawPixelsModel(bitmap,0, 20, 4, 12, 2, 20),
        });
    }
}
