/*
 * Builds a 4x12 character model with one part that maps the 4x12 texture region at (28,20) onto
 * origin (0,0). That region starts where the front region ends at x=28.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.bodys;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class BodyRightCharModel extends CharModel {
    public BodyRightCharModel(Bitmap texture) {
        super(texture,4,12);
        DrawPixelsModel part=new DrawPixelsModel(texture,28,20,4,12,0,0);

        super.setParts(new DrawPixelsModel[]{part});
    }
}
