// Stand-in for the ads SDK's plain ql1 object.
package com.google.android.gms.internal.ads;

public final class ql1 {
}
