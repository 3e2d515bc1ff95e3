// Stand-in for the ads SDK's plain mo0 object.
package com.google.android.gms.internal.ads;

public final class mo0 {
}
