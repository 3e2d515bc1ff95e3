/*
 * Binds SQL arguments, reports a name and creates extractors, depending on which of three
 * constructors built the object; each constructor fills visitor and payload with different types.
 * The supplier constructor pairs an f_2 with an AtomicBoolean flag, and createExtractor asks the
 * supplier for a constructor under a lock on that flag, then builds a k_2 from it. The String
 * constructor stores SQL text, which getName returns, and leaves payload null. bindArgs reads
 * payload as an Object[] of arguments and binds them to a SupportSQLiteProgram by type.
 */
package app.loader;

import com.google.android.gms.internal.ads.f_2;
import com.google.android.gms.internal.ads.k_2;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class ExtractorLoader implements StatementBinder {
    /**
     * Holds whatever the constructor was given: an f_2 supplier, a SQL string or a UUID.
     */
    public final Object visitor;
    /**
     * Holds an AtomicBoolean "unavailable" flag for the supplier form, null for the SQL form and
     * the byte array for the UUID form.
     */
    public final Serializable payload;

    @Override
    public final void bindArgs(SupportSQLiteProgram program) {
        // A null payload, as the SQL constructor leaves it, binds nothing.
        Object[] args = (Object[]) this.payload;
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object arg = args[i];
                // Binding positions start at 1.
                int index = i + 1;
                // Each type maps to one bind call, e.g. {null, 5, "x"} gives bindNull(1),
                // bindLong(2, 5), bindString(3, "x"); Float is widened to double and Boolean
                // becomes 1 or 0.
                if (arg == null) {
                    program.bindNull(index);
                } else if (arg instanceof byte[]) {
                    program.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    program.bindDouble(index, (double) ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    program.bindDouble(index, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    program.bindLong(index, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    program.bindLong(index, (long) ((Integer) arg).intValue());
                } else if (arg instanceof Short) {
                    program.bindLong(index, (long) ((Short) arg).shortValue());
                } else if (arg instanceof Byte) {
                    program.bindLong(index, (long) ((Byte) arg).byteValue());
                } else if (arg instanceof String) {
                    program.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    program.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type, such as a Character, stops binding with an
                    // IllegalArgumentException that names the 1-based index.
                    StringBuilder stringBuilder = new StringBuilder("Cannot bind ");
                    stringBuilder.append(arg);
                    stringBuilder.append(" at index ");
                    stringBuilder.append(index);
                    stringBuilder.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
                // Because index is i + 1, this steps to the next element.
                i = index;
            }
        }
    }

    public ExtractorLoader(f_2 supplier) {
        this.visitor = supplier;
        // The flag starts false, so the first createExtractor call tries the lookup.
        this.payload = new AtomicBoolean(false);
    }

    public ExtractorLoader(String sql) {
        this.visitor = sql;
        this.payload = null;
    }

    public ExtractorLoader(UUID uuid, byte[] data) {
        this.visitor = uuid;
        this.payload = data;
    }

    @Override
    public final String getName() {
        return (String) this.visitor;
    }

    public final k_2 createExtractor(Object... args) {
        Constructor constructor;
        // The lock on the flag keeps lookups and flag updates from running at the same time; the
        // constructor is not cached, so each call runs the lookup again until the flag is set.
        synchronized (this.payload) {
            // Once the flag is set, no further lookup runs and the result is null.
            if (((AtomicBoolean) this.payload).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((f_2) this.visitor).a();
                } catch (ClassNotFoundException unused) {
                    // The extension is not available; remember that and stop trying.
                    ((AtomicBoolean) this.payload).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // A null constructor means no extractor, and the caller gets null instead of an exception.
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock, and its failures are wrapped in an
            // IllegalStateException.
            return (k_2) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }
}
