/*
 * Moves a view by only the difference needed so its top sits offsetTop from layoutTop and its left
 * returns to layoutLeft. For example, layoutTop 100, offsetTop -30 and current top 90 shift it by
 * -20.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int offsetTop;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offsetY = offsetTop - (view.getTop() - layoutTop);
        ViewCompat.offsetTopAndBottom(view, offsetY);
        int offsetX = 0 - (view.getLeft() - layoutLeft);
        ViewCompat.offsetLeftAndRight(view, offsetX);
    }
}
