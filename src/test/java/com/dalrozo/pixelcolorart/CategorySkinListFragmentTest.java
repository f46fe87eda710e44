/*
 * Robolectric tests for CategorySkinListFragment hosted in a bare AppCompatActivity. They check
 * that the category argument survives recreation of the activity, that an unreadable or
 * unreachable server ends the progress view with an empty grid, and that confirming a download
 * stores the skin with its category. An item with more than three goods gets the ad-download
 * dialog and is stored only after the rewarded ad. Other items are stored on confirmation and
 * MinePixelsActivity is started. add hosts the fragment, show also waits for its skins, and
 * downloadAt taps an item and confirms the dialog.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrozo.pixelcolorart.fragments.CategorySkinListFragment;
import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinData;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class CategorySkinListFragmentTest extends AppTestCase {
    /**
     * Kept so that tests can recreate the activity and read which activity it started.
     */
    ActivityController<AppCompatActivity> controller;

    CategorySkinListFragment add(int categoryIdx) {
        // setup drives the activity to resumed, so that commitNow can attach the fragment straight
        // away.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CategorySkinListFragment fragment = new CategorySkinListFragment();
        Bundle arguments = new Bundle();
        // The category idx goes in as a fragment argument, and the recreation test expects it to
        // come back unchanged.
        arguments.putInt(CategorySkinListFragment.Companion.getCATEGORY_IDX(), categoryIdx);
        fragment.setArguments(arguments);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    CategorySkinListFragment show(int categoryIdx) {
        CategorySkinListFragment fragment = add(categoryIdx);
        waitFor("the category's skins", () -> fragment.getAdapter().getCount() > 0);
        return fragment;
    }

    int positionOf(CategorySkinListFragment fragment, boolean popular) {
        // Returns the first position whose popularity matches the flag, where popular means goods
        // above 3. For example, goods of 5 counts as popular and 3 does not.
        for (int i = 0; ; i++) if ((fragment.getAdapter().getItem(i).getGood() > 3) == popular) return i;
    }

    void downloadAt(CategorySkinListFragment fragment, int position, int expectedMessage) {
        // The click opens an AlertDialog whose message tells which download path follows. Its
        // positive button confirms the download.
        fragment.getGvSkins().performItemClick(null, position, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(fragment.getString(expectedMessage), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void keepsItsCategoryWhenTheActivityIsRecreated() {
        show(2);
        // recreate destroys and rebuilds the activity, so the restored fragment is a new object
        // that has to be found through its container.
        controller.recreate();
        CategorySkinListFragment restored = (CategorySkinListFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, restored.getCategoryIdx());
        waitFor("the category's skins", () -> restored.getAdapter().getCount() > 0);
        assertEquals(Integer.valueOf(2), restored.getAdapter().getItem(0).getCategory_idx());
    }

    @Test
    public void unreadableOrLostRepliesEndTheWait() throws Exception {
        // A 200 reply whose body is not JSON covers the unreadable case.
        pointAt(exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        for (boolean lost : new boolean[]{false, true}) {
            if (lost) {
                // Binding a socket and closing it at once gives a port with nothing listening,
                // which covers the lost-reply case.
                ServerSocket closed = new ServerSocket(0);
                closed.close();
                System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
            }
            CategorySkinListFragment fragment = add(2);
            // The progress layout turning GONE shows the load has ended. The grid must then be
            // empty in both passes.
            waitFor("the progress to end", () -> fragment.getRlProgress().getVisibility() == View.GONE);
            assertEquals(0, fragment.getAdapter().getCount());
        }
    }

    @Test
    public void downloadStoresTheSkinWithItsCategory() {
        CategorySkinListFragment fragment = show(2);
        SkinData plain = fragment.getAdapter().getItem(positionOf(fragment, false));
        downloadAt(fragment, positionOf(fragment, false), R.string.dialog_download);
        // idle runs whatever main-thread work the confirmation queued before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty filter reads the stored rows. setUpServer gave this test a new database, so the
        // downloaded skin is the first row.
        SkinColumns stored = SkinDBHelper.Companion.getInstance(controller.get()).select("").get(0);
        assertEquals(plain.getImage(), stored.getChar_img());
        assertEquals(Integer.valueOf(2), stored.getCategory_idx());
        assertEquals(MinePixelsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popularSkinIsStoredAfterTheRewardedAd() {
        CategorySkinListFragment fragment = show(2);
        SkinData popular = fragment.getAdapter().getItem(positionOf(fragment, true));
        downloadAt(fragment, positionOf(fragment, true), R.string.dialog_ad_download);
        // The reward arrives asynchronously, so the test polls for the row instead of idling once.
        waitFor("the reward", () -> !SkinDBHelper.Companion.getInstance(controller.get()).select("").isEmpty());
        List<SkinColumns> rows = SkinDBHelper.Companion.getInstance(controller.get()).select("");
        assertEquals(popular.getImage(), rows.get(0).getChar_img());
    }
}
