/*
 * Stores a freshly loaded interstitial on the main activity and attaches an AdDismissCallback to
 * it. A failed load clears the activity's ad slot instead, so the slot is null whenever no ad is
 * ready.
 */
package app.dialog;

import com.dalravik.urantiabookfree.ActivityMain;

import ads.AdLoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback
{
  public final ActivityMain activity;

  public AdLoadCallback(ActivityMain activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoadFailed(AdLoadError error)
  {
    activity.interstitialAd = null;
  }

    @Override
  public final void onLoaded(final Object ad)
  {
      activity.interstitialAd = (InterstitialAd) ad;
      activity.interstitialAd.setContentCallback(new AdDismissCallback(this));
  }
}
