package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.urantiabookfree.fragments.FragmentDrawer.DrawerCallbacks;

/**
 * Gesture callbacks for RecyclerTouchListener's detector; taps are reported and long presses are
 * only inspected.
 */
public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.ItemClickListener callback;
    public final RecyclerView recyclerView;

    public LongPressListener(RecyclerView recyclerView, DrawerCallbacks drawerCallbacks) {
        this.recyclerView = recyclerView;
        this.callback = drawerCallbacks;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes the detector report the finished tap, which RecyclerTouchListener
        // uses as its click trigger.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View child = this.recyclerView.B(motionEvent.getX(), motionEvent.getY());
        // Nothing happens without a child under the touch point or a callback.
        if (!(child == null || this.callback == null)) {
            RecyclerView.a0_2 holder = RecyclerView.K(child);
            if (!(holder == null || holder.r == null)) {
                // Looks up the pressed item's position; the result is not used.
                holder.r.H(holder);
            }
        }
    }
}
