/*
 * Builds a 4 by 12 view from the single bitmap region at 40,20, with a trailing 1.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class ArmRightCharModel extends CharModel {

    public ArmRightCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);

        // This is the only arm view with a trailing 1; ArmSpreadCharModel lists the same region
        // without one.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 40, 20, 4, 12, 0, 0, 1),
        });
    }
}
