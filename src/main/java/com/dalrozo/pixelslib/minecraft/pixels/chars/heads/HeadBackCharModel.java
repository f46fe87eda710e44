/*
 * Builds an 8x8 character model with one part that maps the 8x8 texture region at (24,8) onto
 * origin (0,0). That region is the column after the right face at (16,8).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.heads;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HeadBackCharModel extends CharModel {
    public HeadBackCharModel(Bitmap texture){
        super(texture,8,8);
        DrawPixelsModel part1=new DrawPixelsModel(texture,24,8,8,8,0,0);
        super.setParts(new DrawPixelsModel[]{part1});
    }
}
