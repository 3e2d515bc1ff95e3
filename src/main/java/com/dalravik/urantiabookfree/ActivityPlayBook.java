/*
 * Shows one text in a WebView and streams its audio with a play/pause button and a seek bar.
 * onCreate turns the '*'-separated text extra into HTML paragraphs and builds the audio URL from
 * the link extra. When a network is connected, it prepares the MediaPlayer on a background thread
 * through PrepareMediaRunnable, which then posts ShowPlayBookRunnable to the UI thread.
 * ProgressUpdateRunnable moves the seek bar every 100 ms through the shared handler. Up, Back and
 * onDestroy share prepareTask's monitor and the preparing and released flags with that thread, so
 * the player is not released during prepare().
 */
package com.dalravik.urantiabookfree;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.dialog.BannerSetupRunnable;
import app.dialog.PlayPauseClickListener;
import app.dialog.ShowPlayBookRunnable;


@SuppressWarnings("NullableProblems")
public class ActivityPlayBook extends BannerActivity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener {

	// Info
	public String audioUrl;
	public WebView webView;
	/**
	 * Position in ms that onCompletion seeks back to.
	 */
	public static final int initialPosition = 0;
	public LinearLayout playerContainer;

	// Media player
	public MediaPlayer mediaPlayer;
	/**
	 * Set under prepareTask's lock once a teardown has begun; the player is released only once.
	 */
	public boolean released;
	public Button playPauseButton;
	public SeekBar seekBar;
	public ProgressBar loadingProgress;
	/**
	 * Bound to the looper of the thread that builds the activity, so progressUpdater runs on the
	 * UI thread.
	 */
	public final Handler handler = new Handler();
	/**
	 * Duration in ms, set in onPrepared. While it stays 0, a seek does not restart progress
	 * updates.
	 */
	public int duration;

	// Prepare media
	public final PrepareMediaRunnable prepareTask = new PrepareMediaRunnable();

	// Progress update
	public final ProgressUpdateRunnable progressUpdater = new ProgressUpdateRunnable();

	public final class PrepareMediaRunnable implements Runnable {
		public final ActivityPlayBook owner = ActivityPlayBook.this;
		/**
		 * True from the thread's start until prepare() returns; a teardown meanwhile leaves the
		 * release to this runnable, so the player is not released under prepare().
		 */
		public boolean preparing;

