// Stand-in for the services SDK's connection result: the connection's error code.
package common;

public final class ConnectionOutcome {
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
