/*
 * Base for the Robolectric tests. Before each test, setUpServer starts a shared ContentServer once
 * and publishes its port through the api.server system property. It then closes the SkinDBHelper
 * singleton and clears it through reflection, so the next getInstance call has to make a new
 * helper. A test can call pointAt to move api.server to an HttpServer of its own, and pointBack
 * moves it back and stops that server after the test. The static helpers let subclasses seed skin
 * rows, wait on background loading, and read the text on screen.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Starts the content server stand-in once and points the app at it; each test starts with a new
 * skins database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so the first setUpServer creates it and later tests reuse it. Port 0 lets the system
     * pick a free port, which port() reports back.
     */
    static ContentServer server;
    /**
     * Only pointAt sets this, so pointBack takes null to mean the test stayed on the shared
     * server.
     */
    HttpServer otherServer;

    @Before
    public void setUpServer() throws Exception {
        if (server == null) {
            server = new ContentServer(0);
            System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        }
        // The helper is held in a private static field named instance. Closing it before nulling
        // the field keeps the previous test's database from staying open beside the new one.
        Field instance = SkinDBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((SkinDBHelper) instance.get(null)).close();
        instance.set(null, null);
    }

    /** Points the app at a server of the test's own until the test ends. */
    public void pointAt(HttpHandler handler) throws IOException {
        // Port 0 on the loopback address asks the system for a free port, which is read back below
        // for api.server.
        otherServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        otherServer.createContext("/", handler);
        otherServer.start();
        System.setProperty("api.server", "http://127.0.0.1:" + otherServer.getAddress().getPort());
    }

    @After
    public void pointBack() {
        // A test that never called pointAt has left api.server on the shared server, so there is
        // nothing to undo.
        if (otherServer == null) return;
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
        otherServer.stop(0);
    }

    /** Stores a row made by SkinColumns.default(), which Java can't call by name, and returns its idx. */
    public static long storeSkin(Context context, String charImg, int categoryIdx) throws Exception {
        // The method is looked up on the Companion's runtime class and invoked on the Companion
        // object itself, because a companion member is an instance method of that object.
        SkinColumns skin = (SkinColumns) SkinColumns.Companion.getClass().getMethod("default").invoke(SkinColumns.Companion);
        skin.setChar_img(charImg);
        skin.setCategory_idx(categoryIdx);
        // The idx returned by insert is what tests pass as KEY_IDX, or to select, to find the row
        // again.
        return SkinDBHelper.Companion.getInstance(context).insert(skin);
    }

    /** Runs the main looper until the condition holds, letting network threads work between runs. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 200 rounds with a 25 ms sleep each allow about five seconds. Each round first runs the
        // work queued on the main looper, such as results posted from loader threads, then checks
        // the condition.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Collects the text of every visible TextView under view, depth first. A view that is
     * INVISIBLE or GONE returns an empty list, so its whole subtree is skipped.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
