/*
 * Shows a finished search on the UI thread. It puts the result list in a new BookAdapter on the
 * activity's recycler view with a vertical linear layout, then writes the result count into the
 * text view.
 */
package app.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalravik.urantiabookfree.ActivitySearch;

import java.util.ArrayList;

import app.books.BookAdapter;

import model.Book;

public final class SearchResultsRunnable implements Runnable
{
  public final ActivitySearch activity;
  public final ArrayList<Book> results;

  public SearchResultsRunnable(ActivitySearch activity, ArrayList<Book> results)
  {
    this.activity = activity;
    this.results = results;
  }

  @Override
  public final void run()
  {
    final BookAdapter adapter = new BookAdapter(
      activity.getApplicationContext(),
      activity,
      results,
      false);

    activity.recyclerView.setAdapter(adapter);

    activity.recyclerView.setLayoutManager(
      new LinearLayoutManager(activity.getApplicationContext()));

    // With an empty list the text reads "You have 0 results".
    activity.textView.setText("You have " + results.size() + " results");
  }
}
