// Stand-in for the ads SDK's banner view: an empty view that keeps its unit id, size and state
// and measures as a banner of its size; no ad service is reached.
package ads;

import android.content.Context;
import android.view.View;

public final class AdManager extends View {
    public String adUnitId;
    public BannerSize adSize;
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public AdManager(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /** Measures as a banner does: as wide as its size in dp and 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(50 * density));
    }

    public void load(AdRequest request) {
        loaded = true;
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
