/*
 * Builds a 16 by 32 back view by handing the base class an ordered list of regions taken from the
 * same bitmap, one group each for the head, torso, arms and legs.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

public class BackCharModel extends CharModel {

    public BackCharModel(Bitmap bitmap) {
        super(bitmap, 16, 32);

        // Both head entries use 4,0 as their last pair. Each arm pair reads the one region at
        // 52,20, and each leg pair reads the one region at 12,20. In each pair, the copy whose
        // last pair lies on the left side carries a trailing 1.
        setParts(new DrawPixelsModel[]{
                //头部
                //底部
                new NonTargetPixelsModel(bitmap, 56, 8, 8, 8, 4, 0),
                //斜下前后
                new DrawPixelsModel(bitmap, 24, 8, 8, 8, 4, 0),

                //躯干
                //背后中间
                new DrawPixelsModel(bitmap, 32, 20, 8, 12, 4, 8),

                //手臂
                //右手
                new DrawPixelsModel(bitmap, 52, 20, 4, 12, 0, 8, 1),
                new DrawPixelsModel(bitmap, 52, 20, 4, 12, 12, 8),

                //腿
                //右腿
                new DrawPixelsModel(bitmap, 12, 20, 4, 12, 4, 20, 1),
                new DrawPixelsModel(bitmap, 12, 20, 4, 12, 8, 20)

        });
    }
}
