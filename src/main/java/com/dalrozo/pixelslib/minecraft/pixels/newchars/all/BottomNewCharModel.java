/*
 * Builds a 16 by 4 CharModel from four NonTargetPixelsModel parts and four DrawPixelsModel parts,
 * all 4 by 4 and all on row 0.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Bottom of character model.
 * */
public class BottomNewCharModel extends CharModel {
    public BottomNewCharModel(Bitmap bitmap) {
        super(bitmap, 16, 4);
        // Last pairs 0, 4, 8 and 12 across tile the 16-wide row in 4-wide steps; entry n of each
        // group of four shares its last pair, e.g. 48,32 and 48,16 both land at 0,0.
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap,48, 32, 4, 4, 0, 0),
                new NonTargetPixelsModel(bitmap,8, 32, 4, 4, 4, 0),
                new NonTargetPixelsModel(bitmap,8, 48, 4, 4, 8, 0),
                new NonTargetPixelsModel(bitmap,56, 48, 4, 4, 12, 0),
                new DrawPixelsModel(bitmap,48, 16, 4, 4, 0, 0),
                new DrawPixelsModel(bitmap,8, 16, 4, 4, 4, 0),
                new DrawPixelsModel(bitmap,24, 48, 4, 4, 8, 0),
                new DrawPixelsModel(bitmap,40, 48, 4, 4, 12, 0),
        });
    }
}
