// Stand-in for the ads SDK's logger (r40).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class r40 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
