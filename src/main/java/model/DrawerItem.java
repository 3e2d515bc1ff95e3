package model;

/**
 * One drawer row: its title and the drawable id of its icon.
 */
public final class DrawerItem {
    public String title;
    public int icon;
}
