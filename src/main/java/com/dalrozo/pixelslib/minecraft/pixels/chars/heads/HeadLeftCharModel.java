/*
 * Builds an 8x8 character model with one part that maps the 8x8 texture region at (0,8), on the
 * texture's left edge, onto origin (0,0).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.heads;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HeadLeftCharModel extends CharModel {
    public HeadLeftCharModel(Bitmap texture){
        super(texture,8,8);
        DrawPixelsModel part1=new DrawPixelsModel(texture,0,8,8,8,0,0);
        super.setParts(new DrawPixelsModel[]{part1});
    }
}
