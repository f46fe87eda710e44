/*
 * Builds an 8 by 32 side view from a head pair plus a torso and a leg, each 4 wide and centred at
 * x 2.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

public class RightCharModel extends CharModel {

    public RightCharModel(Bitmap bitmap) {
        super(bitmap, 8, 32);

        // The torso and leg read the same 40,20 and 0,20 regions as LeftCharModel but add a
        // trailing 1. The two head entries read different sources, 48,8 and 16,8.
        setParts(new DrawPixelsModel[]{
                //头部
                //隐藏面
                new NonTargetPixelsModel(bitmap, 48, 8, 8, 8, 0, 0),
                //前面
                new DrawPixelsModel(bitmap, 16, 8, 8, 8, 0, 0),

                //躯干
                //前面
                new DrawPixelsModel(bitmap, 40, 20, 4, 12, 2, 8, 1),

                //腿
                //腿前面
                new DrawPixelsModel(bitmap, 0, 20, 4, 12, 2, 20, 1)

        });
    }
}
