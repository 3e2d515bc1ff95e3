package app.tasks;

import service.InvocationRecord;

/**
 * A call's record with the config values that go with it, sent to ApiManager's handler.
 */
public final class InvocationMessage {
    public final InvocationRecord record;
    public final int version;
    public final int periodMillis;
    public final int maxCalls;

    public InvocationMessage(InvocationRecord record, int version, int periodMillis, int maxCalls) {
        this.record = record;
        this.version = version;
        this.periodMillis = periodMillis;
        this.maxCalls = maxCalls;
    }
}
