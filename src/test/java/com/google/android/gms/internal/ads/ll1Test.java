/*
 * Checks that ll1's a and b wrap futures together with the owner and the given nl1 type.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ll1Test {
    @Test
    public void wrapsFuturesWithTheirTypeInOrder() {
        // The trailing braces make an anonymous subclass, so ll1 is built here from a d50 and two
        // nulls.
        ll1 owner = new ll1(new d50(), null, null) {};
        nl1 type = new nl1();
        hy1 first = fy1.z("first");
        hy1 second = fy1.z("second");
        hl1 all = owner.a(type, first, second);
        assertSame(owner, all.a);
        assertSame(type, all.b);
        assertEquals(Arrays.asList(first, second), all.c);
        // b takes the future first and the type second, the reverse of a. It puts the one future
        // in c and e, and in d as a one-item list.
        kl1 one = owner.b(second, type);
        assertSame(owner, one.a);
        assertSame(type, one.b);
        assertSame(second, one.c);
        assertEquals(Collections.singletonList(second), one.d);
        assertSame(second, one.e);
    }
}
