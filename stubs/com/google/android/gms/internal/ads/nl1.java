// Stand-in for the ads SDK's type of a future step (nl1).
package com.google.android.gms.internal.ads;

public final class nl1 {
}
