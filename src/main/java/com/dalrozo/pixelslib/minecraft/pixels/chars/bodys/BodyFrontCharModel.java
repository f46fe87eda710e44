/*
 * Builds an 8x12 character model with one part that maps the 8x12 texture region at (20,20) onto
 * origin (0,0). The size passed to super matches the part.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.bodys;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class BodyFrontCharModel extends CharModel {
    public BodyFrontCharModel(Bitmap texture) {
        super(texture,8,12);
        DrawPixelsModel part=new DrawPixelsModel(texture,20,20,8,12,0,0);

        super.setParts(new DrawPixelsModel[]{part});
    }
}
