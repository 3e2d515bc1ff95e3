// Stand-in for the ads SDK's plain nt0 object.
package com.google.android.gms.internal.ads;

public final class nt0 {
}
