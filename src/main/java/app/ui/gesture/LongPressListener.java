/*
 * Gesture listener for the drawer's RecyclerView that the GestureDetector in RecyclerTouchListener
 * uses. Its single-tap handler is what lets that detector report a tap on an item. Its long-press
 * handler finds the item under the press but takes no action with it. It shares the RecyclerView
 * and ClickListener passed to RecyclerTouchListener.
 */
package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.ClickListener callback;
    public final RecyclerView recyclerView;

    public LongPressListener(RecyclerView recyclerView, RecyclerTouchListener.ClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.callback = clickListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent return true on tap-up, which is the
        // signal RecyclerTouchListener acts on.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // The result is null when the press is outside every item, and then nothing is done.
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (!(child == null || this.callback == null)) {
            RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(child);
            if (holder != null) {
                // Looks up the pressed item's position; the result is not used.
                holder.getAdapterPosition();
            }
        }
    }
}
