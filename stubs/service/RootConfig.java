// Stand-in for the services SDK's root telemetry config.
package service;

public final class RootConfig {
    public final boolean enabled;
    public final boolean timingEnabled;
    public final int maxCalls;
    public final int periodMillis;
    public final int version;

    public RootConfig(boolean enabled, boolean timingEnabled, int maxCalls, int periodMillis, int version) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
        this.maxCalls = maxCalls;
        this.periodMillis = periodMillis;
        this.version = version;
    }
}
