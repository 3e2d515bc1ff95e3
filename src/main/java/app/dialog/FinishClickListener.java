/*
 * Dialog button handler that finishes the main activity; which is ignored, so every button does
 * the same.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dalravik.urantiabookfree.ActivityMain;

public final class FinishClickListener implements
    DialogInterface.OnClickListener
{
  public final ActivityMain activity;

  public FinishClickListener(ActivityMain activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
}
