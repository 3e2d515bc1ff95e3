// Stand-in for the ads SDK's initialization listener.
package listener;

public interface CompletionListener {
    void onComplete();
}
