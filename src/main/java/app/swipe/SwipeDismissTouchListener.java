package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Moves a dismissable child fully off screen and makes it transparent.
 */
public final class SwipeDismissTouchListener implements AccessibilityViewCommand {

	public final SwipeDismissBehavior swipeBehavior;

	public SwipeDismissTouchListener(SwipeDismissBehavior swipeTouchHelper) {
		this.swipeBehavior = swipeTouchHelper;
	}

	@Override
	public final boolean perform(final View child, final CommandArguments arguments) {
		if (swipeBehavior.canSwipeDismissView(child)) {
			// move the child view off screen in the dismiss direction and hide it

			boolean rtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
			int moveToX;
			// The direction depends on the behavior's swipeDirection and on right-to-left layout; a
			// 200 px wide child moves to -200 or 200.
			if (swipeBehavior.swipeDirection == 0 && rtl || swipeBehavior.swipeDirection == 1 && !rtl) {
				moveToX = -1 * child.getWidth();
			} else {
				moveToX = child.getWidth();
			}
			ViewCompat.offsetLeftAndRight(child, moveToX);
			child.setAlpha(0f);
			// Returns true only when the view could be dismissed.
			return true;
		}
		return false;
	}
}
