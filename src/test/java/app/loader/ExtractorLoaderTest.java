/*
 * Tests ExtractorLoader's two jobs: binding a payload of mixed Java values to a SQLite program,
 * and building an extractor through a looked-up constructor. The program stub writes each bind
 * into bound as "index=value ", so one string shows the order, index and form of every bind.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.k_2;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

import androidx.sqlite.db.SupportSQLiteProgram;

public class ExtractorLoaderTest {
    public static final class Extractor implements k_2 {
        public Extractor(String name) {
        }
    }

    private final StringBuilder bound = new StringBuilder();
    private final SupportSQLiteProgram program = new SupportSQLiteProgram() {
        public void bindNull(int index) { bound.append(index + "=null "); }
        public void bindLong(int index, long value) { bound.append(index + "=" + value + " "); }
        public void bindDouble(int index, double value) { bound.append(index + "=" + value + " "); }
        public void bindString(int index, String value) { bound.append(index + "=" + value + " "); }
        public void bindBlob(int index, byte[] value) { bound.append(index + "=" + Arrays.toString(value) + " "); }
        public void clearBindings() { }
        public void close() { }
    };

    // No constructor sets arguments.
    private static ExtractorLoader withArgs(Object... args) throws Exception {
        // getField finds only public fields, so payload must stay public for this helper to work.
        ExtractorLoader loader = new ExtractorLoader("SELECT ?");
        Field payload = ExtractorLoader.class.getField("payload");
        payload.setAccessible(true);
        payload.set(loader, args);
        return loader;
    }

    @Test
    public void bindArgsBindsEachTypeAndRejectsOthers() throws Exception {
        ExtractorLoader loader = withArgs("a", new Object());
        // The plain Object at index 2 makes bindArgs throw, but only after "a" was bound at index
        // 1, which is why the expected text begins with 1=a.
        assertThrows(IllegalArgumentException.class, () -> loader.bindArgs(program));
        withArgs(null, new byte[] {7}, 0.1f, 2.5, 3L, -4, (short) 5, (byte) -1, "s", true).bindArgs(program);
        // Indexes are 1-based and follow the payload order: null binds as null and byte[] as a
        // blob. Float and double bind as doubles, so 0.1f widens to 0.10000000149011612. Long,
        // int, short and byte bind as longs, and true binds as 1.
        assertEquals("1=a 1=null 2=[7] 3=0.10000000149011612 4=2.5 5=3 6=-4 7=5 8=-1 9=s 10=1 ", bound.toString());
    }

    @Test
    public void createExtractorOutcomes() {
        ExtractorLoader found = new ExtractorLoader(() -> Extractor.class.getConstructor(String.class));
        assertTrue(found.createExtractor("mp4") instanceof Extractor);
        // An Integer argument does not fit the String constructor, and this is expected to surface
        // as IllegalStateException.
        assertThrows(IllegalStateException.class, () -> found.createExtractor(1));

        int[] lookups = {0};
        ExtractorLoader missing = new ExtractorLoader(() -> {
            lookups[0]++;
            throw new ClassNotFoundException();
        });
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        ExtractorLoader failing = new ExtractorLoader(() -> {
            lookups[0]++;
            throw new NoSuchMethodException();
        });
        assertTrue(assertThrows(RuntimeException.class, failing::createExtractor).getCause() instanceof NoSuchMethodException);
        assertThrows(RuntimeException.class, failing::createExtractor);
        // Four calls made three lookups, so one of the two loaders kept its first outcome instead
        // of looking up again.
        assertEquals(3, lookups[0]);
    }
}
