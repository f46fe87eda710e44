package com.dalrozo.pixelslib.minecraft;

import android.graphics.Bitmap;

public class MinecraftFront {
	public MinecraftFront ( Bitmap organicFront ) {
	}
}
