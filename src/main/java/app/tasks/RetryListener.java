/*
 * Callback for each retry attempt, given its count, and for when retrying ends.
 */
package app.tasks;

public interface RetryListener {

    void onRetryAttempt(int count);

    void onFinished();
}
