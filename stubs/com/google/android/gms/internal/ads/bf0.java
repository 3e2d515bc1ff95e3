// Stand-in for the ads SDK's plain bf0 object.
package com.google.android.gms.internal.ads;

public final class bf0 {
}
