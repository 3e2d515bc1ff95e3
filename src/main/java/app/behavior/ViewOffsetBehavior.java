/*
 * Lays the child out through the CoordinatorLayout, records where that layout put it, then applies
 * the vertical offset held in a ViewOffsetHelper on top of it, so the offset survives each new
 * layout pass. The helper is made on the first layout, and an offset stored in tempTopBottomOffset
 * before then is moved into it at that point.
 */
package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps a view at its laid-out position plus a top/bottom offset held by a ViewOffsetHelper.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewOffsetHelper;
    /**
     * Offset asked for before the first layout; applied once the helper exists.
     */
    public int tempTopBottomOffset = 0;

    public ViewOffsetBehavior() {
        super();
    }

    public ViewOffsetBehavior(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void layoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final V child, final int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Read after layoutChild, so the recorded base is this pass's position and not the
        // previously offset one.
        this.viewOffsetHelper.layoutTop = child.getTop();
        this.viewOffsetHelper.layoutLeft = child.getLeft();
        // Zero means nothing is pending, so a pending offset of 0 leaves the helper's offsetTop as
        // it was.
        if (this.tempTopBottomOffset != 0) {
            this.viewOffsetHelper.offsetTop = this.tempTopBottomOffset;
            this.tempTopBottomOffset = 0;
        }
        this.viewOffsetHelper.applyOffsets();
        return true;
    }

    public int getTopAndBottomOffset() {
        // Before the first layout this is 0, even when tempTopBottomOffset holds a value.
        return this.viewOffsetHelper != null ? this.viewOffsetHelper.offsetTop : 0;
    }
}
