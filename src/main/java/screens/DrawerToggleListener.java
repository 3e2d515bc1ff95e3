package screens;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalravik.urantiabookfree.R;
import com.dalravik.urantiabookfree.fragments.FragmentDrawer;

/**
 * The drawer toggle on the toolbar, bound to the activity and its drawer layout.
 */
public final class DrawerToggleListener extends ActionBarDrawerToggle {
    public DrawerToggleListener(FragmentDrawer fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, Toolbar slideToolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }
}
