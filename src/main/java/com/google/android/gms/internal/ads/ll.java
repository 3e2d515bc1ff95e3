/*
 * Each c() call returns a new object whose type depends on the int set at construction: 0 gives
 * jl, 1 gives lr, 2 gives an empty ArrayDeque, and any other value gives gy0.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class ll implements uf2 {
    public final int a;

    public ll(int i) {
        this.a = i;
    }

    @Override
    public final Object c() {
        switch (this.a) {
            case 0:
                return new jl();
            case 1:
                return new lr();
            case 2:
                return new ArrayDeque();
            default:
                return new gy0();
        }
    }
}
