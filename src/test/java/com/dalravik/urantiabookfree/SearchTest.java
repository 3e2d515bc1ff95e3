/*
 * Runs ActivitySearch over the prepared five-book database. It types queries into the toolbar's
 * SearchView and reads back the result line and the adapter count. It also checks how the banner
 * is sized and placed, and that it is left out when offline.
 */
package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    ActivitySearch open() {
        Host.database().close();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        Host.idle();
        return search;
    }

    /**
     * The result text is cleared first, so the wait ends only when the new query writes its own
     * line; otherwise the previous result would satisfy the condition at once. setQuery with false
     * changes the text without submitting it. The returned string is the line and the adapter
     * count joined by a space.
     */
    String query(ActivitySearch search, String text) throws InterruptedException {
        search.textView.setText("");
        SearchView view = (SearchView) ((Toolbar) search.findViewById(R.id.detailstoolbar)).getMenu().findItem(R.id.action_search).getActionView();
        view.setQuery(text, false);
        Host.waitFor(() -> search.textView.getText().length() > 0);
        return search.textView.getText() + " " + search.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void queriesNarrowTheBooks() throws Exception {
        ActivitySearch search = open();
        assertEquals(5, search.books.size());
        // THE and the give the same three books, so matching ignores case. An empty query gives 0
        // results.
        assertEquals("You have 3 results 3", query(search, "THE"));
        assertEquals("You have 1 results 1", query(search, "the night"));
        assertEquals("You have 0 results 0", query(search, ""));
        assertEquals("You have 3 results 3", query(search, "the"));
    }

    @Test
    public void bannerTakesTheContainersWidthInDp() {
        ActivitySearch search = open();
        AdManager banner = (AdManager) search.adContainer.getChildAt(0);
        assertSame(search.adManager, banner);
        float density = search.getResources().getDisplayMetrics().density;
        // The expected width is the container's pixel width divided by the density and cut to an
        // int: for example, 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
        assertEquals((int) (search.adContainer.getWidth() / density), banner.adSize.widthDp);
        assertEquals(search.getString(R.string.banner_ad_unit_id), banner.adUnitId);
        assertTrue(banner.loaded);
    }

    @Test
    public void offlineTheBannerIsHidden() {
        Host.offline();
        ActivitySearch search = open();
        assertEquals(View.GONE, search.adContainer.getVisibility());
        assertNull(search.adManager);
    }
}
