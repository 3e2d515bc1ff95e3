/*
 * Turns a q11 response into a JSON object and returns the result of fy1.z on its UTF-8 bytes. The
 * object holds the response field, a headers object, the body only when it is non-null, and the
 * latency. The headers object maps each non-null header name to an array of its non-null values.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class l11 implements qx1 {
    public static final l11 a = new l11();

    @Override
    public final ly1 e(Object obj) throws JSONException {
        String body;
        q11 response = (q11) obj;
        JSONObject json = new JSONObject();
        try {
            json.put("response", response.a);
            JSONObject headers = new JSONObject();
            for (String name : (Set<String>) response.b.keySet()) {
                if (name != null) {
                    // Example: a header with values ["gzip", null] becomes ["gzip"]; a header
                    // whose values are all null still appears, with an empty array.
                    JSONArray values = new JSONArray();
                    for (String value : (List<String>) response.b.get(name)) {
                        if (value != null) {
                            values.put(value);
                        }
                    }
                    headers.put(name, values);
                }
            }
            json.put("headers", headers);
            if (!(response.c == null || (body = response.c) == null)) {
                json.put("body", body);
            }
            json.put("latency", response.d);
        } catch (JSONException e) {
            r40.g("Error converting response to JSONObject: ".concat(String.valueOf(e.getMessage())));
            String message = "Parsing HTTP Response: ".concat(String.valueOf(e.getCause()));
            throw new JSONException(message);
        }
        return fy1.z(new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
