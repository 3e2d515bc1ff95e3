/*
 * Lets a header view be dragged and flung vertically inside a CoordinatorLayout by changing its
 * top/bottom offset. On ACTION_DOWN, onInterceptTouchEvent decides whether a drag starts, and it
 * takes over the gesture once a move passes the touch slop. onTouchEvent then applies each move
 * through setHeaderTopBottomOffset, and on ACTION_UP it starts an OverScroller fling that
 * FlingRunnable replays frame by frame. Both hooks share the pointer, last y, drag flag and
 * velocity tracker, which are reset at the end of each gesture. Subclasses supply canDragView, the
 * drag bound and the fling range.
 */
package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * Id of the pointer driving the drag, or -1 when no gesture is tracked. It is set on a down
     * that starts a drag and cleared when the gesture ends.
     */
    public int activePointerId = -1;
    public int lastMotionY;
    /**
     * -1 until the first intercepted event reads the scaled slop from ViewConfiguration; after
     * that the value is cached.
     */
    public int touchSlop = -1;
    public boolean isBeingDragged;
    /**
     * Obtained when a drag starts, then recycled and nulled when the gesture ends, so null means
     * no movement is being recorded.
     */
    public VelocityTracker velocityTracker;
    public FlingRunnable flingRunnable;
    public OverScroller scroller;

    public HeaderBehavior() {
        super();
    }

    public HeaderBehavior(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The default refuses every drag, so no gesture starts unless a subclass overrides this.
     */
    public boolean canDragView(V view) {
        return false;
    }

    /**
     * Lowest offset a drag may reach. A zero-height view yields 0, which setHeaderTopBottomOffset
     * treats as no movement.
     */
    public int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    public int getScrollRangeForDragFling(V view) {
        return view.getHeight();
    }

    public int getTopBottomOffsetForScrollingSibling() {
        return getTopAndBottomOffset();
    }

    /**
     * Runs when a fling ends: directly when the scroller has nothing to animate, or from
     * FlingRunnable on its last frame.
     */
    public void onFlingFinished(View view, CoordinatorLayout parent) {
    }

    /**
     * Intercept hook. Returning true takes the
     * gesture away from the children.
     */
    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // While dragging, a move larger than the slop claims the gesture. For example, slop 8,
        // lastMotionY 300 and y 290 intercept.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            if (this.activePointerId == -1) {
                return false;
            }
            final int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // On a down, a drag starts only when canDragView allows it and
        // parent.isPointInChildBounds(child, x, y) holds.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final boolean canDragView = this.canDragView(child);
            boolean isBeingDragged = false;
            if (canDragView) {
                isBeingDragged = false;
                if (parent.isPointInChildBounds(child, x, y)) {
                    isBeingDragged = true;
                }
            }
            if ((this.isBeingDragged = isBeingDragged)) {
                this.lastMotionY = y;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // Touching during a running fling stops it and intercepts at once. Returning here
                // skips adding the down to the tracker.
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        return false;
    }

    /**
     * Touch hook. ACTION_UP flings, ACTION_MOVE drags, ACTION_CANCEL only resets and
     * ACTION_POINTER_UP switches pointer; other actions leave the state alone.
     */
    @Override
    public final boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        boolean flung = false;
        final int actionMasked = event.getActionMasked();
        boolean result = true;
        skipReset:
        {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // dy is positive when the finger moves up. For example, lastMotionY 300 and y
                    // 280 give dy 20, moving an offset of -10 to -30, bounded by getMaxDragOffset
                    // and 0.
                    final int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    final int y = (int) event.getY(pointerIndex);
                    final int dy = this.lastMotionY - y;
                    this.lastMotionY = y;
                    final int maxDragOffset = this.getMaxDragOffset(child);
                    this.setHeaderTopBottomOffset(parent, child, this.getTopBottomOffsetForScrollingSibling() - dy, maxDragOffset, 0);
                    break skipReset;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        break skipReset;
                    }
                    // Switches to the other of the first two pointers and rounds its y with +
                    // 0.5f.
                    final int actionIndex = event.getActionIndex();
                    int newPointerIndex;
                    if (actionIndex == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastMotionY = (int) (event.getY(newPointerIndex) + 0.5f);
                    break skipReset;
                }
            } else if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(event);
                // Velocity is in pixels per second. The fling starts at the current offset and
                // stays between minus the scroll range and 0.
                this.velocityTracker.computeCurrentVelocity(1000);
                final float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                final int minOffset = -this.getScrollRangeForDragFling(child);
                // A fling left over from an earlier gesture is unscheduled before the shared
                // scroller restarts.
                if (this.flingRunnable != null) {
                    child.removeCallbacks(this.flingRunnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(child.getContext());
                }
                this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, minOffset, 0);
                if (this.scroller.computeScrollOffset()) {
                    ViewCompat.postOnAnimation(child, this.flingRunnable = new FlingRunnable(parent, child));
                }
                else {
                    this.onFlingFinished(child, parent);
                }
                flung = true;
            }
            // Reached by ACTION_UP and ACTION_CANCEL; ends the gesture and frees the tracker.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        // Returns true while a drag continues or when this event started a fling.
        if (!this.isBeingDragged && !flung) {
            result = false;
        }
        return result;
    }

    /**
     * Returns how far the header moved, positive when it moves up. It returns 0 without moving
     * when minOffset is 0, when the current offset is outside the range, or when clamping changes
     * nothing. For example, current -50, new -120 and range [-100, 0] move to -100 and return 50.
     */
    public int setHeaderTopBottomOffset(final CoordinatorLayout parent, final V header, final int newOffset, final int minOffset, final int maxOffset) {
        final int curOffset = this.getTopAndBottomOffset();
        if (minOffset == 0 || curOffset < minOffset || curOffset > maxOffset) {
            return 0;
        }
        final int clamped = MathUtils.clamp(newOffset, minOffset, maxOffset);
        if (curOffset == clamped) {
            return 0;
        }
        // If there is no helper yet, the offset is only stored in tempTopBottomOffset.
        if (this.viewOffsetHelper != null) {
            if (this.viewOffsetHelper.offsetTop != clamped) {
                this.viewOffsetHelper.offsetTop = clamped;
                this.viewOffsetHelper.applyOffsets();
            }
        }
        else {
            this.tempTopBottomOffset = clamped;
        }
        return curOffset - clamped;
    }

    public final void setHeaderTopBottomOffsetUnclamped(final CoordinatorLayout parent, final View header, final int newOffset) {
        // Uses the widest range because the scroller already bounds the fling frames.
        this.setHeaderTopBottomOffset(parent, (V) header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Each run advances the scroller, applies its current y as the offset and reposts itself until
     * the fling ends.
     */
    public final class FlingRunnable implements Runnable {
        public final V view;
        public final CoordinatorLayout parent;

        public FlingRunnable(final CoordinatorLayout parent, final V view) {
            super();
            this.parent = parent;
            this.view = view;
        }

        @Override
        public final void run() {
            if (this.view != null && HeaderBehavior.this.scroller != null) {
                if (HeaderBehavior.this.scroller.computeScrollOffset()) {
                    HeaderBehavior.this.setHeaderTopBottomOffsetUnclamped(this.parent, this.view, HeaderBehavior.this.scroller.getCurrY());
                    ViewCompat.postOnAnimation(this.view, this);
                }
                else {
                    HeaderBehavior.this.onFlingFinished(this.view, this.parent);
                }
            }
        }
    }
}
