/*
 * Builds a 4 by 12 view from the single bitmap region at 48,20.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class ArmLeftCharModel extends CharModel {

    public ArmLeftCharModel(Bitmap bitmap) {
        // With one part at 0,0 of the same 4 by 12 size, the part covers the frame with no margin.
        super(bitmap, 4, 12);

        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 48, 20, 4, 12, 0, 0),
        });
    }
}
