// Stand-in for the ads SDK's future completed with a value (hy1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class hy1 extends CompletableFuture<Object> implements ly1 {
    public hy1(Object value) {
        complete(value);
    }
}
