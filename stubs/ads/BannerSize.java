// Stand-in for the ads SDK's adaptive banner size: a banner as wide as the given width in dp.
package ads;

import android.content.Context;

public final class BannerSize {
    public final int widthDp;

    public BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
