// Stand-in for the ads SDK's futures helper (fy1).
package com.google.android.gms.internal.ads;

public final class fy1 {
    public static hy1 z(Object value) {
        return new hy1(value);
    }
}
