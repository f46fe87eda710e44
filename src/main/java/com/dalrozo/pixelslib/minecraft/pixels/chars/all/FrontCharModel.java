/*
 * Builds a 16 by 32 front view from an ordered list of bitmap regions for the head, torso, arms
 * and legs, which the base class receives through setParts.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * desc : 正面
 */
public class FrontCharModel extends CharModel {

    public FrontCharModel(Bitmap bitmap) {
        super(bitmap, 16, 32);

        // The first two entries both name 4,0 with size 8 by 8, and the plain DrawPixelsModel
        // comes after the NonTargetPixelsModel. Each limb pair reads a single source region, and
        // only the right-hand copy has a trailing 1. The widths fill the frame: 4 + 8 + 4 = 16.
        setParts(new DrawPixelsModel[]{
                //头部
                //底部
                new NonTargetPixelsModel(bitmap, 40, 8, 8, 8, 4, 0),
                //斜下前后
                new DrawPixelsModel(bitmap, 8, 8, 8, 8, 4, 0),

                //躯干
                //前中
                new DrawPixelsModel(bitmap, 20, 20, 8, 12, 4, 8),

                //手臂
                //右手
                new DrawPixelsModel(bitmap, 44, 20, 4, 12, 0, 8),
                //左手
                new DrawPixelsModel(bitmap, 44, 20, 4, 12, 12, 8, 1),

                //腿
                //右腿
                new DrawPixelsModel(bitmap, 4, 20, 4, 12, 4, 20),
                //左腿
                new DrawPixelsModel(bitmap, 4, 20, 4, 12, 8, 20, 1)

        });
    }
}
