// Stand-in for the ads SDK's plain lr object.
package com.google.android.gms.internal.ads;

public final class lr {
}
