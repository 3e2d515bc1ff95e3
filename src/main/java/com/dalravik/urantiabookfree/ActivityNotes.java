package com.dalravik.urantiabookfree;

import android.app.Activity;

/**
 * Named by the drawer's click listener; has no screen of its own.
 */
public class ActivityNotes extends Activity {
}
