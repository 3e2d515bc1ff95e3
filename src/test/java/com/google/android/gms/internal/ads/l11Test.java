/*
 * Checks the JSON that l11.a.e writes for a q11 response: the code under response, the headers as
 * arrays of values, the body when there is one, and the latency.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class l11Test {
    /**
     * The future from e is read with get, and the stream it yields is decoded as UTF-8 before
     * parsing.
     */
    private static JSONObject read(q11 response) throws Exception {
        InputStream in = (InputStream) l11.a.e(response).get();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void writesResponseAsJsonDroppingNullHeadersAndMissingBody() throws Exception {
        Map<String, List<String>> headers = new HashMap<>();
        // The null-named entry is expected to be dropped, and so is each null value. Empty, whose
        // only value is null, stays as an empty array, which leaves two names.
        headers.put(null, Arrays.asList("HTTP/1.1 200 OK"));
        headers.put("Set-Cookie", Arrays.asList("a=1", null, "b=2"));
        headers.put("Empty", Arrays.asList((String) null));
        JSONObject json = read(new q11(200, headers, "h\u00e9llo", 42));
        assertEquals(200, json.getInt("response"));
        JSONObject names = json.getJSONObject("headers");
        assertEquals(2, names.length());
        assertEquals("[\"a=1\",\"b=2\"]", names.getJSONArray("Set-Cookie").toString());
        assertEquals(0, names.getJSONArray("Empty").length());
        // The é survives only if the bytes are written and read as UTF-8.
        assertEquals("h\u00e9llo", json.getString("body"));
        assertEquals(42, json.getLong("latency"));
        // A null body leaves the body key out rather than writing a null value.
        assertFalse(read(new q11(404, new HashMap<>(), null, 7)).has("body"));
    }
}
