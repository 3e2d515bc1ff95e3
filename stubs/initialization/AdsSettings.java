// Stand-in for the ads SDK's settings manager: keeps the init listener, the adapter factory and
// the flag values.
package initialization;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.rm;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();
    public InitCallback initListener;
    public bv factory;

    public void setInitListener(InitCallback initListener) {
        this.initListener = initListener;
    }

    public void setFactory(bv factory) {
        this.factory = factory;
    }

    public static final class Flags {
        public Object a(rm flag) {
            return flag.d();
        }
    }
}
