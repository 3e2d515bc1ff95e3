/*
 * Shows a list of Book rows in a RecyclerView and lets the user open a book or toggle its favorite
 * and read flags. Each row shows a title, a paper line, a favorite icon and a read icon.
 * onBindViewHolder fills a row and attaches three click listeners that keep the row position. Each
 * listener reads the Book at that position from the shared books list. The two toggle listeners
 * write the flipped flag to the "ubook" table through BookDatabase, update the in-memory Book and
 * then rebind the whole list. Flags are the strings "1" and "0". With favoritesOnly set, a
 * favorite toggle also removes the row.
 */
package app.books;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BookDatabase;

import com.dalravik.urantiabookfree.ActivityPlayBook;
import com.dalravik.urantiabookfree.R;

import model.Book;

import java.util.ArrayList;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

	public final Context context;
	public final ArrayList<Book> books;
	public final boolean favoritesOnly;
	public final Activity activity;
	/**
	 * Static, so every new adapter replaces the inflater shared by all instances with one from its
	 * own context.
	 */
	public static LayoutInflater inflater;
	/**
	 * Holds the Book bound most recently by onBindViewHolder, so it tracks the last drawn row, not
	 * a user choice.
	 */
	public Book currentBook = null;

	public BookAdapter(Context context, FragmentActivity activity,
	                   ArrayList<Book> al, boolean favoritesOnly) {
		this.context = context;
		this.activity = activity;
		// Kept by reference, so the caller's list changes when FavoriteClickListener removes an
		// entry.
		books = al;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.favoritesOnly = favoritesOnly;
	}

	@Override
	public final int getItemCount() {
		return books.size();
	}

	@Override
	public final long getItemId(int position) {
		// Ids equal positions, so they shift for later rows whenever an entry is removed from
		// books.
		return position;
	}

	@Override
	@NonNull
	public final BookViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

		View v = inflater.inflate(R.layout.listrow, viewGroup, false);
		return new BookViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(@NonNull final BookViewHolder viewHolder, final int i) {
		// With an empty list nothing is bound.
		if (books.size() > 0) {
			currentBook = books.get(i);
			viewHolder.title.setText(currentBook.title);
			viewHolder.paper.setText(currentBook.paper);
			final int favoriteRes;
			// A flag counts as set only when it equals "1", ignoring case; "0" or any other value
			// shows the off icon.
			if (currentBook.favorite.equalsIgnoreCase("1"))
				favoriteRes = R.drawable.ic_favorite;
			else
				favoriteRes = R.drawable.ic_favorite_off;
			viewHolder.favoriteIcon.setBackgroundResource(favoriteRes);
			// Each listener keeps the position from the time of binding. Every handler ends with
			// notifyDataSetChanged, which rebinds all rows, so listeners get fresh positions after
			// a removal.
			viewHolder.favoriteIcon
					.setOnClickListener(new FavoriteClickListener(i));
			final int readRes;
			if (currentBook.status.equalsIgnoreCase("1"))
				readRes = R.drawable.ic_read;
			else
				readRes = R.drawable.ic_unread;
			viewHolder.playIcon.setBackgroundResource(readRes);
			viewHolder.playIcon.setOnClickListener(new ReadClickListener(i));
			// A tap anywhere on the row opens the player; the two icons handle their own taps.
			viewHolder.itemLayout.setOnClickListener(new PlayClickListener(i));
		}
	}

	/**
	 * Looks up the five row views of listrow once, so binding only sets data.
	 */
	public final class BookViewHolder extends RecyclerView.ViewHolder {
		public final LinearLayout itemLayout;
		public final TextView title;
		public final TextView paper;
		public final ImageView favoriteIcon;
		public final ImageView playIcon;

		public BookViewHolder(final View v) {
			super(v);
			title = (TextView) v.findViewById(R.id.tv_title);
			paper = (TextView) v.findViewById(R.id.tv_paper);
			playIcon = (ImageView) v.findViewById(R.id.imv_play);
			favoriteIcon = (ImageView) v.findViewById(R.id.imv_favorite);
			itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);
		}
	}

	public final class PlayClickListener implements View.OnClickListener {

		public final int position;

		public PlayClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {

			Book book = books.get(position);
			String link = book.link;
			String content = book.content;
			String title = book.title;

			Bundle bundle = new Bundle();
			bundle.putString("link", link);
			// The book's content travels under the key "text", not "content".
			bundle.putString("text", content);
			bundle.putString("title", title);

			Intent intent = new Intent(activity, ActivityPlayBook.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	public final class ReadClickListener implements View.OnClickListener {

		public final int position;

		public ReadClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {
			Book book = books.get(position);
			// Keeps the old value so the toasts and the in-memory flip below both branch on the
			// state before the click.
			String read = book.status;

			// update database
			String id = book.id;
			BookDatabase database = new BookDatabase(context);
			database.openDatabase();
			SQLiteDatabase db = database.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// "0" becomes "1"; any other value becomes "0". The row is matched by its _id.
			cv.put("status", (book.status.equalsIgnoreCase("0")) ? "1" : "0");
			db.update("ubook", cv, "_id=" + id, null);
			database.close();
			notifyDataSetChanged();

			// The in-memory Book is flipped so the rebind shows the new icon. Example: a status of
			// "0" is written as "1", becomes "1" here, and the "marked as read" toast appears.
			books.get(position).status = (read.equals("0")) ? "1"
					: "0";
			if (read.equals("0"))
				Toast.makeText(context,
						"You have marked \"" + book.title + "\" as read.",
						Toast.LENGTH_SHORT).show();
			// A status that is neither "0" nor "1" shows no toast.
			if (read.equals("1"))
				Toast.makeText(context,
						"You have unmarked \"" + book.title + "\" as read.",
						Toast.LENGTH_SHORT).show();
			notifyDataSetChanged();
		}
	}

	public final class FavoriteClickListener implements View.OnClickListener {

		public final int position;

		public FavoriteClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(final View v) {

			Book book = books.get(position);
			String favorite = book.favorite;

			// update database
			String id = book.id;
			BookDatabase database = new BookDatabase(context);
			database.openDatabase();
			SQLiteDatabase db = database.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// The column is quoted with backticks because LIKE is an SQL keyword.
			cv.put("`like`", (book.favorite.equalsIgnoreCase("0")) ? "1" : "0");
			db.update("ubook", cv, "_id=" + id, null);
			database.close();
			notifyDataSetChanged();

			books.get(position).favorite = (favorite.equals("0")) ? "1"
					: "0";
			if (favorite.equals("0"))
				Toast.makeText(context,
						"You have added \"" + book.title
								+ "\" to favourite list", Toast.LENGTH_SHORT)
						.show();
			// In favorites-only mode the row leaves the list after any favorite toggle, and the
			// removal toast is shown. Example: removing position 2 from 5 books leaves 4, and the
			// rebind gives the rows after it positions one lower. Outside this mode, unfavoriting
			// shows no toast.
			if (favoritesOnly) {
				books.remove(position);
				Toast.makeText(context,
						"You have removed \"" + book.title
								+ "\" out of favourite list",
						Toast.LENGTH_SHORT).show();
			}
			notifyDataSetChanged();
		}
	}

}
