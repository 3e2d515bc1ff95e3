// Stand-in for the ads SDK's task that initializes on a background thread.
package initialization;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;

    public BackgroundInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initialize(context);
    }
}
