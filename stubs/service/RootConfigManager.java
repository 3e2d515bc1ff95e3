// Stand-in for the services SDK's root telemetry config holder: one instance, config null until set.
package service;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootConfigManager {
    private static final RootConfigManager INSTANCE = new RootConfigManager();

    public volatile RootTelemetryConfiguration config;

    private RootConfigManager() {
    }

    public static RootConfigManager getInstance() {
        return INSTANCE;
    }
}
