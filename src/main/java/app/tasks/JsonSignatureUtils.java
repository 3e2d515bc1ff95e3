/*
 * Provides two helpers: one reads a JSON array of strings into a read-only list, and the other,
 * implementing r82, obtains a java.security.Signature for an algorithm name.
 */
package app.tasks;

import com.google.android.gms.internal.ads.r82;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSignatureUtils implements r82 {

    public static final List<String> optStringList(String key, JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        // A missing key or a non-array value gives null, not an empty list.
        if (array != null) {
            ArrayList<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            // The returned list cannot be modified by callers.
            return Collections.unmodifiableList(list);
        }
        return null;
    }

    @Override
    public final Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With no provider, the platform's default provider lookup picks the implementation;
        // otherwise only the given provider is asked, and an unknown algorithm throws
        // NoSuchAlgorithmException.
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }
}
