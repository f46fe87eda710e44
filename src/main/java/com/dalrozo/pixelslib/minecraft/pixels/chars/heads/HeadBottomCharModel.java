/*
 * Builds an 8x8 character model with one part that maps the 8x8 texture region at (16,0) onto
 * origin (0,0). That region lies beside the top region at (8,0).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.heads;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HeadBottomCharModel extends CharModel {
    public HeadBottomCharModel(Bitmap texture){
        super(texture,8,8);
        DrawPixelsModel part1=new DrawPixelsModel(texture,16,0,8,8,0,0);
        super.setParts(new DrawPixelsModel[]{part1});
    }
}
