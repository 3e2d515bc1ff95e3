package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.urantiabookfree.ActivityMain;
import com.dalravik.urantiabookfree.R;
import com.dalravik.urantiabookfree.fragments.FragmentDrawer;
import com.dalravik.urantiabookfree.fragments.FragmentDrawer.DrawerCallbacks;

/**
 * Turns a tap on a drawer item into showing that screen, or an interstitial ad first.
 */
public final class RecyclerTouchListener implements RecyclerView.o_2 {
    public final GestureDetector gestureDetector;
    public final ItemClickListener listener;

    public interface ItemClickListener {
    }

    public RecyclerTouchListener(t_2 context, RecyclerView recyclerView, DrawerCallbacks drawerCallbacks) {
        this.listener = drawerCallbacks;
        this.gestureDetector = new GestureDetector(context, new LongPressListener(recyclerView, drawerCallbacks));
    }

    @Override
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.B(motionEvent.getX(), motionEvent.getY());
        // Acts only with a child under the finger, a listener and a tap the detector reports, so
        // scrolls and long presses fall through.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            int position;
            RecyclerView.a0_2 holder = RecyclerView.K(child);
            if (holder == null || holder.r == null) {
                // -1 when the holder has no adapter; it is still stored as the selected index.
                position = -1;
            } else {
                position = holder.r.H(holder);
            }
            FragmentDrawer fragmentDrawer = ((DrawerCallbacks) this.listener).fragmentDrawer;
            ActivityMain activityMain = (ActivityMain) fragmentDrawer.listener;
            activityMain.selectedIndex = position;
            long currentTimeMillis = System.currentTimeMillis();
            // With no stored time the default is now, so the gap is 0 and the first tap shows no
            // ad unless the gap setting is negative.
            long lastAdTime = activityMain.preferences.getLong(activityMain.getString(R.string.KEY_ADS_SPACE), currentTimeMillis);
            // ADS_SPACE must parse as a long in milliseconds, or this throws
            // NumberFormatException.
            long adSpace = Long.parseLong(activityMain.getString(R.string.ADS_SPACE));
            s2.a_2 interstitialAd = activityMain.interstitialAd;
            // The ad is shown only after the configured gap and for the first six items.
            boolean showAd = (interstitialAd == null || currentTimeMillis - lastAdTime <= adSpace || activityMain.selectedIndex >= 6) ? false : true;
            if (showAd) {
                // The fragment is not shown on this path, but selectedIndex stays set.
                interstitialAd.e(activityMain);
            } else {
                activityMain.showFragment(activityMain.selectedIndex);
            }
            fragmentDrawer.drawerLayout.b(fragmentDrawer.headerView);
        }
        return false;
    }

    @Override
    public final void b(MotionEvent motionEvent) {
    }

    @Override
    public final void c() {
    }
}
