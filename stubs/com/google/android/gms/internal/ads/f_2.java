// Stand-in for the ads SDK's extension constructor supplier: looks the extractor's constructor up.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface f_2 {
    Constructor<? extends k_2> a() throws Exception;
}
