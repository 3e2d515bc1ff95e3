/*
 * Abstract ApiCall that subclasses extend to report feature availability and required features for
 * an ApiConnection.
 */
package app.tasks;

import com.google.android.gms.common.Feature;

public abstract class FeatureChecker extends ApiCall {
    public FeatureChecker(int i) {
        super(i);
    }

    public abstract boolean isFeatureAvailable(ApiConnection<?> connection);

    public abstract Feature[] getRequiredFeatures(ApiConnection<?> connection);
}
