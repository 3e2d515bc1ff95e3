// Stand-in for the ads SDK's plain nu0 object.
package com.google.android.gms.internal.ads;

public final class nu0 {
}
