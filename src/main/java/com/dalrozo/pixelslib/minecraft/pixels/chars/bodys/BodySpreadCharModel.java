/*
 * Builds a 24x16 unfolded body from the six texture regions that the single-face body models use.
 * Each region is placed at its own offset, so the faces sit side by side.
 */
package com.dalrozo.pixelslib.minecraft.pixels.chars.bodys;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class BodySpreadCharModel extends CharModel {

    public BodySpreadCharModel(Bitmap texture) {
        super(texture,24,16);
        // Unfolded layout: left, front, right and back in a row, top and bottom above front and right
        DrawPixelsModel part1=new DrawPixelsModel(texture,16,20,4,12,0,4);
        DrawPixelsModel part2=new DrawPixelsModel(texture,20,20,8,12,4,4);
        DrawPixelsModel part3=new DrawPixelsModel(texture,28,20,4,12,12,4);
        // The row widths add up as 4+8+4+8, so the back face ends at x=24, the model's width.
        DrawPixelsModel part4=new DrawPixelsModel(texture,32,20,8,12,16,4);
        // Top and bottom are 4 tall at y=0, which fills the rows above the side faces that start
        // at y=4.
        DrawPixelsModel part5=new DrawPixelsModel(texture,20,16,8,4,4,0);
        DrawPixelsModel part6=new DrawPixelsModel(texture,28,16,8,4,12,0);

        super.setParts(new DrawPixelsModel[]{part1,part2,part3,part4,part5,part6});
    }
}
