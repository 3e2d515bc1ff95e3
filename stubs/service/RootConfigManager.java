// Stand-in for the services SDK's root telemetry config holder: one instance, config null until set.
package service;

public final class RootConfigManager {
    private static final RootConfigManager INSTANCE = new RootConfigManager();

    public volatile RootConfig config;

    private RootConfigManager() {
    }

    public static RootConfigManager getInstance() {
        return INSTANCE;
    }
}
