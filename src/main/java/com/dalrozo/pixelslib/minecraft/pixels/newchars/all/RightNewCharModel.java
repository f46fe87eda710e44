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
 * Right of character model.
 * */
public class RightNewCharModel extends CharModel {
    public RightNewCharModel(Bitmap bitmap) {
        super(bitmap, 8, 32);
        // Uses the left model's layout, last pairs 0,0, 2,8 and 2,20, with other first pairs, e.g.
        // 48,8 here against 32,8 there for the 8 by 8 NonTargetPixelsModel part.
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap,48, 8, 8, 8, 0, 0),
                new NonTargetPixelsModel(bitmap,56, 52, 4, 12, 2, 8),
                new NonTargetPixelsModel(bitmap,8, 52, 4, 12, 2, 20),
                new DrawPixelsModel(bitmap,16, 8, 8, 8, 0, 0),
                new DrawPixelsModel(bitmap,40, 52, 4, 12, 2, 8),
                new DrawPixelsModel(bitmap,24, 52, 4, 12, 2, 20),
        });
    }
}
