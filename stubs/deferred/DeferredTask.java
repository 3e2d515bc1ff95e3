// Stand-in for the ads SDK's deferred task, run on the UI thread with a flag.
package deferred;

public interface DeferredTask {
    void execute(boolean flag);
}
