// Stand-in for the ads SDK's executor of futures (my1).
package com.google.android.gms.internal.ads;

public interface my1 {
}
