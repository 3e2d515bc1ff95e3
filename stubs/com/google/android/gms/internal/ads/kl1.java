// Stand-in for the ads SDK's typed wrapper of one future (kl1).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class kl1 {
    public final ll1 a;
    public final nl1 b;
    public final ly1 c;
    public final List d;
    public final ly1 e;

    public kl1(ll1 owner, nl1 type, ly1 future, List futures, ly1 input) {
        this.a = owner;
        this.b = type;
        this.c = future;
        this.d = futures;
        this.e = input;
    }
}
