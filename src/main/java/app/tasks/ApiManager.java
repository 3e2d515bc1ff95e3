package app.tasks;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the live connections by key and the handler that their reports are sent to.
 */
public final class ApiManager {
    public final Handler handler;
    public final Map<ConnectionKey<?>, ApiConnection<?>> connections = new ConcurrentHashMap<>();
    private final boolean active;

    public ApiManager(Handler handler, boolean active) {
        this.handler = handler;
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }
}
