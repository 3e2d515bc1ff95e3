// Stand-in for the ads SDK's switches: a value read with d(); a and b choose a background or a
// deferred initialization, both off here.
package com.google.android.gms.internal.ads;

public final class rm {
    public static final rm a = new rm(Boolean.FALSE);
    public static final rm b = new rm(Boolean.FALSE);
    public final Object value;

    public rm(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
