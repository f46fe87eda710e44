/*
 * Builds a 16 by 16 arm layout from six regions: four 4 by 12 strips side by side at y 4, and two
 * 4 by 4 pieces above the middle two strips.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class ArmSpreadCharModel extends CharModel {

    public ArmSpreadCharModel(Bitmap bitmap) {
        super(bitmap, 16, 16);
        // Each entry is its source pair shifted by -40,-16; for example, 52,20 goes to 12,4. The
        // pieces at y 0 end at y 4, where the strips begin.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 40, 20, 4, 12, 0, 4),
                new DrawPixelsModel(bitmap, 44, 20, 4, 12, 4, 4),
                new DrawPixelsModel(bitmap, 48, 20, 4, 12, 8, 4),
                new DrawPixelsModel(bitmap, 52, 20, 4, 12, 12, 4),
                new DrawPixelsModel(bitmap, 44, 16, 4, 4, 4, 0),
                new DrawPixelsModel(bitmap, 48, 16, 4, 4, 8, 0),
        });
    }
}
