/*
 * Builds a 32x16 unfolded hat from the same six 8x8 regions that the single-face hat models use.
 * Each region is placed at its own offset in the model.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.hat;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class HatSpreadCharModel extends CharModel {

    public HatSpreadCharModel(Bitmap texture) {
        super(texture,32,16);
        // Unfolded layout: left, front, right and back in a row, top and bottom above front and right
        DrawPixelsModel part1=new DrawPixelsModel(texture,32,8,8,8,0,8);
        DrawPixelsModel part2=new DrawPixelsModel(texture,40,8,8,8,8,8);
        DrawPixelsModel part3=new DrawPixelsModel(texture,48,8,8,8,16,8);
        // Four 8-wide faces at x=0, 8, 16 and 24 fill the whole width of 32.
        DrawPixelsModel part4=new DrawPixelsModel(texture,56,8,8,8,24,8);
        // Top and bottom take rows 0 to 7, above the side faces that start at y=8.
        DrawPixelsModel part5=new DrawPixelsModel(texture,40,0,8,8,8,0);
        DrawPixelsModel part6=new DrawPixelsModel(texture,48,0,8,8,16,0);

        super.setParts(new DrawPixelsModel[]{part1,part2,part3,part4,part5,part6});
    }
}
