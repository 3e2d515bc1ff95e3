/*
 * Dialog button handler that reopens the main activity's fragment at index 0, whichever button was
 * pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dalravik.urantiabookfree.ActivityMain;

public final class RetryClickListener implements
    DialogInterface.OnClickListener
{
  public final ActivityMain activity;

  public RetryClickListener(ActivityMain activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.showFragment(0);
  }
}
