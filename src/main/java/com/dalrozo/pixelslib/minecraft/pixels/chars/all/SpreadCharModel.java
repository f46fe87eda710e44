/*
 * Builds a view the same size as the input bitmap from 30 regions, grouped by the existing
 * comments into 18, 6 and 6 entries. In every entry the first coordinate pair equals the last
 * pair, so each region names the same spot on both sides.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class SpreadCharModel extends CharModel {

    public SpreadCharModel(Bitmap bitmap) {
        // The frame takes its size from the bitmap, but the entries reach up to x 64 (56 + 8 at
        // 56,8) and y 32 (20 + 12). This assumes a bitmap at least 64 by 32.
        super(bitmap, bitmap.getWidth(), bitmap.getHeight());
        // No entry here carries a trailing 1 or uses NonTargetPixelsModel. The 4 by 4 and 8 by 4
        // pieces at y 16 sit directly above the 12-tall pieces at y 20, for example 4,16 above
        // 4,20.
        setParts(new DrawPixelsModel[]{
                //皮肤Front：
                new DrawPixelsModel(bitmap, 8, 0, 8, 8, 8, 0),
                new DrawPixelsModel(bitmap, 16, 0, 8, 8, 16, 0),
                new DrawPixelsModel(bitmap, 0, 8, 8, 8, 0, 8),
                new DrawPixelsModel(bitmap, 8, 8, 8, 8, 8, 8),
                new DrawPixelsModel(bitmap, 16, 8, 8, 8, 16, 8),
                new DrawPixelsModel(bitmap, 24, 8, 8, 8, 24, 8),
                new DrawPixelsModel(bitmap, 0, 20, 4, 12, 0, 20),
                new DrawPixelsModel(bitmap, 4, 20, 4, 12, 4, 20),
                new DrawPixelsModel(bitmap, 8, 20, 4, 12, 8, 20),
                new DrawPixelsModel(bitmap, 12, 20, 4, 12, 12, 20),
                new DrawPixelsModel(bitmap, 4, 16, 4, 4, 4, 16),
                new DrawPixelsModel(bitmap, 8, 16, 4, 4, 8, 16),
                new DrawPixelsModel(bitmap, 16, 20, 4, 12, 16, 20),
                new DrawPixelsModel(bitmap, 20, 20, 8, 12, 20, 20),
                new DrawPixelsModel(bitmap, 28, 20, 4, 12, 28, 20),
                new DrawPixelsModel(bitmap, 32, 20, 8, 12, 32, 20),
                new DrawPixelsModel(bitmap, 20, 16, 8, 4, 20, 16),
                new DrawPixelsModel(bitmap, 28, 16, 8, 4, 28, 16),
                //Skin Back：
                new DrawPixelsModel(bitmap, 40, 20, 4, 12, 40, 20),
                new DrawPixelsModel(bitmap, 44, 20, 4, 12, 44, 20),
                new DrawPixelsModel(bitmap, 48, 20, 4, 12, 48, 20),
                new DrawPixelsModel(bitmap, 52, 20, 4, 12, 52, 20),
                new DrawPixelsModel(bitmap, 44, 16, 4, 4, 44, 16),
                new DrawPixelsModel(bitmap, 48, 16, 4, 4, 48, 16),
                //皮肤覆层Front：
                new DrawPixelsModel(bitmap, 40, 0, 8, 8, 40, 0),
                new DrawPixelsModel(bitmap, 32, 8, 8, 8, 32, 8),
                new DrawPixelsModel(bitmap, 40, 8, 8, 8, 40, 8),
                new DrawPixelsModel(bitmap, 48, 8, 8, 8, 48, 8),
                new DrawPixelsModel(bitmap, 56, 8, 8, 8, 56, 8),
                new DrawPixelsModel(bitmap, 48, 0, 8, 8, 48, 0)
        });
    }
}
