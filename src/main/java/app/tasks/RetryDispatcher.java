/*
 * Records telemetry for a finished API call: when the task completes, it builds an
 * InvocationRecord holding the method id, status code, error code and optional timing, and posts
 * it as message 18 to the ApiManager's handler together with a version, batch period and call
 * limit. It records only if the manager is active, the root configuration allows method telemetry,
 * a connection exists for the key and that connection's client is a ServiceClient.
 * findMethodConfig can veto a method through per-connection allow and disallow lists and a
 * call-count limit. The constructor captures the start times that timing later depends on.
 */
package app.tasks;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import api.ApiSpec;
import service.ConnectionInfo;
import service.InvocationRecord;
import service.RootConfigManager;
import service.ServiceClient;

public final class RetryDispatcher<T> implements OnCompleteListener<T> {
    public final ConnectionKey<?> apiKey;
    /**
     * Used as the call's wall-clock start time; a value of zero or less turns timing off.
     */
    public final long intervalMs;
    public final ApiManager manager;
    public final int sourceId;
    /**
     * SystemClock.elapsedRealtime() value at the start, used to compute the call's duration.
     */
    public final long startRealtime;

    // Returns the per-method config when the method is allowed by it and still under its call limit.
    public static ConnectionTelemetryConfiguration findMethodConfig(ApiConnection<?> connection, ServiceClient<?> client, int methodId) {
        ConnectionInfo connectionInfo = client.connectionInfo;
        ConnectionTelemetryConfiguration config = connectionInfo == null ? null : connectionInfo.methodConfig;
        // Null is returned when there is no connectionInfo, when it has no method config or when
        // method telemetry is disabled in it.
        if (config != null && config.getMethodInvocationTelemetryEnabled()) {
            int[] included = config.getMethodInvocationMethodKeyAllowlist();
            // When an allowlist is present it decides alone and the disallowlist is ignored, e.g.
            // allowlist {3, 7} with methodId 5 gives null.
            if (included != null) {
                boolean found = false;
                for (int id : included) {
                    if (id == methodId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            } else {
                int[] excluded = config.getMethodInvocationMethodKeyDisallowlist();
                if (excluded != null) {
                    for (int id : excluded) {
                        if (id == methodId) {
                            return null;
                        }
                    }
                }
            }
            // The limit check is inclusive: with a limit of 100 and callCount 100, nothing is
            // logged.
            if (connection.callCount >= config.getMaxMethodInvocationsLogged()) {
                return null;
            }
            return config;
        }
        return null;
    }

    @Override
    public final void onComplete(Task<T> task) {
        ApiManager apiManager = this.manager;
        // An inactive manager records nothing.
        if (apiManager.isActive()) {
            RootTelemetryConfiguration rootConfig = RootConfigManager.getInstance().config;
            // A missing root config counts as enabled, and the defaults further down are used.
            if (rootConfig == null || rootConfig.getMethodInvocationTelemetryEnabled()) {
                ApiConnection<?> connection = apiManager.connections.get(this.apiKey);
                if (connection != null) {
                    ApiSpec.Client client = connection.client;
                    // Clients of any other type are not logged.
                    if (client instanceof ServiceClient) {
                        ServiceClient serviceClient = (ServiceClient) client;
                        long startTime = this.intervalMs;
                        // Timing requires a positive start time.
                        boolean timingEnabled = startTime > 0L;
                        int serviceType = serviceClient.serviceType;
                        int version;
                        int periodMillis;
                        int maxCalls;
                        if (rootConfig != null) {
                            timingEnabled &= rootConfig.getMethodTimingTelemetryEnabled();
                            boolean hasConnectionInfo = serviceClient.connectionInfo != null;
                            periodMillis = rootConfig.getBatchPeriodMillis();
                            version = rootConfig.getVersion();
                            // The per-method config is used only when the client has
                            // connectionInfo and does not use the root config; otherwise the root
                            // batch limit applies.
                            if (hasConnectionInfo && !serviceClient.usesRootConfig()) {
                                ConnectionTelemetryConfiguration methodConfig = findMethodConfig(connection, serviceClient, this.sourceId);
                                // A method vetoed by its config produces no record at all.
                                if (methodConfig == null) {
                                    return;
                                }
                                // Here the per-method flag replaces the root timing flag instead
                                // of being combined with it.
                                timingEnabled = methodConfig.getMethodTimingTelemetryEnabled() && startTime > 0L;
                                maxCalls = methodConfig.getMaxMethodInvocationsLogged();
                            } else {
                                maxCalls = rootConfig.getMaxMethodInvocationsInBatch();
                            }
                        } else {
                            // Defaults without a root config: at most 100 calls per batch, a 5000
                            // ms period and version 0.
                            maxCalls = 100;
                            periodMillis = 5000;
                            version = 0;
                        }
                        int errorCode;
                        int statusCode;
                        // Success is recorded as status 0 and error code 0.
                        if (task.isSuccessful()) {
                            errorCode = 0;
                            statusCode = 0;
                        } else if (task.isCanceled()) {
                            // Cancellation is status 100 and a failure without an ApiException
                            // is 101, both with error code -1.
                            errorCode = -1;
                            statusCode = 100;
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                Status status = ((ApiException) exception).getStatus();
                                statusCode = status.getStatusCode();
                                ConnectionResult outcome = status.getConnectionResult();
                                // The error code comes from the status's ConnectionResult and is
                                // -1 when there is none.
                                errorCode = outcome == null ? -1 : outcome.getErrorCode();
                            } else {
                                errorCode = -1;
                                statusCode = 101;
                            }
                        }
                        long currentTimeMillis;
                        int elapsed;
                        if (timingEnabled) {
                            currentTimeMillis = System.currentTimeMillis();
                            // The duration uses the elapsedRealtime clock, so wall-clock changes
                            // do not affect it, and it is truncated to int.
                            elapsed = (int) (SystemClock.elapsedRealtime() - this.startRealtime);
                        } else {
                            // With timing off, both times are zero and a duration of -1 marks it
                            // as absent.
                            startTime = 0L;
                            currentTimeMillis = 0L;
                            elapsed = -1;
                        }
                        InvocationRecord record = new InvocationRecord(this.sourceId, statusCode, errorCode, startTime, currentTimeMillis, null, null, serviceType, elapsed);
                        Handler handler = apiManager.handler;
                        // The record is handed off to the handler's thread as message 18 rather
                        // than processed here.
                        handler.sendMessage(handler.obtainMessage(18, new InvocationMessage(record, version, periodMillis, maxCalls)));
                    }
                }
            }
        }
    }

    public RetryDispatcher(ApiManager manager, int sourceId, ConnectionKey apiKey, long intervalMs, long startRealtime) {
        this.manager = manager;
        this.sourceId = sourceId;
        this.apiKey = apiKey;
        this.intervalMs = intervalMs;
        this.startRealtime = startRealtime;
    }
}
