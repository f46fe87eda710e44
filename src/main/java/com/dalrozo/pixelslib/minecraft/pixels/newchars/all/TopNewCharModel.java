/*
 * Builds a 16 by 8 CharModel from three NonTargetPixelsModel parts and three DrawPixelsModel
 * parts, matched in order by shared size pair and last pair.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Top of character model.
 * */
public class TopNewCharModel extends CharModel {
    public TopNewCharModel(Bitmap bitmap) {
        super(bitmap, 16, 8);
        // The 8 by 8 parts fill 4 to 12 across from row 0, and the 4 by 4 parts at 0,2 and 12,2
        // flank them to span the full 16 width, with 2 free rows above and below.
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap,40, 0, 8, 8, 4, 0),
                new NonTargetPixelsModel(bitmap,52, 48, 4, 4, 0, 2),
                new NonTargetPixelsModel(bitmap,44, 32, 4, 4, 12, 2),
                new DrawPixelsModel(bitmap,8, 0, 8, 8, 4, 0),
                new DrawPixelsModel(bitmap,36, 48, 4, 4, 0, 2),
                new DrawPixelsModel(bitmap,44, 16, 4, 4, 12, 2),
        });
    }
}
