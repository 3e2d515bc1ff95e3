// Stand-in for the ads SDK's future of a value (ly1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface ly1 extends Future<Object> {
}
