// Stand-in for the ads SDK's listener of future steps (ml1).
package com.google.android.gms.internal.ads;

public interface ml1 {
}
