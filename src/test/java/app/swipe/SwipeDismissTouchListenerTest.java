/*
 * Checks that the listener's perform dismisses a 200-pixel-wide view by moving it one full width
 * sideways and making it transparent. The side is chosen from swipeDirection and the view's layout
 * direction.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTouchListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();

    private int dismissedLeft(int layoutDirection) {
        View view = new View(context);
        view.setLayoutDirection(layoutDirection);
        view.layout(0, 0, 200, 50);
        assertTrue(new SwipeDismissTouchListener(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    @Test
    public void dismissMovesTheViewOffInTheSwipeDirection() {
        // Without the RTL support flag the view would keep resolving as left-to-right, and the RTL
        // cases would not differ.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        behavior.swipeDirection = 0;
        // Direction 0 moves toward the end of the line, which is right in LTR and left in RTL;
        // direction 1 does the opposite.
        assertEquals(200, dismissedLeft(View.LAYOUT_DIRECTION_LTR));
        assertEquals(-200, dismissedLeft(View.LAYOUT_DIRECTION_RTL));
        behavior.swipeDirection = 1;
        assertEquals(-200, dismissedLeft(View.LAYOUT_DIRECTION_LTR));
        assertEquals(200, dismissedLeft(View.LAYOUT_DIRECTION_RTL));
    }
}
