package com.dalravik.urantiabookfree;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BannerSetupRunnable;
import app.dialog.SearchFilterRunnable;
import app.database.BookDatabase;


import model.Book;

import java.util.ArrayList;

/**
 * Loads every ubook row into allBooks once at creation; each change in the search box narrows a
 * copy of it into books.
 */
public class ActivitySearch extends BannerActivity {
    public RecyclerView recyclerView;
    public TextView textView;
    public ArrayList<Book> books;
    public ArrayList<Book> allBooks;

    @Override
    public final void onCreate(Bundle bundle) {
        getDelegate().requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        this.recyclerView = (RecyclerView) findViewById(R.id.listView2);
        this.textView = (TextView) findViewById(R.id.textView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.detailstoolbar);
        this.adContainer = (FrameLayout) findViewById(R.id.container_ads);
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        BookDatabase bookDatabase = new BookDatabase(getApplicationContext());
        this.books = new ArrayList<>();
        bookDatabase.openDatabase();
        ArrayList<Book> results = new ArrayList<>();
        SQLiteDatabase readableDatabase = bookDatabase.getReadableDatabase();
        Log.d("tmiller", " SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook; ");
        try {
            // readBooks appends each row it reads to results, so the eight columns selected here
            // are the ones every Book is filled from.
            BookDatabase.readBooks(readableDatabase.rawQuery(" SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook; ", null), results);
        } catch (Exception e) {
            // a failed query leaves whatever was read so far
        }
        // Assigned even when the query threw, so books holds only the rows read before the
        // failure, possibly none.
        this.books = results;
        this.allBooks = results;
        bookDatabase.close();
        // The banner is posted only when a network is connected; otherwise the container is set to
        // GONE and takes no space.
        if (NetworkCheck.isConnected(this)) {
            this.adContainer.post(new BannerSetupRunnable(this));
        } else {
            this.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // adManager may still be null here, so each lifecycle hook checks it before forwarding.
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        if (this.adManager != null) {
            this.adManager.pause();
        }
        super.onPause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView == null) {
            return true;
        }
        searchView.focusSearch(View.FOCUS_DOWN);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String str) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String str) {
                // Every change narrows a new copy of all rows, so a broader or different query
                // finds rows an earlier one dropped; an empty query keeps every row.
                ArrayList<Book> narrowed = new ArrayList<>(ActivitySearch.this.allBooks);
                if (narrowed.size() > 0) {
                    int i = 0;
                    // i advances only on a match, because a removal shifts the next row into index
                    // i.
                    while (i < narrowed.size()) {
                        if (narrowed.get(i).title.toLowerCase().contains(str.toLowerCase())) {
                            i++;
                        } else {
                            narrowed.remove(i);
                        }
                    }
                }
                // Set once narrowed, so a search still running on a worker keeps reading its own
                // list.
                ActivitySearch.this.books = narrowed;
                new Thread(new SearchFilterRunnable(ActivitySearch.this, str)).start();
                // Returning false leaves the SearchView's default handling in effect.
                return false;
            }
        });
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adManager != null) {
            this.adManager.resume();
        }
    }
}
