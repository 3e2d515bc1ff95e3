// Stand-in for the services SDK's per-method telemetry config.
package service;

public final class MethodConfig {
    public final boolean enabled;
    public final boolean timingEnabled;
    public final int[] includedMethods;
    public final int[] excludedMethods;
    public final int maxCalls;

    public MethodConfig(boolean enabled, boolean timingEnabled, int[] includedMethods, int[] excludedMethods, int maxCalls) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
        this.includedMethods = includedMethods;
        this.excludedMethods = excludedMethods;
        this.maxCalls = maxCalls;
    }
}
