/*
 * Builds an 8 by 32 side view from four regions: an 8 by 8 head pair at 0,0, then 4 by 12 torso
 * and leg pieces stacked below it.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

public class LeftCharModel extends CharModel {

    public LeftCharModel(Bitmap bitmap) {
        super(bitmap, 8, 32);

        // The torso and leg are 4 wide at x offset 2, which centres them in the 8-wide frame (2 +
        // 4 + 2 = 8). The leg starts at y 20, where the torso ends (8 + 12).
        setParts(new DrawPixelsModel[]{
                //头部
                //隐藏面
                new NonTargetPixelsModel(bitmap, 32, 8, 8, 8, 0, 0),
                //前面
                new DrawPixelsModel(bitmap, 0, 8, 8, 8, 0, 0),

                //躯干
                //前面
                new DrawPixelsModel(bitmap, 40, 20, 4, 12, 2, 8),

                //腿
                //腿前面
                new DrawPixelsModel(bitmap, 0, 20, 4, 12, 2, 20)

        });
    }
}
