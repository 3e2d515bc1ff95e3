/*
 * Plays one book in ActivityPlayBook against Robolectric's ShadowMediaPlayer, which is told that
 * the track at the archive URL lasts 600000 ms and prepares with no delay. The tests follow the
 * player through preparation, play, pause, seeking, buffering and completion. They also check that
 * leaving by back or by destroy takes the progress updater off the handler and releases the
 * player. start builds the activity from the link, text and title extras and keeps its controller,
 * so a test can drive the later lifecycle steps itself.
 */
package com.dalravik.urantiabookfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayBookTest {
    ActivityController<ActivityPlayBook> controller;

    ActivityPlayBook open() {
        // The activity is given only the file name paper001.mp3, so it is expected to hand the
        // player this full URL; media info registered under any other source would not match.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://archive.org/download/urantiabooks/paper001.mp3"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        return start();
    }

    ActivityPlayBook start() {
        Intent intent = new Intent(Host.context(), ActivityPlayBook.class)
                .putExtra("link", "paper001.mp3").putExtra("text", "One*Two*Three").putExtra("title", "The First Morning");
        controller = Robolectric.buildActivity(ActivityPlayBook.class, intent).setup();
        return controller.get();
    }

    /**
     * Reads back the drawable resource the play/pause button's background was created from, so the
     * tests can tell the button's states apart by id.
     */
    int icon(ActivityPlayBook book) {
        return shadowOf(book.playPauseButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsParagraphsPreparesPlaysSeeksAndRewinds() throws Exception {
        ActivityPlayBook book = open();
        assertEquals("The First Morning", book.getSupportActionBar().getTitle());
        // The '*' separators in the text extra are expected to become paragraph tags in the HTML
        // loaded into the web view.
        assertTrue(shadowOf(book.webView).getLastLoadData().data.contains("<p>One</p><p>Two</p><p>Three</p>"));
        // The test takes the play button turning visible as the sign that preparation is done, and
        // only then reads duration and the loading indicator.
        Host.waitFor(() -> book.playPauseButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, book.loadingProgress.getVisibility());
        assertEquals(600000, book.duration);

        book.playPauseButton.performClick();
        assertTrue(book.mediaPlayer.isPlaying());
        assertEquals(2131230881, icon(book));
        // Setting progress alone does not seek. The seek happens between the start- and
        // stop-tracking calls, and progress 50 lands at 300 s, half of the 600 s track.
        book.seekBar.setProgress(50);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(book.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(book.seekBar);
        seek.onStopTrackingTouch(book.seekBar);
        Host.idle();
        assertEquals(300, book.mediaPlayer.getCurrentPosition() / 1000);
        // With no drag under way, the progress updater is expected to move the bar back to the
        // player's position, 300000 of 600000 ms, so the 0 set here reads 50 after idling.
        book.seekBar.setProgress(0);
        Host.idle();
        assertEquals(50, book.seekBar.getProgress());
        // The buffering percentage goes straight to the secondary progress: 70 in, 70 out.
        book.onBufferingUpdate(book.mediaPlayer, 70);
        assertEquals(70, book.seekBar.getSecondaryProgress());

        book.playPauseButton.performClick();
        assertFalse(book.mediaPlayer.isPlaying());
        assertEquals(2131230882, icon(book));
        // Playback resumes here. Completion is then expected to rewind to 0 and show the same icon
        // as pause.
        book.playPauseButton.performClick();
        shadowOf(book.mediaPlayer).invokeCompletionListener();
        Host.idle();
        assertEquals(0, book.mediaPlayer.getCurrentPosition());
        assertEquals(2131230882, icon(book));

        book.onBackPressed();
        assertTrue(book.isFinishing());
        // Once back has finished the activity, no progressUpdater run may be left pending on the
        // handler.
        assertFalse(book.handler.hasCallbacks(book.progressUpdater));
    }

    @Test
    public void backDuringPrepareOrDestroyWithoutBackReleasesThePlayer() throws Exception {
        // entered opens when the player first asks the provider for media info. stream keeps that
        // call blocked until the test lets it go, so back is pressed while preparation is still
        // stuck.
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch stream = new CountDownLatch(1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            entered.countDown();
            try {
                stream.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return new ShadowMediaPlayer.MediaInfo(600000, 0);
        });
        ActivityPlayBook loading = start();
        entered.await();
        loading.onBackPressed();
        stream.countDown();
        Host.waitFor(() -> loading.playPauseButton.getVisibility() == View.VISIBLE);
        // Even with back pressed mid-preparation, the player must end in END, the state that
        // release leaves it in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loading.mediaPlayer).getState());

        // The provider set above still answers here. Both latches are already at zero, so
        // countDown does nothing and await returns at once with the same 600 s info.
        ActivityPlayBook book = open();
        Host.waitFor(() -> book.playPauseButton.getVisibility() == View.VISIBLE);
        book.playPauseButton.performClick();
        // Pause, stop and destroy with no back press must still remove the updater and release the
        // player.
        controller.pause().stop().destroy();
        assertFalse(book.handler.hasCallbacks(book.progressUpdater));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(book.mediaPlayer).getState());
    }

    @Test
    public void offlinePlayShowsTheHintAndLeavesThePlayerAlone() {
        Host.offline();
        ActivityPlayBook book = open();
        assertEquals(View.GONE, book.adContainer.getVisibility());
        book.playPauseButton.performClick();
        assertEquals(book.getString(R.string.hint_connect), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        assertFalse(book.mediaPlayer.isPlaying());
        // Duration stays 0 because the offline tap shows hint_connect and no preparation is
        // expected to have run.
        assertEquals(0, book.duration);
    }
}
