/*
 * Builds a list of every ubook row when the view is created: BookDatabase.readBooks fills an
 * ArrayList of Book from a raw query, the database is closed, and the list goes to a BookAdapter
 * on a vertically laid-out RecyclerView. The read runs on the calling thread, so the list shows
 * the table as it stood at that moment.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.books.BookAdapter;
import app.database.BookDatabase;

import com.dalravik.urantiabookfree.R;

import model.Book;

import java.util.ArrayList;

/**
 * Lists every ubook row through BookAdapter.
 */
public final class BooksFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books, container, false);
        BookDatabase bookDatabase = new BookDatabase(getActivity());
        ArrayList<Book> books = new ArrayList<>();
        BookDatabase.readBooks(bookDatabase.getReadableDatabase().rawQuery(" SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook; ", null), books);
        // Closed only after readBooks returns, since the rows come from a cursor on this database.
        bookDatabase.close();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BookAdapter(getActivity(), getActivity(), books, false));
        return view;
    }
}
