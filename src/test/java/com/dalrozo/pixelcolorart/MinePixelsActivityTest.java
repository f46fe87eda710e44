/*
 * Robolectric tests for MinePixelsActivity on a 3x2 picture. Before each test the picture is saved
 * locally and stored as a skin row. They cover choosing palette numbers, tapping and long-press
 * dragging cells, pinch-zoom and drag-pan, progress saved on pause and restored on reopening,
 * completion marking the row and showing the download button, and the download inserting a PNG
 * through the content resolver after the ad. open starts the activity with the row's idx and waits
 * until the loader has put the picture on the canvas. tap, touch and fillAll turn grid cells into
 * screen touches.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;
import com.dalrozo.pixelslib.PixelCanvas;
import com.dalrozo.pixelslib.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class MinePixelsActivityTest extends AppTestCase {
    /**
     * Two distinct colours, so the palette has exactly two numbers.
     */
    static final int A = Color.RED, B = Color.BLUE;
    Context context;
    long idx;

    // A 3x2 picture: colour A is number 1, B is number 2 (first seen column by column).
    @Before
    public void storePicture() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The layout gives A four cells, at (0,0), (1,0), (1,1) and (2,1), and B two cells, at
        // (2,0) and (0,1). fillAll and the counts asserted below rely on these positions.
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        int[][] colors = {{A, A, B}, {B, A, A}};
        for (int y = 0; y < 2; y++) for (int x = 0; x < 3; x++) picture.setPixel(x, y, colors[y][x]);
        // The file name is also stored as the row's char_img, which the activity hands to the
        // loader.
        MineImageLoader.Companion.getInstance().saveLocal(context, picture, "picture.png");
        idx = storeSkin(context, "picture.png", 0);
    }

    ActivityController<MinePixelsActivity> open() {
        // KEY_IDX is put as a long to match getLongExtra in onCreate, which converts it to Int for
        // select.
        Intent intent = new Intent(context, MinePixelsActivity.class).putExtra(MinePixelsActivity.KEY_IDX, idx);
        ActivityController<MinePixelsActivity> controller = Robolectric.buildActivity(MinePixelsActivity.class, intent).setup();
        // The picture loads asynchronously. A non-null canvas bitmap means initBitmap has run.
        waitFor("the picture", () -> controller.get().getPixelCanvas().getBitmap() != null);
        return controller;
    }

    static void touch(PixelCanvas canvas, int action, PointF point) {
        // Down time and event time are the same moment. idle after each event runs whatever the
        // canvas posted to the main looper.
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(PixelCanvas canvas, int x, int y) {
        // pixelPositionToPosition maps grid cell (x, y) to the screen point the canvas reads back
        // as that cell at its current zoom and offset.
        PointF point = canvas.pixelPositionToPosition(new Point(x, y));
        touch(canvas, MotionEvent.ACTION_DOWN, point);
        touch(canvas, MotionEvent.ACTION_UP, point);
    }

    static boolean filled(PixelCanvas canvas, int x, int y) {
        // The user layer stays transparent wherever nothing has been filled.
        return canvas.getUserBitmap().getPixel(x, y) != Color.TRANSPARENT;
    }

    static String selectedNumber(MinePixelsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvSelectNumber)).getText().toString();
    }

    static void fillAll(PixelCanvas canvas, MinePixelsActivity activity) {
        ((LinearLayout) activity.findViewById(R.id.llColorItem)).getChildAt(0).performClick();
        tap(canvas, 0, 0); tap(canvas, 1, 0); tap(canvas, 1, 1); tap(canvas, 2, 1);
        ((LinearLayout) activity.findViewById(R.id.llColorItem)).getChildAt(1).performClick();
        tap(canvas, 2, 0); tap(canvas, 0, 1);
    }

    @Test
    public void colouringFillsOnlyCellsOfTheChosenColour() {
        MinePixelsActivity activity = open().get();
        PixelCanvas canvas = activity.getPixelCanvas();
        LinearLayout palette = activity.findViewById(R.id.llColorItem);
        assertEquals(2, palette.getChildCount());
        assertEquals("1", ((TextView) palette.getChildAt(0).findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("2", ((TextView) palette.getChildAt(1).findViewById(R.id.tvNumber)).getText().toString());
        // Number 1 is selected when the screen opens.
        assertEquals("1", selectedNumber(activity));

        palette.getChildAt(1).performClick();
        assertEquals("2", selectedNumber(activity));
        // (0,0) is colour A, so tapping it while number 2 is selected leaves it empty.
        tap(canvas, 0, 0);
        assertTrue(!filled(canvas, 0, 0));
        tap(canvas, 0, 1);
        assertEquals(B, canvas.getUserBitmap().getPixel(0, 1));
        // Index 1 of the count list is number 2. B has two cells and one is now filled, so the
        // count of 1 is the cells still left.
        assertEquals(1, canvas.getColorCountList().get(1).getCount());

        // Filling B's last cell marks its palette entry complete, hides its number, and moves the
        // selection back to number 1.
        tap(canvas, 2, 0);
        View done = ((LinearLayout) activity.findViewById(R.id.llColorItem)).getChildAt(1);
        assertEquals(View.VISIBLE, done.findViewById(R.id.ivComplete).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.tvNumber).getVisibility());
        assertEquals("1", selectedNumber(activity));

        // long press on a cell of colour 1, then drag across two more
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.pixelPositionToPosition(new Point(0, 0)));
        // Advancing the clock 200 ms with the finger still down makes the press a long press,
        // which fills the cell under it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(filled(canvas, 0, 0));
        // Moves after a long press go on filling cells of the selected number along the path.
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.pixelPositionToPosition(new Point(1, 0)));
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.pixelPositionToPosition(new Point(1, 1)));
        touch(canvas, MotionEvent.ACTION_UP, canvas.pixelPositionToPosition(new Point(1, 1)));
        assertTrue(filled(canvas, 1, 0) && filled(canvas, 1, 1));
        // (2,1) is also colour A but lies off the path. It stays empty, so 4 - 3 = 1 cell of
        // number 1 is left.
        assertTrue(!filled(canvas, 2, 1));
        assertEquals(1, canvas.getColorCountList().get(0).getCount());
    }

    @Test
    public void aServedSkinIsColouredAsItsFrontView() throws Exception {
        // pictureToColour converts only a 64x64 or 64x32 bitmap, and only in MCPE_PIX mode. This
        // test therefore relies on the served skin having one of those sizes and on that mode
        // being set, which gives the 16x32 front view.
        idx = storeSkin(context, "http://127.0.0.1:" + server.port() + "/images/skins/1.png", 0);
        Bitmap picture = open().get().getPixelCanvas().getBitmap();
        assertEquals(16, picture.getWidth());
        assertEquals(32, picture.getHeight());
    }

    @Test
    public void aLargerPictureOnTheSameCanvasGetsALayerOfItsSize() {
        PixelCanvas canvas = open().get().getPixelCanvas();
        // The bitmap is set directly on the canvas, without going through the activity. The user
        // layer and the colour counts must follow the new size.
        Bitmap larger = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        larger.eraseColor(A);
        canvas.setBitmap(larger);
        assertEquals(4, canvas.getUserBitmap().getWidth());
        // All 4 x 4 = 16 cells are colour A, so number 1 has 16 cells left.
        assertEquals(16, canvas.getColorCountList().get(0).getCount());
    }

    @Test
    public void pinchZoomsAndDragPans() {
        PixelCanvas canvas = open().get().getPixelCanvas();
        // The scale and x offset are read before the gestures, to compare with afterwards.
        float scale = canvas.getTargetDrawItem().getScale();
        float x = canvas.getTargetDrawItem().getX();
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;

        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The finger spread grows from 180 to 310 px around the centre. The first entry adds the
        // second pointer and the rest move both.
        float[] spans = {180, 200, 230, 270, 310};
        // The first finger goes down at cx - 90, the left end of the first 180 px span.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 90, cy, 0));
        for (int i = 0; i < spans.length; i++) {
            MotionEvent.PointerCoords left = new MotionEvent.PointerCoords(), right = new MotionEvent.PointerCoords();
            left.x = cx - spans[i] / 2; right.x = cx + spans[i] / 2; left.y = right.y = cy;
            // Shifting index 1 into the action makes ACTION_POINTER_DOWN refer to the second
            // pointer.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Events are 20 ms apart and carry the coordinates of both pointers.
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * (i + 1), action, 2, ids, new MotionEvent.PointerCoords[]{left, right}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The spread grows 310 / 180, about 1.72 times. The test asks only that the scale end
        // above 1.2 times its starting value.
        assertTrue(canvas.getTargetDrawItem().getScale() > scale * 1.2f);

        // A new single-finger press starts a drag. Two 30 px moves should pan the picture 60 px on
        // x, within half a pixel.
        touch(canvas, MotionEvent.ACTION_DOWN, new PointF(cx, cy));
        touch(canvas, MotionEvent.ACTION_MOVE, new PointF(cx + 30, cy));
        touch(canvas, MotionEvent.ACTION_MOVE, new PointF(cx + 60, cy));
        assertEquals(x + 60, canvas.getTargetDrawItem().getX(), 0.5f);
    }

    @Test
    public void progressIsKeptWhenTheSkinIsOpenedAgain() {
        ActivityController<MinePixelsActivity> first = open();
        tap(first.get().getPixelCanvas(), 0, 0);
        tap(first.get().getPixelCanvas(), 1, 1);
        // pause calls saveProgress, which writes the user layer to a file and records its name in
        // the row.
        first.pause().stop().destroy();
        SkinColumns row = SkinDBHelper.Companion.getInstance(context).select((int) idx);
        assertNotEquals("", row.getProgress_img());
        // Only 2 of the 6 cells are filled, so complete stays 0.
        assertEquals(Integer.valueOf(0), row.getComplete());

        PixelCanvas canvas = open().get().getPixelCanvas();
        // Reopening loads progress_img into the user layer before initBitmap, so the earlier fills
        // reappear.
        assertTrue(filled(canvas, 0, 0) && filled(canvas, 1, 1));
        // Filled cells come off the counts. A had 4 cells with 2 filled, leaving 2, and B is
        // untouched at 2.
        assertEquals(2, canvas.getColorCountList().get(0).getCount());
        assertEquals(2, canvas.getColorCountList().get(1).getCount());
        tap(canvas, 0, 0);
        // Tapping a cell that is already filled does not lower the count again.
        assertEquals(2, canvas.getColorCountList().get(0).getCount());
    }

    @Test
    public void fillingTheLastCellStoresTheRowCompleteAndShowsTheDownload() {
        MinePixelsActivity activity = open().get();
        // The download button and its label start hidden.
        assertEquals(View.GONE, activity.getIcDownload().getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvDownload).getVisibility());
        fillAll(activity.getPixelCanvas(), activity);
        // fillFinish calls saveProgress, which sets complete to 1 because isFillFinish holds,
        // without waiting for a pause.
        assertEquals(Integer.valueOf(1), SkinDBHelper.Companion.getInstance(context).select((int) idx).getComplete());
        assertEquals(View.VISIBLE, activity.getIcDownload().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDownload).getVisibility());
        activity.findViewById(R.id.icBack).performClick();
        assertTrue(activity.isFinishing());

        // On reopening, onReadyPixels finds every cell filled and shows the download again.
        MinePixelsActivity reopened = open().get();
        assertEquals(View.VISIBLE, reopened.getIcDownload().getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tvDownload).getVisibility());
    }

    @Test
    public void downloadSavesTheImageAfterTheAd() {
        MinePixelsActivity activity = open().get();
        fillAll(activity.getPixelCanvas(), activity);
        activity.getIcDownload().performClick();
        // Right after the click nothing has been inserted, because saveToPictures runs only from
        // the ad's callback.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // Polls until the ad flow finishes and its callback inserts the image.
        waitFor("the saved picture", () -> !shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}
