/*
 * Arranges six faces from the texture, taken around rows 32 and 36, on one 16-by-16 CharModel.
 * Each face is a DrawPixelsModel with its own texture area and offset.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.pants;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class PantSpreadNewCharModel extends CharModel{
	public PantSpreadNewCharModel(Bitmap tex){
		super(tex,16,16);
		DrawPixelsModel[] parts=new DrawPixelsModel[6];
		// The four 4-wide sides sit at x 0, 4, 8 and 12 from row 4, and top and bottom fill rows 0
		// to 3. Together they give 16 by 16.
		parts[0]=new DrawPixelsModel(tex,0,36, 4,12,0,4);//right
		parts[1]=new DrawPixelsModel(tex,4,36, 4,12,4,4);//front
		parts[2]=new DrawPixelsModel(tex,8,36,4,12,8,4);//left
		parts[3]=new DrawPixelsModel(tex,12,36,4,12,12,4);//back
		parts[4]=new DrawPixelsModel(tex,4,32,4,4,4,0);//top
		parts[5]=new DrawPixelsModel(tex,8,32,4,4,8,0);//bottom
		setParts(parts);
	}
}
