// Stand-in for the ads SDK's object made of a ql1, my1, j71 and k51 (p71).
package com.google.android.gms.internal.ads;

public final class p71 {
    public final ql1 a;
    public final my1 b;
    public final j71 c;
    public final k51 d;

    public p71(ql1 ql, my1 my, j71 j, k51 k) {
        this.a = ql;
        this.b = my;
        this.c = j;
        this.d = k;
    }
}
