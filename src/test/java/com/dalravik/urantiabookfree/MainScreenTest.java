/*
 * Exercises ActivityMain's navigation drawer under Robolectric. Each test opens the activity on a
 * prepared database, presses a drawer row with tap, and reads the fragment in container_body with
 * shown. Row 2 switches to settings, row 6 opens the store and row 7 raises the exit dialog. Once
 * the ad gap has passed, the screen change is held back until the interstitial is dismissed. To
 * reach these cases the tests read and set main.preferences and the interstitial's content
 * callback directly.
 */
package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import interstitial.ContentCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import screens.BooksFragment;
import screens.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ActivityMain main;
    DrawerLayout drawer;

    @Before
    public void open() {
        // The database is prepared before the activity starts so the books list has rows to lay
        // out on its first bind; the handle is closed straight away.
        Host.database().close();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Host.idle();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    /**
     * Opens the drawer without animation and idles so the list lays out. It then sends a down and
     * an up 50 ms apart at the vertical middle of the row's view, as a tap would. getChildAt
     * counts laid-out children, so row matches an adapter position only while the list shows from
     * its first item. computeScroll plus the last idle let the drawer finish closing before the
     * caller checks it.
     */
    void tap(int row) {
        drawer.openDrawer(GravityCompat.START, false);
        Host.idle();
        RecyclerView list = main.findViewById(R.id.drawerList);
        View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        Host.idle();
        drawer.computeScroll();
        Host.idle();
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    @Test
    public void drawerTapShowsTheScreenAndClosesTheDrawer() {
        assertTrue(shown() instanceof BooksFragment);
        assertTrue(((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).getHeight() > 0);
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.drawerList)).getAdapter().getItemCount());
        tap(2);
        assertEquals(2, main.selectedIndex);
        assertTrue(shown() instanceof SettingsFragment);
        assertEquals("Settings", main.getSupportActionBar().getTitle());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void adComesFirstOnceTheGapHasPassed() {
        String key = main.getString(R.string.KEY_ADS_SPACE);
        // A stored time of 0 puts the last ad far enough back that the gap counts as passed, so
        // the next tap is expected to show the ad first.
        main.preferences.edit().putLong(key, 0).commit();
        ContentCallback adCallback = main.interstitialAd.contentCallback;
        // The same swap as in LaunchTest: the real callback is held aside so the test can fire
        // onShown and onDismissed by hand. Until onDismissed, the books screen must stay.
        main.interstitialAd.setContentCallback(new ContentCallback() {
        });
        tap(2);
        assertTrue(shown() instanceof BooksFragment);
        adCallback.onShown();
        // onShown is expected to replace the 0 with a non-zero time under the same key.
        assertTrue(main.preferences.getLong(key, 0) > 0);
        adCallback.onDismissed();
        Host.idle();
        assertTrue(shown() instanceof SettingsFragment);
    }

    @Test
    public void exitDialogFromBackAndRowSeven() {
        tap(1);
        // On this screen, back raises the exit dialog. Its negative button must leave the activity
        // running on BooksFragment, while the positive button after row 7 finishes it.
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(shown() instanceof BooksFragment);
        assertFalse(main.isFinishing());
        tap(7);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeRowAndSearchAction() {
        tap(6);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/search"));
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(ActivitySearch.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
