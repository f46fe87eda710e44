/*
 * Builds a 16 by 4 bottom strip from four 4 by 4 regions placed side by side at x 0, 4, 8 and 12.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * desc : 底面
 */
public class BottomCharModel extends CharModel {

    public BottomCharModel(Bitmap bitmap) {
        super(bitmap, 16, 4);

        // The last two entries reuse the first two source regions in reverse order, and each of
        // them adds a trailing 1.
        setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(bitmap, 48, 16, 4, 4, 0, 0),
                new DrawPixelsModel(bitmap, 8, 16, 4, 4, 4, 0),
                new DrawPixelsModel(bitmap, 8, 16, 4, 4, 8, 0, 1),
                new DrawPixelsModel(bitmap, 48, 16, 4, 4, 12, 0, 1)
        });
    }
}
