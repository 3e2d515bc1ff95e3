package app.dialog;

import android.content.SharedPreferences;

import interstitial.ContentCallback;

import com.dalravik.urantiabookfree.R;

/**
 * Splash ad content callback; every path clears interstitialAd before leaving the splash.
 */
public final class SplashAdDismissCallback extends ContentCallback
{
  public final SplashAdLoadCallback parent;

  public SplashAdDismissCallback(SplashAdLoadCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onDismissed()
  {
    parent.screen.interstitialAd = null;
    // Leave the splash only after the ad reference is gone.
    parent.screen.openMainActivity();
  }

  @Override
  public final void onShown()
  {
    // Remember when the ad was shown so the next one can be spaced out
    final SharedPreferences.Editor editor = parent.screen.preferences.edit();
    editor.putLong(
        parent.screen.getString(R.string.KEY_ADS_SPACE),
        System.currentTimeMillis());
    editor.apply();
    // Only records the time; openMainActivity is left to onDismissed or onShowFailed.
    parent.screen.interstitialAd = null;
  }

  @Override
  public final void onShowFailed()
  {
    // Same outcome as onDismissed: drop the ad and open the main screen.
    parent.screen.interstitialAd = null;
    parent.screen.openMainActivity();
  }
}
