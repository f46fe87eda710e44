/*
 * Builds a 4-by-4 CharModel from the texture. Its single DrawPixelsModel part takes the 4-by-4
 * area at 4,48 and places it at offset 0,0.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.pants;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class LeftPantTopNewCharModel extends CharModel{
	public LeftPantTopNewCharModel(Bitmap tex){
		super(tex,4,4);
		DrawPixelsModel[] parts=new DrawPixelsModel[1];
		parts[0]=new DrawPixelsModel(tex,4,48,4,4,0,0);
		setParts(parts);
	}
}
