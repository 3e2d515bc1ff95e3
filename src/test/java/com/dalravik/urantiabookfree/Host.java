package com.dalravik.urantiabookfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.database.BookDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the tests: the network switch, the main looper and the book database.
 */
final class Host {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Idles the main looper until the condition holds, for up to 10 s of real time. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static BookDatabase database() {
        BookDatabase database = new BookDatabase(context());
        database.prepareDatabase();
        return database;
    }

    /** like and status of one row, e.g. "1/0". */
    static String flags(String id) {
        Cursor c = new BookDatabase(context()).getReadableDatabase().rawQuery("SELECT like, status FROM ubook WHERE _id = ?", new String[]{id});
        c.moveToFirst();
        String flags = c.getString(0) + "/" + c.getString(1);
        c.close();
        return flags;
    }
}
