// Stand-in for the ads SDK's task that initializes deferred.
package initialization;

import android.content.Context;

public final class DeferredInitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;

    public DeferredInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initialize(context);
    }
}
