// Stand-in for the ads SDK's object made of a nu0, nt0, bf0 and ip0 (yq0).
package com.google.android.gms.internal.ads;

public final class yq0 {
    public final nu0 a;
    public final nt0 b;
    public final bf0 c;
    public final ip0 d;

    public yq0(nu0 nu, nt0 nt, bf0 bf, ip0 ip) {
        this.a = nu;
        this.b = nt;
        this.c = bf;
        this.d = ip;
    }
}
