/*
 * Drives the splash screen under Robolectric and checks what it leaves behind: the ad setup flag,
 * the time stored under KEY_ADS_SPACE, the DB_VERSION preference, the copied ubook table, and
 * ActivityMain as the next activity. Each launch test builds the splash and then waits in
 * waitForNext for the hand-off before it asserts. The ad-order test takes the interstitial's
 * content callback in hand so it can step the shown and dismissed events itself. The last test
 * reaches the database through Host alone, with no activity built.
 */
package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import interstitial.ContentCallback;

import app.database.BookDatabase;
import app.dialog.TaskRunnable;

import initialization.AdsInitializer;

import java.util.ArrayList;

import model.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Idles the main looper until the splash's startCount reaches 100, or until Host.waitFor gives
     * up after 10 s. Either way it returns the next started intent, which is null if nothing has
     * been started yet.
     */
    static Intent waitForNext(ActivitySplashScreen splash) throws InterruptedException {
        Host.waitFor(() -> splash.startCount == 100);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashShowsTheAdThenOpensMainWithTheBooks() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        assertTrue(AdsInitializer.getInstance().initialized);
        Intent next = waitForNext(splash);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.preferences.contains(splash.getString(R.string.KEY_ADS_SPACE)));
        // DB_VERSION reads 1 after launch; reCopyKeepsTheOlderCopysFlags sets it back to 0 so the
        // database is copied again.
        assertEquals(1, splash.getSharedPreferences("DB_VERSION", Context.MODE_PRIVATE).getInt("DB_VERSION", 0));
        ArrayList<Book> books = new ArrayList<>();
        BookDatabase.readBooks(new BookDatabase(splash).getReadableDatabase().rawQuery("SELECT * FROM ubook", null), books);
        assertEquals(5, books.size());
        assertEquals("The First Morning", books.get(0).title);
        assertEquals("paper001.mp3", books.get(0).link);
    }

    @Test
    public void mainOpensOnlyOnceTheAdIsDismissed() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Host.idle();
        // The splash's own callback is put aside and an empty one is set on the ad in its place,
        // so the shown and dismissed steps below happen only when the test calls the kept callback
        // directly.
        ContentCallback adCallback = splash.interstitialAd.contentCallback;
        splash.interstitialAd.setContentCallback(new ContentCallback() {
        });
        assertNull(waitForNext(splash));
        adCallback.onShown();
        assertTrue(splash.preferences.contains(splash.getString(R.string.KEY_ADS_SPACE)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        adCallback.onDismissed();
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineNoAdSetUpAndMainStillOpens() throws Exception {
        Host.offline();
        // AdsInitializer is a shared singleton that an earlier test may have set, so it is cleared
        // first; otherwise the assertFalse below could not tell whether the offline launch skipped
        // the ad setup.
        AdsInitializer.getInstance().initialized = false;
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Intent next = waitForNext(splash);
        assertFalse(AdsInitializer.getInstance().initialized);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reCopyKeepsTheOlderCopysFlags() {
        Host.database().getWritableDatabase().execSQL("UPDATE ubook SET like = '1', status = '1' WHERE _id = 2");
        // Zeroing DB_VERSION makes the next prepareDatabase treat the stored copy as older. The
        // like and status set on row 2 are expected to carry over to the new copy, while row 3
        // keeps its defaults.
        Host.context().getSharedPreferences("DB_VERSION", Context.MODE_PRIVATE).edit().putInt("DB_VERSION", 0).commit();
        Host.database();
        assertEquals("1/1", Host.flags("2"));
        assertEquals("0/0", Host.flags("3"));
    }
}
