/*
 * Measures and lays out a scrolling view placed under an AppBarLayout, which subclasses pick from
 * the view's dependencies. onMeasureChild gives the view the parent's height minus the app bar
 * plus getHeaderHeight, so it still fills the screen when the header scrolls away. layoutChild
 * places the view below the app bar's bottom according to its gravity and lifts it by a share of
 * overlayTop. Both methods fall back to CoordinatorLayout when no dependency is found.
 */
package app.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.List;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Scratch rects reused on every layout: tempRect1 holds the available area and tempRect2 the
     * child's placed frame.
     */
    public final Rect tempRect1;
    public final Rect tempRect2;
    /**
     * Distance from the app bar's bottom to the child's top, measured before the overlap shift.
     */
    public int verticalLayoutGap = 0;
    /**
     * Pixels the child may overlap the app bar; 0 means no overlap.
     */
    public int overlayTop;

    public HeaderScrollingViewBehavior() {
        super();
        this.tempRect1 = new Rect();
        this.tempRect2 = new Rect();
    }

    public HeaderScrollingViewBehavior(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tempRect1 = new Rect();
        this.tempRect2 = new Rect();
    }

    public abstract AppBarLayout findFirstDependency(List list);

    public float getOverlapRatio(final View view) {
        return 1.0f;
    }

    public int getHeaderHeight(final View view) {
        return view.getMeasuredHeight();
    }

    /**
     * Without a header dependency, layout falls back to coordinatorLayout.onLayoutChild and the
     * recorded gap is 0.
     */
    @Override
    public final void layoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int layoutDirection) {
        final AppBarLayout first = this.findFirstDependency(coordinatorLayout.getDependencies(view));
        int verticalLayoutGap = 0;
        layoutDone: {
            if (first != null) {
                final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)view.getLayoutParams();
                final int leftMargin = lp.leftMargin;
                final int paddingLeft = coordinatorLayout.getPaddingLeft();
                final int bottom = first.getBottom();
                final int topMargin = lp.topMargin;
                final int width = coordinatorLayout.getWidth();
                final int paddingRight = coordinatorLayout.getPaddingRight();
                final int rightMargin = lp.rightMargin;
                final int height = coordinatorLayout.getHeight();
                final int bottom2 = first.getBottom();
                final int paddingBottom = coordinatorLayout.getPaddingBottom();
                final int bottomMargin = lp.bottomMargin;
                final Rect tempRect1 = this.tempRect1;
                // The area starts at the app bar's bottom plus the top margin and is as tall as
                // the parent. For example, parent 1000 and bar bottom 200, with no padding or
                // margins, give 200 to 1200.
                tempRect1.set(leftMargin + paddingLeft, bottom + topMargin, width - paddingRight - rightMargin, height + bottom2 - paddingBottom - bottomMargin);
                final WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                // Insets are applied horizontally only, and only when the parent fits system
                // windows but the child does not.
                if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(coordinatorLayout) && !ViewCompat.getFitsSystemWindows(view)) {
                    tempRect1.left += lastWindowInsets.getSystemWindowInsetLeft();
                    tempRect1.right -= lastWindowInsets.getSystemWindowInsetRight();
                }
                final Rect tempRect2 = this.tempRect2;
                // TOP | START is used when no gravity is set
                final int gravity = lp.gravity;
                GravityCompat.apply(gravity == 0 ? Gravity.TOP | GravityCompat.START : gravity, view.getMeasuredWidth(), view.getMeasuredHeight(), tempRect1, tempRect2, layoutDirection);
                int overlap;
                if (this.overlayTop != 0) {
                    // For example, overlayTop 40 with ratio 0.5 lifts the child by 20 px. The
                    // clamp keeps the overlap within 0 and overlayTop.
                    overlap = MathUtils.clamp((int)(this.getOverlapRatio(first) * this.overlayTop), 0, this.overlayTop);
                }
                else {
                    overlap = 0;
                }
                view.layout(tempRect2.left, tempRect2.top - overlap, tempRect2.right, tempRect2.bottom - overlap);
                // Taken from the unshifted tempRect2, so top gravity with a topMargin of 8 records
                // 8.
                verticalLayoutGap = tempRect2.top - first.getBottom();
                break layoutDone;
            }
            coordinatorLayout.onLayoutChild(view, layoutDirection);
        }
        this.verticalLayoutGap = verticalLayoutGap;
    }

    @Override
    public final boolean onMeasureChild(final CoordinatorLayout coordinatorLayout, final View view, final int horizontalSpec, final int widthUsed, final int verticalSpec, final int heightUsed) {
        final int height = view.getLayoutParams().height;
        // Only MATCH_PARENT and WRAP_CONTENT heights are measured here.
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false;
        }
        final AppBarLayout first = this.findFirstDependency(coordinatorLayout.getDependencies(view));
        if (first != null) {
            // A spec size of 0 falls back to the parent's height. When the app bar fits system
            // windows, the top and bottom insets are added back.
            final int size = View.MeasureSpec.getSize(verticalSpec);
            int availableHeight;
            if (size > 0) {
                availableHeight = size;
                if (ViewCompat.getFitsSystemWindows(first)) {
                    final WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                    availableHeight = size;
                    if (lastWindowInsets != null) {
                        availableHeight = size + (lastWindowInsets.getSystemWindowInsetTop() + lastWindowInsets.getSystemWindowInsetBottom());
                    }
                }
            }
            else {
                availableHeight = coordinatorLayout.getHeight();
            }
            final int headerHeight = this.getHeaderHeight(first);
            final int measuredHeight = first.getMeasuredHeight();
            // SearchBar's view keeps the full height and is shifted up instead. For example, 1000
            // available with a 200 px bar gives 1200 and translation -200.
            if (this instanceof SearchBar.ScrollingViewBehavior) {
                view.setTranslationY(-measuredHeight);
            }
            else {
                view.setTranslationY(0.0f);
                availableHeight -= measuredHeight;
            }
            // Height is available space plus header height, EXACTLY for MATCH_PARENT and AT_MOST
            // for WRAP_CONTENT. E.g. 1000 available and a 200 px header give 800 + 200 = 1000.
            coordinatorLayout.onMeasureChild(view, horizontalSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight + headerHeight, (height == ViewGroup.LayoutParams.MATCH_PARENT) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), heightUsed);
            return true;
        }
        // Returning false lets CoordinatorLayout measure the child itself.
        return false;
    }
}
