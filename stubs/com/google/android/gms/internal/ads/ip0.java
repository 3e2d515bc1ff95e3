// Stand-in for the ads SDK's plain ip0 object.
package com.google.android.gms.internal.ads;

public final class ip0 {
}
