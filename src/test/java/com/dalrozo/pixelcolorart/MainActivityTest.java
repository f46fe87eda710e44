package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrozo.pixelcolorart.fragments.BestSkinListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {
    @Test
    public void opensWithTitleBestRowAndMySkinsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Pixel Color Art", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        View best = activity.findViewById(R.id.rlBest);
        assertEquals(View.VISIBLE, best.findViewById(R.id.ivSelect).getVisibility());
        assertEquals(View.GONE, best.findViewById(R.id.tvCount).getVisibility());
        assertTrue(texts(activity.findViewById(R.id.rlFolder)).contains("My Skins"));
    }

    @Test
    public void loadsCategoriesWithCountsAndFillsTheBestGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = activity.findViewById(R.id.llCategory);
        waitFor("category rows", () -> categories.getChildCount() == 3);
        assertEquals("0 / 6", ((TextView) categories.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof BestSkinListFragment);
        GridView grid = activity.findViewById(R.id.gvSkins);
        waitFor("best grid", () -> grid.getAdapter().getCount() > 0);
    }
}
