/*
 * Builds an 8x8 character model with one part that maps the 8x8 texture region at (56,8) onto
 * origin (0,0). That is the head-back region moved 32 columns right.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.hat;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HatBackCharModel extends CharModel {
    public HatBackCharModel(Bitmap texture) {
        super(texture,8,8);
        DrawPixelsModel part1=new DrawPixelsModel(texture,56,8,8,8,0,0);
        super.setParts(new DrawPixelsModel[]{part1});
    }
}
