// Stand-in for the services SDK's connection telemetry info: the per-method config, if any.
package service;

public final class ConnectionInfo {
    public final MethodConfig methodConfig;

    public ConnectionInfo(MethodConfig methodConfig) {
        this.methodConfig = methodConfig;
    }
}
