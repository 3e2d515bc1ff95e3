/*
 * Pins optStringList's results: each array element is turned into its string form, so 2 becomes
 * "2", and the returned list cannot be added to. An empty array gives an empty list, and a key
 * that is missing or holds a non-array gives null.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonSignatureUtilsTest {
    @Test
    public void optStringList() throws Exception {
        JSONObject json = new JSONObject("{\"names\":[\"a\",2],\"empty\":[],\"text\":\"a\"}");
        List names = JsonSignatureUtils.optStringList("names", json);
        assertEquals(List.of("a", "2"), names);
        assertThrows(UnsupportedOperationException.class, () -> names.add("b"));
        assertEquals(List.of(), JsonSignatureUtils.optStringList("empty", json));
        assertNull(JsonSignatureUtils.optStringList("text", json));
        assertNull(JsonSignatureUtils.optStringList("missing", json));
    }
}
