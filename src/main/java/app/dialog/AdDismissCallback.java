package app.dialog;

import android.content.SharedPreferences;

import interstitial.ContentCallback;

import com.dalravik.urantiabookfree.R;

/**
 * Ad content callback for ActivityMain; every path clears interstitialAd, so each ad object is
 * used once.
 */
public final class AdDismissCallback extends ContentCallback
{
  public final AdLoadCallback parent;

  public AdDismissCallback(AdLoadCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onDismissed()
  {
    // Clear before reopening the fragment so a fresh ad must be loaded before another show.
    parent.activity.interstitialAd = null;
    parent.activity.showFragment(parent.activity.selectedIndex);
  }

  @Override
  public final void onShown()
  {
    // Remember when the ad was shown so the next one can be spaced out
    final SharedPreferences.Editor editor = parent.activity.preferences.edit();
    editor.putLong(
        parent.activity.getString(R.string.KEY_ADS_SPACE),
        System.currentTimeMillis());
    editor.apply();
    // Only records the time and clears the ad; the fragment is reopened by onDismissed or
    // onShowFailed, not here.
    parent.activity.interstitialAd = null;
  }

  @Override
  public final void onShowFailed()
  {
    // Same outcome as onDismissed: drop the ad and return to the fragment at selectedIndex.
    parent.activity.interstitialAd = null;
    parent.activity.showFragment(parent.activity.selectedIndex);
  }
}
