/*
 * Paints skin textures where each region has its own colour, draws them through the library's view
 * models and MineUtils' front view, and reads back single pixels to show which texture region
 * lands where. This covers the 64x64 sleeve and trousers layers and the mirrored arms. One test
 * checks touch mapping where two parts overlap.
 */
package com.dalrozo.pixelslib;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.dalrozo.pixelcolorart.MineUtils;
import com.dalrozo.pixelslib.minecraft.pixels.CharModel;
import com.dalrozo.pixelslib.minecraft.pixels.DrawPixelsModel;
import com.dalrozo.pixelslib.minecraft.pixels.ScreenDrawData;
import com.dalrozo.pixelslib.minecraft.pixels.chars.all.TopCharModel;
import com.dalrozo.pixelslib.minecraft.pixels.newchars.all.RightNewCharModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinModelsTest {
    /**
     * The colours are distinct, so each asserted pixel names the region it came from.
     */
    static final int HEAD = 0xFF101010, BODY = 0xFF202020, ARM = 0xFF303030, EDGE = 0xFF404040, LEG = 0xFF505050,
            SLEEVE = 0xFF808080, PANTS = 0xFF909090;

    static Bitmap texture(int height) {
        Bitmap skin = Bitmap.createBitmap(64, height, Bitmap.Config.ARGB_8888);
        fill(skin, 0, 0, 32, 16, HEAD);
        fill(skin, 16, 16, 40, 32, BODY);
        fill(skin, 40, 16, 56, 32, ARM);
        // Painted after ARM, so column 44 of the arm region is EDGE; a mirrored copy shows it on
        // the opposite side.
        fill(skin, 44, 16, 45, 32, EDGE);
        fill(skin, 0, 16, 16, 32, LEG);
        // Only 64-high textures have the lower regions.
        if (height == 64) {
            fill(skin, 48, 48, 64, 64, SLEEVE);
            fill(skin, 0, 48, 16, 64, PANTS);
        }
        return skin;
    }

    static void fill(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) bitmap.setPixel(x, y, color);
    }

    static Bitmap draw(CharModel model) {
        // The bitmap is sized to the model and drawn with a default ScreenDrawData.
        Bitmap view = Bitmap.createBitmap(model.getWidth(), model.getHeight(), Bitmap.Config.ARGB_8888);
        model.draw(new Canvas(view), new ScreenDrawData());
        return view;
    }

    @Test
    public void rightViewPutsTheSleeveOverTheArmAndThePantsOverTheLeg() {
        Bitmap right = draw(new RightNewCharModel(texture(64)));
        assertEquals(HEAD, right.getPixel(4, 4));
        assertEquals(SLEEVE, right.getPixel(3, 12));
        assertEquals(PANTS, right.getPixel(3, 25));
    }

    @Test
    public void aTouchWhereTargetPartsOverlapFindsThePartOnTop() {
        Bitmap skin = texture(32);
        CharModel model = new CharModel(skin, 8, 8);
        // The expected 16 entries equal 4 x 4, the first part's third and fourth values, not the
        // second part's 8 x 8, though both parts get the final values 0, 0.
        model.setParts(new DrawPixelsModel[]{
                new DrawPixelsModel(skin, 0, 0, 4, 4, 0, 0),
                new DrawPixelsModel(skin, 40, 16, 8, 8, 0, 0)
        });
        assertEquals(new Point(1, 1), model.pixelPointToRealPoint(new Point(1, 1)));
        assertEquals(16, model.pixelPointToCharArea(new Point(1, 1)).length);
    }

    @Test
    public void topViewMirrorsTheSecondArm() {
        Bitmap top = draw(new TopCharModel(texture(32)));
        // Columns 0 and 15 are EDGE, and 3 and 12 are ARM. Each pair lies the same distance from
        // the two sides, so the second arm is the first one flipped.
        assertEquals(HEAD, top.getPixel(6, 4));
        assertEquals(EDGE, top.getPixel(0, 3));
        assertEquals(ARM, top.getPixel(3, 3));
        assertEquals(EDGE, top.getPixel(15, 3));
        assertEquals(ARM, top.getPixel(12, 3));
    }

    @Test
    public void frontViewsOfBothSkinSizes() {
        Bitmap old = MineUtils.Companion.bitmapToFrontCharBitmap(texture(32), new Paint());
        assertEquals(HEAD, old.getPixel(6, 4));
        assertEquals(BODY, old.getPixel(6, 12));
        // EDGE at columns 0 and 15 shows that the 64x32 front draws the single arm region on both
        // sides, one of them flipped.
        assertEquals(EDGE, old.getPixel(0, 12));
        assertEquals(EDGE, old.getPixel(15, 12));
        assertEquals(LEG, old.getPixel(9, 25));

        Bitmap wide = MineUtils.Companion.bitmapToFrontCharBitmap(texture(64), new Paint());
        assertEquals(EDGE, wide.getPixel(0, 12));
        assertEquals(SLEEVE, wide.getPixel(13, 12));
        assertEquals(LEG, wide.getPixel(5, 25));
        assertEquals(PANTS, wide.getPixel(9, 25));
    }
}
