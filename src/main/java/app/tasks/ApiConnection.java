package app.tasks;

import api.ApiSpec;

/**
 * One API's connection: its client and how many calls it has made.
 */
public final class ApiConnection<O extends ApiSpec.Options> {
    public final ApiSpec.Client client;
    public int callCount;

    public ApiConnection(ApiSpec.Client client) {
        this.client = client;
    }
}