		@Override
		public void run() {
			// This runs on the background thread, so view changes are posted to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					playPauseButton.setVisibility(View.GONE);
					loadingProgress.setVisibility(View.VISIBLE);
				}
			});

			// Errors from setDataSource or prepare are only printed; the lock block and
			// ShowPlayBookRunnable still run.
			try {
				mediaPlayer.setDataSource(audioUrl);
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Uses the same monitor as the teardowns, so whichever side finishes second sees the
			// other's flag and releases the player.
			synchronized (this) {
				preparing = false;
				if (released) {
					mediaPlayer.release();
				}
			}

			runOnUiThread(new ShowPlayBookRunnable(this));
		}
	}

	public final class ProgressUpdateRunnable implements Runnable {
		@Override
		public void run() {
			// Works in whole seconds: 45.9 s of 180 s gives 45 / 180 * 100 = 25. A total under one
			// second gives 0 / 0, which is NaN, and intValue turns that into 0.
			long totalDuration = mediaPlayer.getDuration();
			long currentDuration = mediaPlayer.getCurrentPosition();

			long totalDurationInSeconds = ((int) (totalDuration / 1000));
			long currentDurationInSeconds = ((int) (currentDuration / 1000));

			double currentSeconds = (double) currentDurationInSeconds;
			double totalDurationSeconds = (double) totalDurationInSeconds;

			double progress = Double.valueOf((currentSeconds / totalDurationSeconds) * 100).intValue();
			seekBar.setProgress((int) progress);

			// Reposts itself every 100 ms until removed with removeCallbacks.
			handler.postDelayed(this, 100);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features are requested before super.onCreate and setContentView.
		getDelegate().requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_book);

		webView = (WebView) findViewById(R.id.webView);
		playPauseButton = (Button) findViewById(R.id.ButtonTestPlayPause);
		loadingProgress = (ProgressBar) findViewById(R.id.progressBar);
		seekBar = (SeekBar) findViewById(R.id.SeekBarTestPlay);
		adContainer = (FrameLayout) findViewById(R.id.container_ads);
		playerContainer = (LinearLayout) findViewById(R.id.playerContainer);

		Toolbar toolbar = (Toolbar) findViewById(R.id.detailstoolbar);
		getDelegate().setSupportActionBar(toolbar);

		// Read the extras
		Bundle extras = getIntent().getExtras();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (extras != null) {
                getSupportActionBar().setTitle(extras.getString("title"));
            }
        }

		 String text = "";
		 String urlAudio = "";

		 if (extras != null) {
		 text = extras.getString("text");
		 urlAudio = extras.getString("link");
		 }

		if (text != null) {
			// Each '*' starts a new paragraph, so 'a*b*c' gives <p>a</p><p>b</p><p>c</p>. split
			// drops trailing empty pieces.
			String[] delims = text.split("\\*");
			StringBuilder output = new StringBuilder("<p>");
			output.append(delims[0]);
			for (int i = 1; i < delims.length - 1; i++) {
				output.append("</p><p>").append(delims[i]);
			}
			if (delims.length > 1) {
				output.append("</p><p>").append(delims[delims.length - 1]);
			}
			output.append("</p>");
			final String htmlString = "<html><body style=\"text-align:justify;font-size: large;\">" + output + "</body></html>";
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

			webView.loadData(htmlString, "text/html; charset=UTF-8", "utf-8");
        }
		// ***********Player********
		this.audioUrl = "https://archive.org/download/urantiabooks/" + urlAudio;
		// The bar shows a percentage, and a full 100 is clamped to 99.
		seekBar.setMax(99);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);

		// Preparation and seeking are set up only when a network is connected. Otherwise the player is
		// never prepared and only the ad container is hidden.
		if (NetworkCheck.isConnected(ActivityPlayBook.this)) {
			Context context = playerContainer.getContext();
			int toastDuration = Toast.LENGTH_LONG;

			String loadingString = getString(R.string.loading);
			Toast toast = Toast.makeText(context, loadingString, toastDuration);

			// Set the toast to display at top center of the screen
			toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();

			// Set before the thread starts, so a teardown right afterwards already sees
			// preparation in progress.
			prepareTask.preparing = true;
			new Thread(prepareTask).start();

			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					// Updates stop while the user drags so they do not move the thumb.
					handler.removeCallbacks(progressUpdater);
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					handler.removeCallbacks(progressUpdater);
					// Seeks in whole seconds. For example, progress 50 of a 181500 ms track gives
					// 181 s, then 90.5, truncated to 90, so it seeks to 90000 ms.
					int totalDuration = mediaPlayer.getDuration();
					int currentPosition = (int) (seekBar.getProgress() / 100.0 * (totalDuration / 1000));

					mediaPlayer.seekTo(currentPosition * 1000);

					// update timer progress again
					if (duration > 0) {
						handler.postDelayed(progressUpdater, 100);
					}
				}
			});

		} else {
			adContainer.setVisibility(View.GONE);
		}

		// Set even offline, when the player is never prepared.
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			// While preparation runs, only released is set, and PrepareMediaRunnable releases the
			// player once prepare returns.
			handler.removeCallbacks(progressUpdater);
			synchronized (prepareTask) {
				released = true;
				if (!prepareTask.preparing) {
					mediaPlayer.stop();
					mediaPlayer.release();
				}
			}
            finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public void onBackPressed() {
		// The superclass handles Back first; the teardown then runs under the same lock as Up.
		super.onBackPressed();
		handler.removeCallbacks(progressUpdater);
		synchronized (prepareTask) {
			released = true;
			if (!prepareTask.preparing) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		}
		finish();
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// The buffered percent goes to the secondary progress on the bar's 0 to 99 scale.
		seekBar.setSecondaryProgress(percent);
	}

	public void onPrepared(MediaPlayer mp) {
		// The duration becomes known here, and the banner is set up only after preparation.
		duration = mp.getDuration();
		Context context = playerContainer.getContext();
		int toastDuration = Toast.LENGTH_LONG;

		String loadingString = getString(R.string.loaded);
		Toast toast = Toast.makeText(context, loadingString, toastDuration);

		// Set the toast to display at top center of the screen
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();

		adContainer.post(new BannerSetupRunnable(this));
	}

	@Override
	public void onDestroy() {
		// Rotation or the system may destroy the activity without the back or Up teardown.
		handler.removeCallbacks(progressUpdater);
		// Releases only if no earlier teardown did and prepare is not running. released is set in
		// every case, so a running prepare thread releases the player itself.
		synchronized (prepareTask) {
			if (!released && !prepareTask.preparing) {
				mediaPlayer.release();
			}
			released = true;
		}
		if (adManager != null) {
			adManager.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adManager != null) {
			adManager.resume();
		}
	}

	@Override
	public void onPause() {
		if (adManager != null) {
			adManager.pause();
		}
		super.onPause();
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		// Shows the play icon again and returns the player to initialPosition.
		playPauseButton.setBackgroundResource(R.drawable.ic_play);
		arg0.seekTo(initialPosition);
	}

}
