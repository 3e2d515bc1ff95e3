// Stand-in for the ads SDK's factory, a kind of provider (uf2).
package com.google.android.gms.internal.ads;

public interface uf2 extends dg2 {
}
