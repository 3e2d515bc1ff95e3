// Stand-in for the ads SDK's provider of the nt0 held by its module (np0).
package com.google.android.gms.internal.ads;

public final class np0 implements dg2 {
    public final Module a;

    public np0(Module module) {
        this.a = module;
    }

    @Override
    public Object c() {
        return a.h;
    }

    public static final class Module {
        public Object h;
    }
}
