// Stand-in for the ads SDK's full-screen content callback: onShowFailed when the ad failed to
// show, onDismissed when it was dismissed, onShown when it was shown.
package interstitial;

public abstract class ContentCallback {
    public void onShowFailed() {
    }

    public void onDismissed() {
    }

    public void onShown() {
    }
}
