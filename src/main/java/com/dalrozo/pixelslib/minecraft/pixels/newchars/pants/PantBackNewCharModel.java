/*
 * Builds a 4-by-12 CharModel from the texture. Its one DrawPixelsModel part takes the 4-by-12 area
 * at 12,36 and places it at offset 0,0.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.pants;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

public class PantBackNewCharModel extends CharModel{
	public PantBackNewCharModel(Bitmap tex){
		super(tex,4,12);
		DrawPixelsModel[] parts=new DrawPixelsModel[1];
		parts[0]=new DrawPixelsModel(tex,12,36,4,12,0,0);
		setParts(parts);
	}
}
