package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import j0.o0_2;

import java.util.WeakHashMap;

import k0.p_2;

/**
 * Moves a dismissable child fully off screen and makes it transparent.
 */
public final class SwipeDismissTouchListener implements p_2 {

	public final SwipeDismissBehavior swipeBehavior;

	public SwipeDismissTouchListener(SwipeDismissBehavior swipeTouchHelper) {
		this.swipeBehavior = swipeTouchHelper;
	}

	@Override
	public final boolean a(final View child) {
		if (swipeBehavior.canSwipeDismissView(child)) {
			// move the child view off screen in the dismiss direction and hide it

			WeakHashMap<View, String> map = o0_2.a;
			boolean rtl = ((o0_2.e) null).d(child) == 1;
			int moveToX;
			// The direction depends on the behavior's d and on right-to-left layout; a 200 px wide
			// child moves to -200 or 200.
			if (swipeBehavior.d == 0 && rtl || swipeBehavior.d == 1 && !rtl) {
				moveToX = -1 * child.getWidth();
			} else {
				moveToX = child.getWidth();
			}
			o0_2.l(child, moveToX);
			child.setAlpha(0f);
			// Returns true only when the view could be dismissed.
			return true;
		}
		return false;
	}
}
