// Stand-in for the services SDK's Status: g is the status code, j the connection outcome or null.
package com.google.android.gms.common.api;

import common.ConnectionOutcome;

public final class Status {
    public final int g;
    public final ConnectionOutcome j;

    public Status(int g, ConnectionOutcome j) {
        this.g = g;
        this.j = j;
    }
}
