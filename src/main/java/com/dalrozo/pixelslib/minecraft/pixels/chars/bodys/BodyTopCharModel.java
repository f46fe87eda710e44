/*
 * Builds an 8x4 character model with one part that maps the 8x4 texture region at (20,16) onto
 * origin (0,0). That region is directly above the front region at (20,20).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.bodys;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class BodyTopCharModel extends CharModel {
    public BodyTopCharModel(Bitmap texture) {
        super(texture,8,4);
        DrawPixelsModel part=new DrawPixelsModel(texture,20,16,8,4,0,0);

        super.setParts(new DrawPixelsModel[]{part});
    }
}
