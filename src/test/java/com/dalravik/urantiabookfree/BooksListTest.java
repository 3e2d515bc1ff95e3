/*
 * Runs ActivityMain against Host's database and checks the books list: five rows with their titles
 * and papers, favourite and play toggles that write both flags back and swap their icons, and a
 * row tap that opens ActivityPlayBook with that book's link, title and text.
 */
package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooksListTest {
    ActivityMain main;

    @Before
    public void open() {
        Host.database().close();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Host.idle();
    }

    View row(int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Measured and laid out by hand at 320 by 2000 so the rows exist as children; the list
        // sits at the top, so a child index equals its adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getChildAt(position);
    }

    int icon(int position, int id) {
        // Tells the icons apart by the resource id their background drawable was created from.
        return shadowOf(row(position).findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsTheBooksFromTheDatabase() {
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Rivers and Stones", ((TextView) row(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Paper 2", ((TextView) row(1).findViewById(R.id.tv_paper)).getText().toString());
    }

    @Test
    public void favouriteAndReadTogglesWriteTheDatabaseAndFlipBack() {
        assertEquals(2131230978, icon(1, R.id.imv_favorite));
        row(1).findViewById(R.id.imv_favorite).performClick();
        // Host.flags gives the favourite and status flags of book "2", the second row. The
        // favourite click sets the first flag and the play click the second, and clicking each
        // again clears it.
        assertEquals("1/0", Host.flags("2"));
        assertEquals(2131230902, icon(1, R.id.imv_favorite));
        row(1).findViewById(R.id.imv_play).performClick();
        assertEquals("1/1", Host.flags("2"));
        assertEquals(2131230843, icon(1, R.id.imv_play));
        row(1).findViewById(R.id.imv_favorite).performClick();
        row(1).findViewById(R.id.imv_play).performClick();
        assertEquals("0/0", Host.flags("2"));
        assertEquals(2131230977, icon(1, R.id.imv_play));
    }

    @Test
    public void rowTapOpensTheReader() {
        row(2).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPlayBook.class.getName(), intent.getComponent().getClassName());
        assertEquals("paper003.mp3", intent.getStringExtra("link"));
        assertEquals("The Night Garden", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("text").startsWith("Moths circled"));
    }
}
