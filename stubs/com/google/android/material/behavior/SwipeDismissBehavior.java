// Stand-in for the material library's SwipeDismissBehavior: the swipe direction and which views may be dismissed.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Swipe direction: 0 start to end, 1 end to start, 2 either way.
     */
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
