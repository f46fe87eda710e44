/*
 * Builds a 16 by 8 top view: an 8 by 8 pair at 4,0 with a 4 by 4 piece on each side.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * desc : 顶面
 */
public class TopCharModel extends CharModel {

    public TopCharModel(Bitmap bitmap) {
        super(bitmap, 16, 8);

        // Both side pieces read the region at 44,16. They sit at y 2, which centres them
        // vertically (2 + 4 + 2 = 8). The right one at 12,2 carries a trailing 1 and ends at the
        // frame edge, 12 + 4 = 16.
        setParts(new DrawPixelsModel[]{
                new NonTargetPixelsModel(bitmap, 40, 0, 8, 8, 4, 0),
                new DrawPixelsModel(bitmap, 8, 0, 8, 8, 4, 0),
                new DrawPixelsModel(bitmap, 44, 16, 4, 4, 0, 2),
                new DrawPixelsModel(bitmap, 44, 16, 4, 4, 12, 2, 1)
        });
    }
}
