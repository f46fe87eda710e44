/*
 * Builds a 4 by 4 view from the single bitmap region at 48,16.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class ArmBottomCharModel extends CharModel {

    public ArmBottomCharModel(Bitmap bitmap) {
        // The 4 by 4 frame matches the size of the one part below, which is placed at the origin.
        super(bitmap, 4, 4);

        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 48, 16, 4, 4, 0, 0),
        });
    }
}
