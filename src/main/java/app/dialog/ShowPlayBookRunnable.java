/*
 * Swaps the play screen's loading indicator for the play/pause button, reaching the activity
 * through the given PrepareMediaRunnable's owner.
 */
package app.dialog;

import android.view.View;

import com.dalravik.urantiabookfree.ActivityPlayBook;

public final class ShowPlayBookRunnable implements Runnable
{
  public final ActivityPlayBook.PrepareMediaRunnable task;

  public ShowPlayBookRunnable(ActivityPlayBook.PrepareMediaRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    task.owner.loadingProgress.setVisibility(View.GONE);
    task.owner.playPauseButton.setVisibility(View.VISIBLE);
  }
}
