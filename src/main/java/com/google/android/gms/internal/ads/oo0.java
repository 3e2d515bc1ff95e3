/*
 * Builds one of two objects on each c() call, chosen by the type given at construction: 0 gives
 * p71 and any other value gives yq0. Each call asks the stored providers for fresh values through
 * c() or their fields. The yq0 path throws NullPointerException if the h field reached through the
 * second provider, or the value from the fourth provider's a, is null. Each provider must be of
 * the type its path casts to, or a ClassCastException follows.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oo0 implements uf2 {
    public final int a;
    public final dg2 b;
    public final dg2 c;
    public final dg2 d;
    public final dg2 e;

    public oo0(dg2 first, dg2 second, dg2 third, uf2 fourth, int type) {
        this.a = type;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final Object c() {
        int type = this.a;
        dg2 fourth = this.e;
        dg2 third = this.d;
        dg2 second = this.c;
        dg2 first = this.b;
        switch (type) {
            case 0:
                ql1 ql = (ql1) first.c();
                my1 my = (my1) second.c();
                k51 k = new k51((Context) ((l51) third).a.c(), (mo0) ((l51) third).b.c());
                j71 j = ((k71) fourth).c();
                return new p71(ql, my, j, k);
            default:
                nu0 nu = (nu0) first.c();
                nt0 h = (nt0) ((np0) second).a.h;
                java.util.Objects.requireNonNull(h);
                bf0 bf = (bf0) third.c();
                ip0 ip = (ip0) ((mp0) fourth).a.c();
                java.util.Objects.requireNonNull(ip);
                return new yq0(nu, h, bf, ip);
        }
    }
}
