/*
 * Filters the search activity's books by the query, ignoring case. A book is kept if its title or
 * its content contains the query, and kept books stay in their original order. The list is then
 * posted to the UI thread through SearchResultsRunnable.
 */
package app.dialog;

import com.dalravik.urantiabookfree.ActivitySearch;

import java.util.ArrayList;

import model.Book;

public final class SearchFilterRunnable implements Runnable
{
  public final ActivitySearch activity;
  public final String query;

  public SearchFilterRunnable(ActivitySearch activity, String query)
  {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public final void run()
  {
    final ArrayList<Book> filtered = new ArrayList<>();

    for (Book entry : activity.books)
    {
      boolean add = false;

      // An empty query matches nothing, so it gives zero results rather than every book.
      if (!query.equalsIgnoreCase(""))
      {
        if (entry.title
          .toLowerCase()
          .contains(query.toLowerCase()))
        {
          add = true;
        }

        else if (entry.content
          .toLowerCase()
          .contains(query.toLowerCase()))
        {
          add = true;
        }
      }

      if (add)
      {
        filtered.add(entry);
      }
    }

    activity.runOnUiThread(
      new SearchResultsRunnable(activity, filtered));
  }
}
