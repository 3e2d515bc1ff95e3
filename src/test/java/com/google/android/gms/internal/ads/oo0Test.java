/*
 * Checks what oo0.c builds from its four providers for type 0 and type 1, and that each field of
 * the result comes from the matching provider.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class oo0Test {
    @Test
    public void typeZeroBuildsP71FromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        ql1 ql = new ql1();
        d50 executor = new d50();
        mo0 mo = new mo0();
        j71 j = new j71();
        // Type 0 takes the first two providers' values as they are and takes the j71 from k71. l51
        // builds a k51 from the context and mo0 lambdas, so p.d holds both.
        p71 p = (p71) new oo0(() -> ql, () -> executor, new l51(() -> context, () -> mo), new k71(j), 0).c();
        assertSame(ql, p.a);
        assertSame(executor, p.b);
        assertSame(j, p.c);
        assertSame(context, p.d.a);
        assertSame(mo, p.d.b);
    }

    @Test
    public void otherTypesBuildYq0AndRejectAMissingNt0() {
        nu0 nu = new nu0();
        bf0 bf = new bf0();
        ip0 ip = new ip0();
        np0.Module module = new np0.Module();
        module.h = new nt0();
        // With type 1 the second slot is np0, which reads module.h each time c runs; the mp0 slot
        // passes on whatever its own lambda gives.
        oo0 factory = new oo0(() -> nu, new np0(module), () -> bf, new mp0(() -> ip), 1);
        yq0 y = (yq0) factory.c();
        assertSame(nu, y.a);
        assertSame(module.h, y.b);
        assertSame(bf, y.c);
        assertSame(ip, y.d);
        // Because np0 reads module.h afresh, clearing it after the first build makes the same
        // factory throw on the next call to c.
        module.h = null;
        assertThrows(NullPointerException.class, factory::c);
    }
}
