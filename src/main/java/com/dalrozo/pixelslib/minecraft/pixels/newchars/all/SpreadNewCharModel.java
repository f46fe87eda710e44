/*
 * Rebuilds a full 64-wide layout from 72 DrawPixelsModel parts over one bitmap, each passing the
 * same pair as its first and last coordinates so every region keeps its own position. Unlike the
 * other models here, its size comes from the bitmap rather than fixed numbers. Parts fall in two
 * bands, rows 0 to 32 and 32 to 64, each grouped by the inline labels into 8 by 8 tiles, 4 by 12
 * or 8 by 12 strips and 4-tall pieces.
 */
package com.dalrozo.pixelslib.minecraft.pixels.newchars.all;

import android.graphics.Bitmap;

import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;

/**
 * Class model of New minecraft character. This character used by 64 by 64 pixels.
 * Full character model.
 * */
public class SpreadNewCharModel extends CharModel {
    /**
     * Rows 0 to 8 get only 8 to 24 and 40 to 56 across, while rows 8 to 16 are covered across all
     * 64 by eight 8 by 8 tiles; rows 32 to 36 repeat the pattern of rows 16 to 20, and rows 48 to
     * 52 get eight 4 by 4 pieces.
     */
    public SpreadNewCharModel(Bitmap bitmap) {
        // Width and height come from the bitmap, but parts reach 64 on both axes (60+4 across,
        // 52+12 down), so with any bitmap narrower or shorter than 64 some part coordinates lie
        // beyond the model size.
        super(bitmap, bitmap.getWidth(), bitmap.getHeight());
        // The first 30 parts cover rows 0 to 32 and the other 42 rows 32 to 64. In rows 20 to 32
        // and 36 to 48 the strips run unbroken from 0 to 56, e.g. 16+4 is 20, the 8-wide strip at
        // 20 ends at 28, the one at 32 ends at 40, and 52+4 is 56; rows 52 to 64 hold sixteen
        // 4-wide strips covering 0 to 64, while rows 16 to 20 get only 4 to 12, 20 to 36 and 44 to
        // 52.
        setParts(new DrawPixelsModel[]{
                //Head
                new DrawPixelsModel(bitmap,8, 0, 8, 8, 8, 0),
                new DrawPixelsModel(bitmap,16, 0, 8, 8, 16, 0),
                new DrawPixelsModel(bitmap,0, 8, 8, 8, 0, 8),
                new DrawPixelsModel(bitmap,8, 8, 8, 8, 8, 8),
                new DrawPixelsModel(bitmap,16, 8, 8, 8, 16, 8),
                new DrawPixelsModel(bitmap,24, 8, 8, 8, 24, 8),

                new DrawPixelsModel(bitmap,0, 20, 4, 12, 0, 20),
                new DrawPixelsModel(bitmap,4, 20, 4, 12, 4, 20),
                new DrawPixelsModel(bitmap,8, 20, 4, 12, 8, 20),
                new DrawPixelsModel(bitmap,12, 20, 4, 12, 12, 20),
                new DrawPixelsModel(bitmap,4, 16, 4, 4, 4, 16),
                new DrawPixelsModel(bitmap,8, 16, 4, 4, 8, 16),

                //Body
                new DrawPixelsModel(bitmap,16, 20, 4, 12, 16, 20),
                new DrawPixelsModel(bitmap,20, 20, 8, 12, 20, 20),
                new DrawPixelsModel(bitmap,28, 20, 4, 12, 28, 20),
                new DrawPixelsModel(bitmap,32, 20, 8, 12, 32, 20),

                new DrawPixelsModel(bitmap,20, 16, 8, 4, 20, 16),
                new DrawPixelsModel(bitmap,28, 16, 8, 4, 28, 16),

                //Hands
                new DrawPixelsModel(bitmap,40, 20, 4, 12, 40, 20),
                new DrawPixelsModel(bitmap,44, 20, 4, 12, 44, 20),
                new DrawPixelsModel(bitmap,48, 20, 4, 12, 48, 20),
                new DrawPixelsModel(bitmap,52, 20, 4, 12, 52, 20),


                new DrawPixelsModel(bitmap,44, 16, 4, 4, 44, 16),
                new DrawPixelsModel(bitmap,48, 16, 4, 4, 48, 16),

                //Head
                new DrawPixelsModel(bitmap,40, 0, 8, 8, 40, 0),
                new DrawPixelsModel(bitmap,32, 8, 8, 8, 32, 8),
                new DrawPixelsModel(bitmap,40, 8, 8, 8, 40, 8),
                new DrawPixelsModel(bitmap,48, 8, 8, 8, 48, 8),
                new DrawPixelsModel(bitmap,56, 8, 8, 8, 56, 8),

                new DrawPixelsModel(bitmap,48, 0, 8, 8, 48, 0),

                new DrawPixelsModel(bitmap,0, 36, 4, 12, 0, 36),
                new DrawPixelsModel(bitmap,4, 36, 4, 12, 4, 36),
                new DrawPixelsModel(bitmap,8, 36, 4, 12, 8, 36),
                new DrawPixelsModel(bitmap,12, 36, 4, 12, 12, 36),
                new DrawPixelsModel(bitmap,4, 32, 4, 4, 4, 32),
                new DrawPixelsModel(bitmap,8, 32, 4, 4, 8, 32),

                //Body
                new DrawPixelsModel(bitmap,16, 36, 4, 12, 16, 36),
                new DrawPixelsModel(bitmap,20, 36, 8, 12, 20, 36),
                new DrawPixelsModel(bitmap,28, 36, 4, 12, 28, 36),
                new DrawPixelsModel(bitmap,32, 36, 8, 12, 32, 36),

                new DrawPixelsModel(bitmap,20, 32, 8, 4, 20, 32),
                new DrawPixelsModel(bitmap,28, 32, 8, 4, 28, 32),

                //Hands
                new DrawPixelsModel(bitmap,40, 36, 4, 12, 40, 36),
                new DrawPixelsModel(bitmap,44, 36, 4, 12, 44, 36),
                new DrawPixelsModel(bitmap,48, 36, 4, 12, 48, 36),
                new DrawPixelsModel(bitmap,52, 36, 4, 12, 52, 36),

                new DrawPixelsModel(bitmap,44, 32, 4, 4, 44, 32),
                new DrawPixelsModel(bitmap,48, 32, 4, 4, 48, 32),

                new DrawPixelsModel(bitmap,0, 52, 4, 12, 0, 52),
                new DrawPixelsModel(bitmap,4, 52, 4, 12, 4, 52),
                new DrawPixelsModel(bitmap,8, 52, 4, 12, 8, 52),
                new DrawPixelsModel(bitmap,12, 52, 4, 12, 12, 52),
                new DrawPixelsModel(bitmap,4, 48, 4, 4, 4, 48),
                new DrawPixelsModel(bitmap,8, 48, 4, 4, 8, 48),
                new DrawPixelsModel(bitmap,16, 52, 4, 12, 16, 52),
                new DrawPixelsModel(bitmap,20, 52, 4, 12, 20, 52),
                new DrawPixelsModel(bitmap,24, 52, 4, 12, 24, 52),
                new DrawPixelsModel(bitmap,28, 52, 4, 12, 28, 52),

                new DrawPixelsModel(bitmap,20, 48, 4, 4, 20, 48),
                new DrawPixelsModel(bitmap,24, 48, 4, 4, 24, 48),

                new DrawPixelsModel(bitmap,32, 52, 4, 12, 32, 52),
                new DrawPixelsModel(bitmap,36, 52, 4, 12, 36, 52),
                new DrawPixelsModel(bitmap,40, 52, 4, 12, 40, 52),
                new DrawPixelsModel(bitmap,44, 52, 4, 12, 44, 52),
                new DrawPixelsModel(bitmap,48, 52, 4, 12, 48, 52),
                new DrawPixelsModel(bitmap,52, 52, 4, 12, 52, 52),
                new DrawPixelsModel(bitmap,56, 52, 4, 12, 56, 52),
                new DrawPixelsModel(bitmap,60, 52, 4, 12, 60, 52),

                new DrawPixelsModel(bitmap,36, 48, 4, 4, 36, 48),
                new DrawPixelsModel(bitmap,40, 48, 4, 4, 40, 48),

                new DrawPixelsModel(bitmap,52, 48, 4, 4, 52, 48),
                new DrawPixelsModel(bitmap,56, 48, 4, 4, 56, 48),
        });
    }
}
