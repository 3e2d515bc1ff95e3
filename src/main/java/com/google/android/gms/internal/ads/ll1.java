/*
 * Holds an executor, a scheduled executor and a listener, and wraps futures with a type into hl1
 * or kl1 objects that receive this instance. a passes its varargs as a fixed-size list view of the
 * array. b passes a one-element list and also passes the future itself twice. d is one shared
 * value from fy1.z(null).
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ll1 {
    public static final hy1 d = fy1.z(null);
    public final my1 a;
    public final ScheduledExecutorService b;
    public final ml1 c;

    public ll1(d50 executor, ScheduledExecutorService scheduledExecutorService, ml1 listener) {
        this.a = executor;
        this.b = scheduledExecutorService;
        this.c = listener;
    }

    public final hl1 a(nl1 type, ly1... futures) {
        List asList = Arrays.asList(futures);
        return new hl1(this, type, asList);
    }

    public final kl1 b(ly1 future, nl1 type) {
        List singletonList = Collections.singletonList(future);
        return new kl1(this, type, future, singletonList, future);
    }
}
