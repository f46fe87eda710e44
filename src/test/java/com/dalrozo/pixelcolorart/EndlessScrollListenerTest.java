/*
 * Unit tests of EndlessScrollListener driven only through onScroll, with a threshold of 5. The
 * onLoadMore stub records each requested page and returns true, which keeps the listener waiting
 * until the list grows.
 */
package com.dalrozo.pixelcolorart;

import static org.junit.Assert.assertEquals;

import com.dalrozo.pixelcolorart.components.EndlessScrollListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EndlessScrollListenerTest {
    final List<Integer> asked = new ArrayList<>();
    final EndlessScrollListener listener = new EndlessScrollListener(5) {
        @Override
        public boolean onLoadMore(int page, int totalItemsCount) {
            asked.add(page);
            return true;
        }
    };

    @Test
    public void asksOnceForEachNextPageAtTheEndOfTheGrid() {
        listener.onScroll(null, 0, 0, 0);
        // The list grows from 0 to 30, so page 1 counts as loaded. Items 0 to 8 shown plus 5 reach
        // only 14, short of 30.
        listener.onScroll(null, 0, 9, 30);
        assertEquals(List.of(), asked);
        // 18 + 9 + 5 = 32 reaches 30, so page 2 is requested. The next scroll adds nothing because
        // loading is now true.
        listener.onScroll(null, 18, 9, 30);
        listener.onScroll(null, 21, 9, 30);
        assertEquals(List.of(2), asked);
        // Growing to 33 ends the wait. 21 + 9 + 5 = 35 is already past the end, so page 3 is
        // requested at once.
        listener.onScroll(null, 21, 9, 33);
        assertEquals(List.of(2, 3), asked);
    }

    @Test
    public void startsOverWhenTheListIsReloaded() {
        listener.onScroll(null, 0, 9, 6);
        // Dropping to 0 items resets the page count. The earlier request for page 2 was left
        // waiting, so growing back to 6 makes page 2 the next request again.
        listener.onScroll(null, 0, 0, 0);
        listener.onScroll(null, 0, 6, 6);
        assertEquals(List.of(2, 2), asked);
    }
}
