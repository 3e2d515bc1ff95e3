// Stand-in for the services SDK's task: how a finished call ended.
package async;

public interface PendingTask<T> {
    boolean isSuccessful();

    boolean isCanceled();

    Exception getException();
}
