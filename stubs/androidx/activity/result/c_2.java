// Stand-in for the ads SDK's full-screen content callback, under the name the app's callbacks extend:
// b when the ad failed to show, d when it was dismissed, f when it was shown.
package androidx.activity.result;

public abstract class c_2 {
    public void b() {
    }

    public void d() {
    }

    public void f() {
    }
}
