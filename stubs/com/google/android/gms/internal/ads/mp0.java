// Stand-in for the ads SDK's provider that hands on what its own provider gives (mp0).
package com.google.android.gms.internal.ads;

public final class mp0 implements uf2 {
    public final dg2 a;

    public mp0(dg2 provider) {
        this.a = provider;
    }

    @Override
    public Object c() {
        return a.c();
    }
}
