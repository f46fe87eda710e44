/*
 * Builds a 16 by 32 CharModel from six NonTargetPixelsModel parts followed by six DrawPixelsModel
 * parts over one bitmap. Each part in the first six is matched by the part six places later with
 * the same size pair and last pair, so both kinds fill the same spots and only the first pairs
 * differ.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.NonTargetPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Front of character model.
 * */
public class FrontNewCharModel extends CharModel {
    public FrontNewCharModel(Bitmap bitmap) {
        super(bitmap, 16, 32);
        // Last pairs equal those of the back model, so front and back share one layout; within
        // each match the first pairs differ by 32 across for the head (40,8 against 8,8), 16 down
        // for the 8 by 12 part (20,36 against 20,20) and 16 across for the part at 12,8 (52,52
        // against 36,52).
        setParts(new DrawPixelsModel[]{
                //head
                new NonTargetPixelsModel(bitmap,40, 8, 8, 8, 4, 0),
                //body
                new NonTargetPixelsModel(bitmap,20, 36, 8, 12, 4, 8),
                new NonTargetPixelsModel(bitmap,52, 52, 4, 12, 12, 8),
                new NonTargetPixelsModel(bitmap,44, 36, 4, 12, 0, 8),
                new NonTargetPixelsModel(bitmap,4, 52, 4, 12, 8, 20),
                new NonTargetPixelsModel(bitmap,4, 36, 4, 12, 4, 20),
                //head inner
                new DrawPixelsModel(bitmap,8, 8, 8, 8, 4, 0),
                //body inner
                new DrawPixelsModel(bitmap,20, 20, 8, 12, 4, 8),
                new DrawPixelsModel(bitmap,36, 52, 4, 12, 12, 8),
                new DrawPixelsModel(bitmap,44, 20, 4, 12, 0, 8),
                new DrawPixelsModel(bitmap,20, 52, 4, 12, 8, 20),
                new DrawPixelsModel(bitmap,4, 20, 4, 12, 4, 20),
        });
    }
}
