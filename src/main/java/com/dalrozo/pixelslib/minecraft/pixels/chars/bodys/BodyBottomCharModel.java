/*
 * Builds an 8x4 character model with one part that maps the 8x4 texture region at (28,16), just
 * right of the top region, onto origin (0,0).
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.bodys;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class BodyBottomCharModel extends CharModel {
    public BodyBottomCharModel(Bitmap texture) {
        super(texture,8,4);
        DrawPixelsModel part=new DrawPixelsModel(texture,28,16,8,4,0,0);

        super.setParts(new DrawPixelsModel[]{part});
    }
}
