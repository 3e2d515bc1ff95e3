/*
 * Runs one of two jobs chosen by kind. Kind 0 finishes the splash progress, then shows the loaded
 * interstitial or opens the main activity. Any other kind executes a DeferredTask with true. The
 * payload must match the kind, because each branch casts it.
 */
package app.dialog;

import com.dalravik.urantiabookfree.ActivitySplashScreen;

import deferred.DeferredTask;

public final class TaskRunnable implements Runnable
{
  public final int kind;
  public final Object payload;

  public TaskRunnable(int kind, Object payload)
  {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run()
  {
    // kind 0: splash progress, any other kind: deferred task
    switch (kind)
    {
      case 0:
        final ActivitySplashScreen.SplashProgressTask task =
            (ActivitySplashScreen.SplashProgressTask) payload;

        // Drives startCount straight to 100 in one pass; a count already above 100 is left as is,
        // fails the check below, and neither branch runs.
        while (task.owner.startCount < 100)
        {
          task.owner.startCount ++;
        }

        if (task.owner.startCount == 100)
        {
          // With an ad, openMainActivity is left to SplashAdDismissCallback.
          if (task.owner.interstitialAd != null)
          {
            task.owner.interstitialAd.show(task.owner);
          }

          else
          {
            task.owner.openMainActivity();
          }
        }
        break;

      default:
        ((DeferredTask) payload).execute(true);
        break;
    }
  }
}
