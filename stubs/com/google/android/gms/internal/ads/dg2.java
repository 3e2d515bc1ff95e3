// Stand-in for the ads SDK's provider of a value (dg2).
package com.google.android.gms.internal.ads;

public interface dg2 {
    Object c();
}
