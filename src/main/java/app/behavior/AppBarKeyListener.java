/*
 * Forwards key events to AppBarLayout.BaseBehavior.handleKeyEvent, using the stored view and app
 * bar rather than the view passed in. onKey always returns false, so the event is never consumed
 * and other handlers still receive it.
 */
package app.behavior;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnKeyListener {
    public final View view;
    public final AppBarLayout.BaseBehavior behavior;
    public final AppBarLayout appBarLayout;

    public AppBarKeyListener(AppBarLayout.BaseBehavior behavior, View view, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        behavior.getClass();
        AppBarLayout.BaseBehavior.handleKeyEvent(event, view, appBarLayout);
        return false;
    }
}
