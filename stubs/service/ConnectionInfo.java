// Stand-in for the services SDK's connection telemetry info: the per-method config, if any.
package service;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ConnectionInfo {
    public final ConnectionTelemetryConfiguration methodConfig;

    public ConnectionInfo(ConnectionTelemetryConfiguration methodConfig) {
        this.methodConfig = methodConfig;
    }
}
