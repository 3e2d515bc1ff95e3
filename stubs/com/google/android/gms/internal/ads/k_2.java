// Stand-in for the ads SDK's media extractor type.
package com.google.android.gms.internal.ads;

public interface k_2 {
}
