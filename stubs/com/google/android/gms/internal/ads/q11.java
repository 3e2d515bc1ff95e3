// Stand-in for the ads SDK's HTTP response: code, headers, body and latency (q11).
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class q11 {
    public final int a;
    public final Map<String, List<String>> b;
    public final String c;
    public final long d;

    public q11(int code, Map<String, List<String>> headers, String body, long latency) {
        this.a = code;
        this.b = headers;
        this.c = body;
        this.d = latency;
    }
}
