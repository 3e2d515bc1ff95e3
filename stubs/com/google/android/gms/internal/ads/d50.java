// Stand-in for the ads SDK's executor of futures (d50).
package com.google.android.gms.internal.ads;

public final class d50 implements my1 {
}
