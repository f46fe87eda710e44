/*
 * Robolectric tests of the My Skins grid, reached through MainActivity's folder row. An empty
 * database shows the no-data label. Stored rows are listed newest first: the row stored last
 * carries the new badge, and the finished row carries the complete badge and its progress image.
 * Deleting asks for confirmation through an AlertDialog, then removes the row from both the
 * database and the grid.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MySkinListFragmentTest extends AppTestCase {
    MainActivity activity;

    GridView openMySkins() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle lets the switch to the My Skins content finish before gvSkins is looked up.
        activity.findViewById(R.id.rlFolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.gvSkins);
    }

    @Test
    public void showsTheEmptyLabelWithNoStoredSkins() {
        GridView grid = openMySkins();
        assertEquals(0, grid.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoMyData).getVisibility());
    }

    @Test
    public void showsStoredSkinsNewestFirstWithBadgesAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SkinDBHelper db = SkinDBHelper.Companion.getInstance(context);
        // storeSkin returns a long idx, but select takes an Int, hence the cast.
        SkinColumns done = db.select((int) storeSkin(context, "done.png", 0));
        done.setComplete(1);
        done.setProgress_img("progress.png");
        db.write(done);
        // A real file named progress.png lets the completed item load the saved layer as its
        // picture.
        MineImageLoader.Companion.getInstance().saveLocal(context, Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888), "progress.png");
        // Stored second, so newest-first order is expected to put it at position 0.
        storeSkin(context, "new.png", 0);

        GridView grid = openMySkins();
        assertEquals(2, grid.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoMyData).getVisibility());
        View newest = grid.getAdapter().getView(0, null, grid);
        // The row stored last shows the new badge and no complete badge.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ivNew).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.ivComplete).getVisibility());
        View complete = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, complete.findViewById(R.id.ivComplete).getVisibility());
        assertEquals(View.INVISIBLE, complete.findViewById(R.id.ivNew).getVisibility());
        // The saved progress file gives the completed item a drawable.
        assertNotNull(((ImageView) complete.findViewById(R.id.ivUserImage)).getDrawable());

        assertEquals(View.VISIBLE, newest.findViewById(R.id.tvDelete).getVisibility());
        // Deleting goes through a confirmation dialog, and only its positive button removes the
        // row.
        newest.findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_delete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the main-thread work queued by the deletion before the database and grid are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.select("").size());
        assertEquals(1, grid.getCount());
        // The remaining item is the completed row.
        assertEquals("done.png", ((SkinColumns) grid.getAdapter().getItem(0)).getChar_img());
    }
}
