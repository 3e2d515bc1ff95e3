package com.dalravik.urantiabookfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.books.BookAdapter;
import app.books.DrawerAdapter;

import model.Book;
import model.DrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from its launcher activity as a user would, waits out the splash and
 * prints the screen now showing. Not a test; run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        for (DrawerItem item : ((DrawerAdapter) drawer.getAdapter()).items) {
            System.out.println("Drawer: " + item.title);
        }
        RecyclerView books = main.findViewById(R.id.recyclerView);
        for (Object book : ((BookAdapter) books.getAdapter()).books) {
            System.out.println("Book: " + ((Book) book).title + " (" + ((Book) book).paper + ")");
        }
    }
}
