/*
 * Tests the skin board grids under Robolectric. show hosts a fragment in a bare AppCompatActivity
 * and returns its gvSkins grid. The helpers read a row, click a row and take the dialog it opened,
 * or check that MinePixelsActivity was started and read its KEY_IDX. The tests cover paging, the
 * plain and ad-gated downloads, a stored skin's badge, and replies that can't be used.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalrozo.pixelcolorart.fragments.BestSkinListFragment;
import com.dalrozo.pixelcolorart.fragments.PopularSkinListFragment;
import com.dalrozo.pixelcolorart.fragments.SkinListFragment;
import com.dalrozo.pixelcolorart.models.BoardData;
import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

public class SkinListsTest extends AppTestCase {
    /**
     * Replaced by every show call, so startedIdx and string lookups use the latest host.
     */
    AppCompatActivity activity;

    GridView show(Fragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists for the lookup
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.gvSkins);
    }

    static BoardData item(GridView grid, int position) {
        return (BoardData) grid.getAdapter().getItem(position);
    }

    static AlertDialog clickAndGetDialog(GridView grid, int position) {
        grid.performItemClick(null, position, 0);
        // Takes the most recent dialog shown; the assertion fails the test when the click opened
        // none.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    long startedIdx() {
        // Robolectric hands out each started intent once, so each call looks at the next start. A
        // missing KEY_IDX gives -1.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MinePixelsActivity.class.getName(), started.getComponent().getClassName());
        return started.getLongExtra(MinePixelsActivity.KEY_IDX, -1);
    }

    @Test
    public void bestListLoadsEveryPageUpToTheLast() {
        GridView grid = show(new BestSkinListFragment());
        // Matches ContentServer's 20 skins in pages of six (6 + 6 + 6 + 2). Sorted by good, the
        // top row is skin 17, whose good is 17 * 7 % 30 = 29.
        waitFor("all four pages", () -> grid.getCount() == 20);
        assertEquals(Integer.valueOf(29), item(grid, 0).getGood());
    }

    @Test
    public void skinAndPopularListsFillFromTheirEndpoints() {
        GridView newest = show(new SkinListFragment());
        waitFor("the board", () -> newest.getCount() > 0);
        // The newest board sorts by idx descending, so skin 20 comes first.
        assertTrue(item(newest, 0).getChar_img().endsWith("/images/skins/20.png"));

        GridView popular = show(new PopularSkinListFragment());
        waitFor("the popular board", () -> popular.getCount() > 0);
        assertEquals(Integer.valueOf(29), item(popular, 0).getGood());
    }

    @Test
    public void downloadAsksThenStoresOnOkOnly() {
        GridView grid = show(new SkinListFragment());
        waitFor("the board", () -> grid.getCount() > 1);
        // The test needs a row with good of 15 or less. In ContentServer's newest order, row 0 is
        // skin 20 (good 20) and row 1 is skin 19 (good 13), so this picks row 1.
        int plain = item(grid, 0).getGood() > 15 ? 1 : 0;
        AlertDialog dialog = clickAndGetDialog(grid, plain);
        assertEquals(activity.getString(R.string.dialog_download), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must store nothing.
        assertTrue(SkinDBHelper.Companion.getInstance(activity).select("").isEmpty());

        clickAndGetDialog(grid, plain).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SkinColumns stored = SkinDBHelper.Companion.getInstance(activity).select("").get(0);
        assertEquals(item(grid, plain).getChar_img(), stored.getChar_img());
        // The started activity must open the row just written.
        assertEquals((long) stored.getIdx(), startedIdx());
    }

    @Test
    public void popularSkinGoesThroughTheRewardedAd() {
        GridView grid = show(new BestSkinListFragment());
        waitFor("the board", () -> grid.getCount() > 0);
        AlertDialog dialog = clickAndGetDialog(grid, 0);
        // Row 0 of the best board, with good 29, asks through the ad dialog instead of the plain
        // one.
        assertEquals(activity.getString(R.string.dialog_ad_download), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The ad's callbacks arrive later on the main looper, so the test waits until a skin has
        // been stored.
        waitFor("the reward", () -> !SkinDBHelper.Companion.getInstance(activity).select("").isEmpty());
        assertEquals(item(grid, 0).getChar_img(), SkinDBHelper.Companion.getInstance(activity).select("").get(0).getChar_img());
        startedIdx();
    }

    @Test
    public void storedSkinOpensAndShowsItsBadgeAndProgress() throws Exception {
        GridView grid = show(new SkinListFragment());
        waitFor("the board", () -> grid.getCount() > 0);
        long idx = storeSkin(activity, item(grid, 0).getChar_img(), 0);
        SkinColumns row = SkinDBHelper.Companion.getInstance(activity).select((int) idx);
        row.setComplete(1);
        row.setProgress_img("progress.png");
        SkinDBHelper.Companion.getInstance(activity).write(row);
        MineImageLoader.Companion.getInstance().saveLocal(activity, Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888), "progress.png");

        // A freshly built cell for row 0 must show the completed badge and the saved progress
        // image.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ivComplete).getVisibility());
        assertNotNull(((ImageView) cell.findViewById(R.id.ivUserImage)).getDrawable());
        grid.performItemClick(null, 0, 0);
        assertEquals(idx, startedIdx());
    }

    @Test
    public void unreadableOrFailedRepliesLeaveTheGridEmpty() throws Exception {
        pointAt(exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            // Every path gets a body that isn't JSON; popularity paths also get status 500, and
            // the others get 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("popularity") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        GridView unreadable = show(new SkinListFragment());
        waitFor("the try again message", () -> activity.getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unreadable.getCount());

        // Clears the first fragment's toast, so the null check concerns only the second.
        ShadowToast.reset();
        GridView failed = show(new PopularSkinListFragment());
        // The failed reply leaves nothing to wait for, so the test sleeps and drains the main
        // looper before expecting an empty grid and no toast.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, failed.getCount());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
