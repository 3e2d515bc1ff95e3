// Stand-in for the material library's SearchBar: only its ScrollingViewBehavior, laid out under an AppBarLayout.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.behavior.HeaderScrollingViewBehavior;

import java.util.List;

/**
 * This stub's SearchBar extends nothing, unlike the material library's SearchBar, which is a
 * Toolbar view.
 */
public class SearchBar {
    public static class ScrollingViewBehavior extends HeaderScrollingViewBehavior {
        public ScrollingViewBehavior() {
            super();
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public AppBarLayout findFirstDependency(List list) {
            for (Object view : list) {
                if (view instanceof AppBarLayout) {
                    return (AppBarLayout) view;
                }
            }
            return null;
        }
    }
}
