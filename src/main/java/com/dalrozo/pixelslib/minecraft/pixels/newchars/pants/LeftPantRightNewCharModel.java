/*
 * Builds a 4-by-12 CharModel from the 4-by-12 texture area at 0,52, placed at 0,0. It uses the
 * DrawPixelsModel overload that takes an extra trailing argument of 1.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.pants;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftPantRightNewCharModel extends CharModel{
	public LeftPantRightNewCharModel(Bitmap tex){
		super(tex,4,12);
		DrawPixelsModel[] parts=new DrawPixelsModel[1];
		parts[0]=new DrawPixelsModel(tex,0,52,4,12,0,0,1);
		setParts(parts);
	
	}
}
