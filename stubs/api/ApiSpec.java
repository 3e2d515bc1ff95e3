// Stand-in for the services SDK's API description: its options and client types.
package api;

public final class ApiSpec {
    private ApiSpec() {
    }

    public interface Options {
    }

    public interface Client {
    }
}
