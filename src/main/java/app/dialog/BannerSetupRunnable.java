/*
 * Builds an adaptive banner for a BannerActivity. It creates the AdManager, sizes the banner from
 * the ad container's width in density-independent units, puts the banner into the emptied
 * container and loads one request.
 */
package app.dialog;

import android.util.DisplayMetrics;
import android.view.Display;

import com.dalravik.urantiabookfree.BannerActivity;
import com.dalravik.urantiabookfree.R;

import ads.AdManager;
import ads.AdRequest;
import ads.BannerSize;

public final class BannerSetupRunnable implements Runnable
{
  public final BannerActivity activity;

  public BannerSetupRunnable(BannerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    activity.adManager = new AdManager(activity);
    activity.adManager.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

    final Display display = activity.getWindowManager().getDefaultDisplay();

    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    final float density = outMetrics.density;

    float adWidthPixels = activity.adContainer.getWidth();

    // Container not laid out yet: fall back to the screen width
    if (adWidthPixels == 0.0F)
    {
      adWidthPixels = outMetrics.widthPixels;
    }

    // Converts pixels to dp for BannerSize.forWidth; for example, 1080 px at density 2.75 gives
    // 392.7, and the int cast keeps 392.
    final int adWidth = (int) (adWidthPixels / density);
    final BannerSize adSize = BannerSize.forWidth(activity, adWidth);

    activity.adManager.setAdSize(adSize);

    // Clearing first leaves the new banner as the container's only child.
    activity.adContainer.removeAllViews();
    activity.adContainer.addView(activity.adManager);

    AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
    activity.adManager.load(adRequest);
  }
}
