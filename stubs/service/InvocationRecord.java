// Stand-in for the services SDK's method invocation telemetry record.
package service;

public final class InvocationRecord {
    public final int methodId;
    public final int statusCode;
    public final int errorCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callerModule;
    public final String callerEntry;
    public final int serviceType;
    public final int elapsedMillis;

    public InvocationRecord(int methodId, int statusCode, int errorCode, long startTimeMillis, long endTimeMillis,
            String callerModule, String callerEntry, int serviceType, int elapsedMillis) {
        this.methodId = methodId;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callerModule = callerModule;
        this.callerEntry = callerEntry;
        this.serviceType = serviceType;
        this.elapsedMillis = elapsedMillis;
    }
}
