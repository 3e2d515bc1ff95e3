/*
 * Handles taps on the navigation drawer's RecyclerView. A GestureDetector built with
 * LongPressListener decides whether a touch is a single tap. On a tap over an item, it stores the
 * item's position in ActivityMain, then either shows an interstitial ad or shows that item's
 * fragment, and closes the drawer. It never consumes the event, so the RecyclerView and its
 * children still receive every touch.
 */
package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.urantiabookfree.ActivityMain;
import com.dalravik.urantiabookfree.R;
import com.dalravik.urantiabookfree.fragments.FragmentDrawer;

import interstitial.InterstitialAd;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ClickListener listener;

    /**
     * The drawer's click listener, carrying the FragmentDrawer it belongs to.
     */
    public static class ClickListener {
        public final FragmentDrawer fragmentDrawer;

        public ClickListener(FragmentDrawer fragmentDrawer) {
            this.fragmentDrawer = fragmentDrawer;
        }
    }

    public RecyclerTouchListener(FragmentActivity context, RecyclerView recyclerView, ClickListener clickListener) {
        this.listener = clickListener;
        // The detector returns true from onTouchEvent on tap-up, because
        // LongPressListener.onSingleTapUp returns true.
        this.gestureDetector = new GestureDetector(context, new LongPressListener(recyclerView, clickListener));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // It acts only when the touch is over an item, a listener exists and the detector reports
        // a tap.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            int position;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder == null) {
                // A missing holder records position -1.
                position = -1;
            } else {
                position = holder.getAdapterPosition();
            }
            FragmentDrawer fragmentDrawer = this.listener.fragmentDrawer;
            ActivityMain activityMain = (ActivityMain) fragmentDrawer.drawerCallbacks;
            activityMain.selectedIndex = position;
            long currentTimeMillis = System.currentTimeMillis();
            // With no saved time the default is now, so the gap is 0 and no ad is shown; this
            // method reads the time but never writes it.
            long lastAdTime = activityMain.preferences.getLong(activityMain.getString(R.string.KEY_ADS_SPACE), currentTimeMillis);
            // The ADS_SPACE resource is parsed as a millisecond gap, e.g. 60000: a last ad 100000
            // ms ago passes, for an index below 6.
            long adSpace = Long.parseLong(activityMain.getString(R.string.ADS_SPACE));
            InterstitialAd interstitialAd = activityMain.interstitialAd;
            // The ad is shown only after the configured gap and for the first six items.
            boolean showAd = !(interstitialAd == null || currentTimeMillis - lastAdTime <= adSpace || activityMain.selectedIndex >= 6);
            if (showAd) {
                // When the ad is shown, showFragment is not called here.
                interstitialAd.show(activityMain);
            } else {
                activityMain.showFragment(activityMain.selectedIndex);
            }
            fragmentDrawer.drawerLayout.closeDrawer(fragmentDrawer.containerView);
        }
        // Returning false leaves the touch to the RecyclerView and its children.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
