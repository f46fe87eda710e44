/*
 * Arranges six faces from the texture, taken around rows 48 and 52, on one 16-by-16 CharModel.
 * Each face is a DrawPixelsModel with its own texture area and offset.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.pants;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftPantSpreadNewCharModel extends CharModel{
	public LeftPantSpreadNewCharModel(Bitmap tex){
		super(tex,16,16);
		DrawPixelsModel[] parts=new DrawPixelsModel[6];
		// The sides run across x 0 to 15 from row 4 down, and top and bottom sit in rows 0 to 3.
		// This gives a height of 4 plus 12, which is 16.
		parts[0]=new DrawPixelsModel(tex,0,52, 4,12,0,4);//right
		parts[1]=new DrawPixelsModel(tex,4,52, 4,12,4,4);//front
		parts[2]=new DrawPixelsModel(tex,8,52,4,12,8,4);//left
		parts[3]=new DrawPixelsModel(tex,12,52,4,12,12,4);//back
		parts[4]=new DrawPixelsModel(tex,4,48,4,4,4,0);//top
		parts[5]=new DrawPixelsModel(tex,8,48,4,4,8,0);//bottom
		setParts(parts);
	}
}
