/*
 * Builds a 4 by 12 view from a single bitmap region at 52,20.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.arms;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class ArmBackCharModel extends CharModel {

    public ArmBackCharModel(Bitmap bitmap) {
        super(bitmap, 4, 12);

        // The region is exactly the frame size and is placed at 0,0, so it fills the frame with no
        // margin.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 52, 20, 4, 12, 0, 0)
        });
    }
}
