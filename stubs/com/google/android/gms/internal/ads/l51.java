// Stand-in for the ads SDK's provider of a k51 from a context provider and a mo0 provider (l51).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l51 implements dg2 {
    public final dg2 a;
    public final dg2 b;

    public l51(dg2 context, dg2 mo) {
        this.a = context;
        this.b = mo;
    }

    @Override
    public Object c() {
        return new k51((Context) a.c(), (mo0) b.c());
    }
}
