// Stand-in for the ads SDK's initializer: the splash takes its locks and flags itself; initialize
// marks it initialized and tells the waiting listeners. No ad service is reached.
package initialization;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import listener.CompletionListener;

public final class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdsSettings manager;

    public static AdsInitializer getInstance() {
        return instance;
    }

    public boolean currentStatus() {
        return initialized;
    }

    public void prepare(Context context) throws RemoteException {
        manager = AdsSettings.instance;
    }

    public void initialize(Context context) {
        ArrayList<CompletionListener> waiting;
        synchronized (lock) {
            initialized = true;
            initializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete();
        }
    }
}
