// Stand-in for the ads SDK's context with its mo0 (k51).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class k51 {
    public final Context a;
    public final mo0 b;

    public k51(Context context, mo0 mo) {
        this.a = context;
        this.b = mo;
    }
}
