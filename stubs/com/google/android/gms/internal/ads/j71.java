// Stand-in for the ads SDK's plain j71 object.
package com.google.android.gms.internal.ads;

public final class j71 {
}
