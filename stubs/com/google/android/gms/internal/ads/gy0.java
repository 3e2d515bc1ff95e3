// Stand-in for the ads SDK's plain gy0 object.
package com.google.android.gms.internal.ads;

public final class gy0 {
}
