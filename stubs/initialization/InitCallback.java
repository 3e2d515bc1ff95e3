// Stand-in for the ads SDK's init listener handed to the settings manager.
package initialization;

public final class InitCallback {
    public final AdsInitializer initializer;

    public InitCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }
}
