package app.tasks;

import api.ApiSpec;

/**
 * Identifies one API connection in ApiManager.connections; keys compare by identity.
 */
public final class ConnectionKey<O extends ApiSpec.Options> {
}
