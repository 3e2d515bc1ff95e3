/*
 * Play/pause handler for ActivityPlayBook that reads the shared media player's state, pauses or
 * starts it, and sets the button icon to match. After each tap the icon shows the action the next
 * tap will take.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.dalravik.urantiabookfree.ActivityPlayBook;
import com.dalravik.urantiabookfree.R;
import com.dalravik.urantiabookfree.NetworkCheck;

/**
 * Toggles playback when a network is connected; otherwise only a hint dialog is shown.
 */
public final class PlayPauseClickListener implements
    View.OnClickListener
{
  public final ActivityPlayBook playBook;

  public PlayPauseClickListener(ActivityPlayBook playBook)
  {
    this.playBook = playBook;
  }

  @Override
  public final void onClick(View v)
  {
    if (NetworkCheck.isConnected(playBook))
    {
      if (playBook.mediaPlayer.isPlaying())
      {
        playBook.mediaPlayer.pause();
        playBook.playPauseButton.setBackgroundResource(R.drawable.ic_play);
      }

      else
      {
        playBook.mediaPlayer.start();
        playBook.playPauseButton.setBackgroundResource(R.drawable.ic_pause);

        // Progress updates are scheduled only when a positive duration is known; the first update
        // runs 100 ms after playback starts.
        if (playBook.duration > 0)
        {
          playBook.handler.postDelayed(playBook.progressUpdater, 100);
        }
      }
    }

    else
    {
      // The hint dialog's single button has an empty listener, so tapping it only closes the
      // dialog.
      AlertDialog.Builder builder = new AlertDialog.Builder(playBook);

      builder
        .setMessage(R.string.hint_connect)
        .setPositiveButton(
            R.string.yes,
            new NoOpClickListener());

      builder.show();
    }
  }
}
