// Stand-in for the ads SDK's factory of a j71 (k71).
package com.google.android.gms.internal.ads;

public final class k71 implements uf2 {
    public final j71 a;

    public k71(j71 j) {
        this.a = j;
    }

    @Override
    public j71 c() {
        return a;
    }
}
