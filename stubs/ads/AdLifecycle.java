// Stand-in for the ads SDK's banner lifecycle calls, which the screens forward to their banner.
package ads;

public interface AdLifecycle {
    void destroy();

    void pause();

    void resume();
}
