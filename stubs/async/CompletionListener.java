// Stand-in for the services SDK's task completion listener.
package async;

public interface CompletionListener<T> {
    void onComplete(PendingTask<T> task);
}
