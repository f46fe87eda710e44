package com.dalrozo.pixelcolorart;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host's part under Robolectric. It starts MainActivity through the manifest's
 * application against the content server stand-in, lets the loads run, saves a picture of the
 * window under target/ and prints the texts on screen. Run by the README's start command, not by
 * the tests.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        waitFor("category rows", () -> categories.getChildCount() > 0);
        waitFor("the Best grid", () -> ((GridView) activity.findViewById(R.id.gvSkins)).getCount() > 0);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/start-" + activity.getPackageName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
        System.out.println("Texts on screen: " + texts(window));
    }
}
