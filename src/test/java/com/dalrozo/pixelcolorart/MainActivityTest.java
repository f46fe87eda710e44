/*
 * Robolectric tests of MainActivity's side panel and content area against the shared content
 * server. The Best row starts selected and shows its label. Category rows load with
 * completed-of-total counts. Tapping a category swaps the content fragment to that category and
 * moves the selection mark. The completed figure comes from rows marked complete in the skins
 * database.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrozo.pixelcolorart.fragments.BestSkinListFragment;
import com.dalrozo.pixelcolorart.fragments.CategorySkinListFragment;
import com.dalrozo.pixelcolorart.models.CategoryData;
import com.dalrozo.pixelcolorart.models.SkinColumns;
import com.dalrozo.pixelcolorart.models.SkinDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestCase {
    @Test
    public void opensWithTitleBestRowAndMySkinsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title is compared as literal text, so changing that string breaks this test.
        assertEquals("Pixel Color Art", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        View best = activity.findViewById(R.id.rlBest);
        // ivSelect marks the selected row. In the Best row, tvCount shows a label instead of a
        // count.
        assertEquals(View.VISIBLE, best.findViewById(R.id.ivSelect).getVisibility());
        TextView word = best.findViewById(R.id.tvCount);
        assertEquals(View.VISIBLE, word.getVisibility());
        assertEquals("Best", word.getText().toString());
        // texts collects all visible text under the folder row, so the label is found wherever it
        // sits in that row.
        assertTrue(texts(activity.findViewById(R.id.rlFolder)).contains("My Skins"));
    }

    @Test
    public void loadsCategoriesWithCountsAndFillsTheBestGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        // Rows are added only after the server's reply, which here holds three categories, hence
        // the wait.
        waitFor("category rows", () -> categories.getChildCount() == 3);
        // The format is completed / total. With an empty database, the first category reads 0 of
        // its 6.
        assertEquals("0 / 6", ((TextView) categories.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof BestSkinListFragment);
        GridView grid = activity.findViewById(R.id.gvSkins);
        waitFor("best grid", () -> grid.getAdapter().getCount() > 0);
    }

    @Test
    public void tappingACategoryShowsItsSkinsAndMovesTheHighlight() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        waitFor("category rows", () -> categories.getChildCount() == 3);
        View row = categories.getChildAt(1);
        // The row's tag holds the CategoryData it was built from, which gives the expected
        // category idx below.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategorySkinListFragment shown = (CategorySkinListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(((CategoryData) row.getTag()).getIdx().intValue(), shown.getCategoryIdx());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelect).getVisibility());
        // The old mark becomes INVISIBLE rather than GONE, so the Best row keeps its layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rlBest).findViewById(R.id.ivSelect).getVisibility());
        waitFor("the category's skins", () -> shown.getAdapter().getCount() > 0);
        // Every item shown must belong to the tapped category.
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            assertEquals(shown.getCategoryIdx(), shown.getAdapter().getItem(i).getCategory_idx().intValue());
        }
    }

    @Test
    public void completedSkinsCountInTheirCategoryRow() throws Exception {
        // The skin is stored under category idx 1. It is expected to count in the first row, so
        // this test assumes the first served category has idx 1.
        long idx = storeSkin(RuntimeEnvironment.getApplication(), "done.png", 1);
        SkinColumns row = SkinDBHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).select((int) idx);
        // A freshly stored row is not complete, as the 0 / 6 above shows. Only after complete is
        // set to 1 does it add to the count.
        row.setComplete(1);
        SkinDBHelper.Companion.getInstance(RuntimeEnvironment.getApplication()).write(row);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        waitFor("category rows", () -> categories.getChildCount() == 3);
        assertEquals("1 / 6", ((TextView) categories.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
    }
}
