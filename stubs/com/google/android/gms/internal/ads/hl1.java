// Stand-in for the ads SDK's typed wrapper of futures (hl1).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class hl1 {
    public final ll1 a;
    public final nl1 b;
    public final List c;

    public hl1(ll1 owner, nl1 type, List futures) {
        this.a = owner;
        this.b = type;
        this.c = futures;
    }
}
