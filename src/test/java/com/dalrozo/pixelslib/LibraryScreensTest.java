/*
 * Starts the library's two test activities under Robolectric and reads the TestCanvas each places
 * as the first child of android.R.id.content. The plain one must have a positive width. The create
 * one must show a 16-pixel-wide bitmap with a red centre and a transparent corner.
 */
package com.dalrozo.pixelslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    static TestCanvas content(android.app.Activity activity) {
        return (TestCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void testActivityShowsATestCanvas() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // A width above zero shows that setup() ran layout on the canvas.
        assertTrue(content(activity).getWidth() > 0);
    }

    @Test
    public void testCreateActivityShowsTheAppleFromItsAssets() {
        TestCreateActivity activity = Robolectric.buildActivity(TestCreateActivity.class).setup().get();
        TestCanvas canvas = content(activity);
        assertEquals(16, canvas.getBitmap().getWidth());
        assertEquals(Color.rgb(220, 30, 40), canvas.getBitmap().getPixel(8, 8));
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(0, 0));
    }
}
