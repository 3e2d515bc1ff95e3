/*
 * Fills the splash screen's interstitial slot. A loaded ad is stored on ActivitySplashScreen with
 * a SplashAdDismissCallback attached. A failed load leaves the slot null, which TaskRunnable takes
 * as no ad, so it opens the main activity directly.
 */
package app.dialog;

import com.dalravik.urantiabookfree.ActivitySplashScreen;

import ads.AdLoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class SplashAdLoadCallback extends InterstitialLoadCallback
{
  public final ActivitySplashScreen screen;

  public SplashAdLoadCallback(ActivitySplashScreen screen)
  {
    this.screen = screen;
  }

  @Override
  public final void onLoadFailed(AdLoadError error)
  {
    screen.interstitialAd = null;
  }

    @Override
  public final void onLoaded(final Object ad)
  {
      screen.interstitialAd = (InterstitialAd) ad;
      // Attach before the splash can show the ad, so its exit paths reach openMainActivity.
      screen.interstitialAd.setContentCallback(new SplashAdDismissCallback(this));
  }
}
