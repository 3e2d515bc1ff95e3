/*
 * Checks what RetryDispatcher reports when a task completes. report registers a connection under a
 * fresh key, completes a dispatcher with the given task and captures the InvocationMessage sent to
 * the manager's handler as message 18. The version, period and cap come from RootConfigManager's
 * root telemetry config and may be narrowed by a per-connection method config; nothing is sent
 * when that config rules the call out.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.ConnectionInfo;
import service.RootConfigManager;
import service.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class RetryDispatcherTest {
    private static final Task<Void> DONE = Tasks.forResult(null);
    private InvocationMessage sent;
    private final ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            if (message.what == 18) sent = (InvocationMessage) message.obj;
        }
    }, true);

    // "status error start elapsed version period maxCalls" sent, or null
    private String report(ConnectionTelemetryConfiguration config, long intervalMs, Task<Void> task) {
        ConnectionKey<?> key = new ConnectionKey<>();
        manager.connections.put(key, new ApiConnection<>(new ServiceClient<>(config == null ? null : new ConnectionInfo(config), 4, false)));
        sent = null;
        // The start is back-dated by 250 ms, which is why a timed report shows an elapsed time of
        // 250; the fourth argument comes back as the record's start time.
        new RetryDispatcher<Void>(manager, 7, key, intervalMs, SystemClock.elapsedRealtime() - 250).onComplete(task);
        shadowOf(Looper.getMainLooper()).idle();
        return sent == null ? null : sent.record.statusCode + " " + sent.record.errorCode + " "
                + sent.record.startTimeMillis + " " + sent.record.elapsedMillis + " " + sent.version + " " + sent.periodMillis + " " + sent.maxCalls;
    }

    @Test
    public void reportsUnderRootConfigUnlessMethodConfigDropsIt() {
        RootConfigManager.getInstance().config = new RootTelemetryConfiguration(3, true, true, 2000, 30);
        // Root version 3, period 2000 and cap 30 pass straight through, and status and error 0
        // mark a success.
        assertEquals("0 0 1234 250 3 2000 30", report(null, 1234L, DONE));
        // The value 7 given to the dispatcher is reported only when it is in the allowlist or,
        // with no allowlist, absent from the disallowlist, and only when the cap is above 0 and
        // invocation telemetry is on. The last case still sends with 7 in both lists; with timing
        // off it shows start 0 and elapsed -1 and takes its cap of 9 from the method config.
        assertNull(report(new ConnectionTelemetryConfiguration(null, true, true, new int[] {5}, 9, null), 1L, DONE));
        assertNull(report(new ConnectionTelemetryConfiguration(null, true, true, null, 9, new int[] {7}), 1L, DONE));
        assertNull(report(new ConnectionTelemetryConfiguration(null, true, true, null, 0, null), 1L, DONE));
        assertNull(report(new ConnectionTelemetryConfiguration(null, false, true, null, 9, null), 1L, DONE));
        assertEquals("0 0 0 -1 3 2000 9", report(new ConnectionTelemetryConfiguration(null, true, false, new int[] {7}, 9, new int[] {7}), 1L, DONE));
    }

    @Test
    public void defaultsWithoutRootConfigAndFailureCodes() {
        RootConfigManager.getInstance().config = null;
        // With no root config the defaults are version 0, period 5000 and cap 100. A cancelled
        // task reports 100 and a plain exception 101. An ApiException reports its status code 8,
        // plus its connection result's code 2 as the error when it has one. A start of 0 gives an
        // elapsed time of -1.
        assertEquals("100 -1 5 250 0 5000 100", report(null, 5L, Tasks.forCanceled()));
        assertEquals("101 -1 0 -1 0 5000 100", report(null, 0L, Tasks.forException(new Exception())));
        assertEquals("8 2 0 -1 0 5000 100", report(null, 0L, Tasks.forException(new ApiException(new Status(new ConnectionResult(2), null, 8)))));
        assertEquals("8 -1 0 -1 0 5000 100", report(null, 0L, Tasks.forException(new ApiException(new Status(8)))));
    }
}
