// Stand-in for the services SDK's service-backed client: its telemetry info and service type.
package service;

import api.ApiSpec;

public class ServiceClient<O extends ApiSpec.Options> implements ApiSpec.Client {
    public final ConnectionInfo connectionInfo;
    public final int serviceType;
    private final boolean usesRootConfig;

    public ServiceClient(ConnectionInfo connectionInfo, int serviceType, boolean usesRootConfig) {
        this.connectionInfo = connectionInfo;
        this.serviceType = serviceType;
        this.usesRootConfig = usesRootConfig;
    }

    // True when the root config applies even though connection info is present.
    public boolean usesRootConfig() {
        return this.usesRootConfig;
    }
}
