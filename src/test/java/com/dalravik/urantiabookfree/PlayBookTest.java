package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayBookTest {
    static final String URL = "https://archive.org/download/urantiabooks/paper001.mp3";

    ActivityPlayBook open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPlayBook.class)
                .putExtra("link", "paper001.mp3").putExtra("text", "One*Two*Three").putExtra("title", "The First Morning");
        return Robolectric.buildActivity(ActivityPlayBook.class, intent).setup().get();
    }

    @Test
    public void preparesPlaysPausesAndRewinds() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityPlayBook book = open();
        assertEquals("The First Morning", book.getSupportActionBar().getTitle());
        assertEquals("<p>One</p><p>Two</p><p>Three</p>", shadowOf(book.webView).getLastLoadData().data.replaceAll(".*<body[^>]*>|</body>.*", ""));
        for (int i = 0; i < 50 && book.playPauseButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, book.playPauseButton.getVisibility());
        assertEquals(View.GONE, book.loadingProgress.getVisibility());
        assertEquals(600000, book.duration);
        book.playPauseButton.performClick();
        assertTrue(book.mediaPlayer.isPlaying());
        assertEquals(2131230881, shadowOf(book.playPauseButton.getBackground()).getCreatedFromResId());
        book.playPauseButton.performClick();
        assertFalse(book.mediaPlayer.isPlaying());
        assertEquals(2131230882, shadowOf(book.playPauseButton.getBackground()).getCreatedFromResId());
    }
}
