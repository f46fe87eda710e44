/*
 * Builds an 8x8 character model with one part that maps the 8x8 texture region at (8,0) onto
 * origin (0,0). That region is directly above the front region at (8,8).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.heads;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HeadTopCharModel extends CharModel {
    public HeadTopCharModel(Bitmap texture) {
        super(texture,8,8);
        DrawPixelsModel part=new DrawPixelsModel(texture,8,0,8,8,0,0);
        super.setParts(new DrawPixelsModel[]{part});
    }
}
