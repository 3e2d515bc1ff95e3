// Stand-in for the ads SDK's plain jl object.
package com.google.android.gms.internal.ads;

public final class jl {
}
