// Stand-in for the ads SDK's step that turns a value into a future (qx1).
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface qx1 {
    ly1 e(Object obj) throws JSONException;
}
