// Stand-in for the ads SDK's flag definitions: N8 lets initialization leave the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class il {
    public static final rm N8 = new rm(Boolean.TRUE);

    public static void a(Context context) {
    }
}
