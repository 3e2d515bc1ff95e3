package screens;

import com.dalravik.urantiabookfree.fragments.FragmentDrawer;

/**
 * Syncs the drawer toggle with the drawer once the drawer is attached.
 */
public final class DrawerOpenRunnable implements Runnable {
    public final FragmentDrawer fragment;

    public DrawerOpenRunnable(FragmentDrawer fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.drawerToggle.syncState();
    }
}
