/*
 * Exercises three scrolling helpers on a CoordinatorLayout in a plain activity under Robolectric.
 * A HeaderBehavior is driven by synthetic touches and must keep the header between fully shown
 * (top 0) and fully hidden (top minus its height). A SearchBar.ScrollingViewBehavior is measured
 * and laid out under an AppBarLayout, and an AppBarKeyListener reacts to arrow keys. Each child is
 * added through add, which gives it a full-width layout param and its behavior.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CoordinatorLayout parent = new CoordinatorLayout(activity);

    private View add(View child, int height, CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, height);
        params.setBehavior(behavior);
        parent.addView(child, params);
        return child;
    }

    private boolean touch(HeaderBehavior<View> behavior, View header, int action, long time, int y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, 10, y, 0);
        // Down events go to onInterceptTouchEvent and all others to onTouchEvent, as
        // CoordinatorLayout routes a gesture once a behavior claims it; x stays at 10 so only y
        // varies.
        return action == MotionEvent.ACTION_DOWN
                ? behavior.onInterceptTouchEvent(parent, header, event)
                : behavior.onTouchEvent(parent, header, event);
    }

    @Test
    public void headerIsDraggedWithinBoundsAndFlung() {
        HeaderBehavior<View> behavior = new HeaderBehavior<View>() {
            @Override
            public boolean canDragView(View view) {
                return true;
            }
        };
        View header = add(new View(activity), 200, behavior);
        activity.setContentView(parent);
        // Runs the pending layout so the header has been positioned before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();

        touch(behavior, header, MotionEvent.ACTION_DOWN, 0, 100);
        // Moving from y 100 to 80 drags the 200-pixel header up by 20, so its top becomes -20.
        assertTrue(touch(behavior, header, MotionEvent.ACTION_MOVE, 10, 80));
        assertEquals(-20, header.getTop());
        touch(behavior, header, MotionEvent.ACTION_MOVE, 20, 40);
        // Releasing after the fast upward moves starts a fling, and three seconds of idle let it
        // settle at -200, fully hidden.
        assertTrue(touch(behavior, header, MotionEvent.ACTION_UP, 30, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-200, header.getTop());

        touch(behavior, header, MotionEvent.ACTION_DOWN, 5000, -100);
        touch(behavior, header, MotionEvent.ACTION_MOVE, 5010, 500);
        // A later drag of +600 is clamped at 0, and one of -1500 is clamped at -200.
        assertEquals(0, header.getTop());
        touch(behavior, header, MotionEvent.ACTION_MOVE, 5020, -1000);
        assertEquals(-200, header.getTop());
        // From offset -200, asking for 500 within -200..-50 clamps to -50 and returns -150, the
        // current offset minus the new one. The second call starts at -50, below its minimum of
        // -40, and is expected to consume 0.
        assertEquals(-150, behavior.setHeaderTopBottomOffset(parent, header, 500, -200, -50));
        assertEquals(0, behavior.setHeaderTopBottomOffset(parent, header, 0, -40, 0));
    }

    @Test
    public void scrollingViewIsLaidOutUnderTheHeaderWithOverlap() {
        SearchBar.ScrollingViewBehavior behavior = new SearchBar.ScrollingViewBehavior();
        behavior.overlayTop = 40;
        add(new AppBarLayout(activity), 200, null);
        View list = add(new View(activity), -1, behavior);
        int exactly = View.MeasureSpec.EXACTLY;
        // Measured and laid out directly at 400 by 1000 without a window, so the behavior's
        // measure and layout run at once.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, exactly), View.MeasureSpec.makeMeasureSpec(1000, exactly));
        parent.layout(0, 0, 400, 1000);
        // With a 200-pixel app bar and overlayTop 40, the list starts 40 pixels inside the bar, at
        // 160.
        assertEquals(160, list.getTop());
        assertEquals(1200, list.getHeight());
        assertEquals(-200, list.getTranslationY(), 0);
    }

    @Test
    public void arrowKeysReachTheAppBar() {
        AppBarLayout appBar = new AppBarLayout(activity);
        View list = new View(activity);
        AppBarKeyListener listener = new AppBarKeyListener(new AppBarLayout.BaseBehavior<>(), list, appBar);
        int down = KeyEvent.KEYCODE_DPAD_DOWN, up = KeyEvent.KEYCODE_DPAD_UP;
        assertFalse(listener.onKey(list, down, new KeyEvent(KeyEvent.ACTION_DOWN, down)));
        assertFalse(appBar.expanded);
        listener.onKey(list, up, new KeyEvent(KeyEvent.ACTION_DOWN, up));
        assertTrue(appBar.expanded);
    }
}
