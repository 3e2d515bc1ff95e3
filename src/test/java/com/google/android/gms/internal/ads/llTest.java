/*
 * Checks which object ll.c builds for each number given to ll's constructor.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import org.junit.Test;

public class llTest {
    @Test
    public void buildsObjectOfEachKindAndGy0Otherwise() {
        assertEquals(jl.class, new ll(0).c().getClass());
        assertEquals(lr.class, new ll(1).c().getClass());
        assertEquals(ArrayDeque.class, new ll(2).c().getClass());
        // Both 3 and -1, one above and one below 0 to 2, are expected to give gy0.
        assertEquals(gy0.class, new ll(3).c().getClass());
        assertEquals(gy0.class, new ll(-1).c().getClass());
    }
}
