// Stand-in for the services SDK's API exception: a failure that carries a Status.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(String.valueOf(status.g));
        this.status = status;
    }
}
