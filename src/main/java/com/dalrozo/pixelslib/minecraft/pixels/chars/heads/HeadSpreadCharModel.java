/*
 * Builds a 32x16 unfolded head from the same six 8x8 regions that the single-face head models use.
 * Each region is placed at its own offset in the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.heads;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HeadSpreadCharModel extends CharModel {
    public HeadSpreadCharModel(Bitmap texture) {
        super(texture,32,16);
        // Unfolded layout: left, front, right and back in a row, top and bottom above front and right
        DrawPixelsModel part1=new DrawPixelsModel(texture,0,8,8,8,0,8);
        DrawPixelsModel part2=new DrawPixelsModel(texture,8,8,8,8,8,8);
        DrawPixelsModel part3=new DrawPixelsModel(texture,16,8,8,8,16,8);
        // The side faces sit at x=0, 8, 16 and 24, so the back face ends at x=32, the model's
        // width.
        DrawPixelsModel part4=new DrawPixelsModel(texture,24,8,8,8,24,8);
        // Top and bottom take rows 0 to 7, and each keeps the x offset it has in the texture.
        DrawPixelsModel part5=new DrawPixelsModel(texture,8,0,8,8,8,0);
        DrawPixelsModel part6=new DrawPixelsModel(texture,16,0,8,8,16,0);

        super.setParts(new DrawPixelsModel[]{part1,part2,part3,part4,part5,part6});
    }
}
