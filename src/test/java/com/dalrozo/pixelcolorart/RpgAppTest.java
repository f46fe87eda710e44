/*
 * Runs app screens under Robolectric as the RPG build. switchToRpg rewrites Config's two package
 * names before each test, and switchBack sets them back after, so later tests don't inherit the
 * RPG setting. The tests check the main screen's pixel_world categories and random list, full-size
 * grey thumbnails, colouring a stored picture by tapping, and the query string BoardModel sends.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrozo.pixelcolorart.components.CategoryThumbView;
import com.dalrozo.pixelcolorart.fragments.CategoryRpgFragment;
import com.dalrozo.pixelcolorart.fragments.CategoryRpgRandomFragment;
import com.dalrozo.pixelcolorart.models.BoardModel;
import com.dalrozo.pixelcolorart.models.SkinData;
import com.dalrozo.pixelslib.PixelCanvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The RPG build: the app's package is taken as com.dalrozo.colorbynumber's through Config's settings. */
public class RpgAppTest extends AppTestCase {
    Context context;

    @Before
    public void switchToRpg() {
        context = RuntimeEnvironment.getApplication();
        // PACKAGE_NAME gets a name that is not this app's, and PACKAGE_NAME_RPG gets the running
        // package, so the application's package matches only the RPG setting.
        Config.Companion.setPACKAGE_NAME("com.dalrozo.none");
        Config.Companion.setPACKAGE_NAME_RPG(context.getPackageName());
    }

    @After
    public void switchBack() {
        Config.Companion.setPACKAGE_NAME("com.dalrozo.pixelcolorart");
        Config.Companion.setPACKAGE_NAME_RPG("com.dalrozo.colorbynumber");
    }

    /**
     * The picture is red except for a blue pixel at (0, 0), so it has two colours and the blue one
     * covers exactly one pixel, which the colouring test counts. Pixel (5, 5) stays red for the
     * grey check.
     */
    static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        bitmap.setPixel(0, 0, Color.rgb(20, 40, 200));
        return bitmap;
    }

    @Test
    public void mainScreenShowsPixelWorldCategoriesAndTheRandomList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name_rpg), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        // Two rows match ContentServer's pictures, whose categories are 1 + i % 2, so 1 and 2.
        waitFor("pixel_world categories", () -> categories.getChildCount() == 2);
        CategoryThumbView thumb = categories.getChildAt(0).findViewById(R.id.ctCategoryThumb);
        waitFor("a whole-picture thumbnail", () -> thumb.getFrontCharacterBitmap() != null);
        // 12 is the full width of ContentServer's 12x12 pictures, so the thumbnail was not
        // cropped.
        assertEquals(12, thumb.getFrontCharacterBitmap().getWidth());

        CategoryRpgRandomFragment best = (CategoryRpgRandomFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        waitFor("the random list", () -> best.getAdapter().getCount() > 0);
        assertTrue(best.getAdapter().getItem(0).getImage().contains("/images/pictures/"));

        // The click swaps the fragment in flContent, and idling the main looper runs that pending
        // work, so findFragmentById then returns the category fragment rather than the random
        // list.
        categories.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryRpgFragment category = (CategoryRpgFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        waitFor("the category's pictures", () -> category.getAdapter().getCount() > 0);
        SkinData first = category.getAdapter().getItem(0);
        assertTrue(first.getImage().contains("/images/pictures/"));
        assertEquals(Integer.valueOf(category.getCategoryIdx()), first.getCategory_idx());
    }

    @Test
    public void thumbnailsAreWholePicturesGrayed() {
        MineImageLoader.Companion.getInstance().saveLocal(context, picture(64, 32), "skin.png");
        ImageView view = new ImageView(context);
        MineUtils.Companion.loadSkinThumb(context, "skin.png", view);
        Bitmap thumb = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The thumbnail keeps the saved picture's width of 64. Pixel (5, 5) was red, so equal red,
        // green and blue show it was greyed.
        assertEquals(64, thumb.getWidth());
        int pixel = thumb.getPixel(5, 5);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
    }

    @Test
    public void colouringTakesTheWholePictureAndKeepsProgress() throws Exception {
        MineImageLoader.Companion.getInstance().saveLocal(context, picture(64, 32), "skin.png");
        long idx = storeSkin(context, "skin.png", 0);
        Intent intent = new Intent(context, MinePixelsActivity.class).putExtra(MinePixelsActivity.KEY_IDX, idx);
        MinePixelsActivity activity = Robolectric.buildActivity(MinePixelsActivity.class, intent).setup().get();
        PixelCanvas canvas = activity.getPixelCanvas();
        waitFor("the picture", () -> canvas.getBitmap() != null);
        assertEquals(64, canvas.getBitmap().getWidth());
        // Colour entry 0 is expected to be the lone blue pixel.
        assertEquals(1, canvas.getColorCountList().get(0).getCount());
        // Tapping (0, 0) colours that pixel, so its count falls to 0, while the red pixels still
        // uncoloured keep the fill from finishing.
        MinePixelsActivityTest.tap(canvas, 0, 0);
        assertTrue(activity.isFillFinish() == false);
        assertEquals(0, canvas.getColorCountList().get(0).getCount());
    }

    @Test
    public void boardSendsItsParametersInTheQueryString() throws Exception {
        List<String> requests = new ArrayList<>();
        pointAt(exchange -> {
            // Logs each request's method and raw query, then replies with a one-page board that
            // has no rows.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery());
            byte[] body = "{\"totalPage\":1,\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        List<Object> pages = new ArrayList<>();
        new BoardModel().load(context, pages::add);
        waitFor("the reply", () -> !pages.isEmpty());
        String request = requests.get(0);
        // Each parameter is matched with its trailing '&', so page=10 would not pass for page=1.
        // The whole request line is the failure message.
        assertTrue(request, request.startsWith("GET ") && request.contains("page=1&") && request.contains("last_idx=10000&") && request.contains("language=en&"));
    }
}
