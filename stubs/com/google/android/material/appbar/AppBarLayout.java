// Stand-in for the material library's AppBarLayout: a vertical header that is expanded or collapsed, with its BaseBehavior's key handler.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.behavior.HeaderBehavior;

public class AppBarLayout extends LinearLayout {
    public boolean expanded = true;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public static class BaseBehavior<T extends AppBarLayout> extends HeaderBehavior<T> {
        public BaseBehavior() {
            super();
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Key handler for the view that scrolls under the app bar: up expands the app bar, down
         * collapses it.
         */
        public static void handleKeyEvent(KeyEvent event, View view, AppBarLayout appBarLayout) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                appBarLayout.setExpanded(true);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                appBarLayout.setExpanded(false);
            }
        }
    }
}
