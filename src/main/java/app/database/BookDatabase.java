/*
 * Manages the SQLite file "urantiabookfree.sqlite". The file ships in assets, and onCreate does
 * not build it. prepareDatabase replaces the installed file with the asset when the file is
 * missing or the DB_VERSION preference is below 1. It carries each row's favorite and read status
 * across the copy. loadBooksByPart queries ubook for one part, and readBooks turns the rows into
 * Book objects, decoding the Base64 text columns. openDatabase and close manage a second
 * connection in the database field, alongside the helper's own.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import model.Book;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class BookDatabase extends SQLiteOpenHelper {
	public SQLiteDatabase database;
	public final Context context;
	public ArrayList<Book> books;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 */
	public BookDatabase(Context context) {
		super(context, "urantiabookfree.sqlite", null, 1);
		this.context = context;
	}

	/**
	 * 读取解析表数据信息 ubook
	 */
	public static void readBooks(Cursor c, ArrayList arrList) {
		// A null or empty cursor is closed if present, and the caller's list is left unchanged.
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			Book book;

			// Columns are read by index, so the query must select _id, link_mp3, title, content,
			// part, paper, like and status in that order, as loadBooksByPart does.
			do {
				book = new Book();
				book.id = c.getString(0);
				c.getString(4);
				book.favorite = c.getString(6);
				book.status = c.getString(7);
				try {
					// The text columns hold Base64 that is decoded as UTF-8. The link also drops
					// its first 9 characters after decoding.
					byte[] data = Base64.decode(c.getString(1), Base64.DEFAULT);
					book.link = new String(data, "UTF-8").substring(9);
					byte[] data1 = Base64.decode(c.getString(2), Base64.DEFAULT);
					book.title = new String(data1, "UTF-8");
					byte[] data2 = Base64.decode(c.getString(3), Base64.DEFAULT);
					book.content = new String(data2, "UTF-8");
					byte[] data3 = Base64.decode(c.getString(5), Base64.DEFAULT);
					book.paper = new String(data3, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					if (!c.isClosed()) {
						c.close();
					}
					e.printStackTrace();
				}

				arrList.add(book);
			} while (c.moveToNext());
			if (!c.isClosed()) {
				c.close();
			}
		} else {
			// An empty cursor is closed too.
			if (c != null) {
				c.close();
			}
			arrList = new ArrayList<Book>();
		}
	}

	/**
	 * 从 assets 目录下拷贝数据库 判断数据库文件是否存在或版本过旧，若是则执行导入，并保留收藏和阅读状态
	 */
	public final void prepareDatabase() {

		boolean dbExist = context.getDatabasePath("urantiabookfree.sqlite")
				.exists();
		SharedPreferences SP = context.getSharedPreferences("DB_VERSION",
				Context.MODE_PRIVATE);

		// A file whose stored version is below 1 is treated as missing and replaced. The version
		// reads 0 when the preference was never written.
		if (dbExist && SP.getInt("DB_VERSION", 0) < 1) {
			dbExist = false;
		}
		if (!dbExist) {
			SP = context.getSharedPreferences("DB_VERSION",
					Context.MODE_PRIVATE);

			// On a fresh install the new file has no ubook table, so the query below throws. The
			// exception is caught and no statuses are saved.
			getReadableDatabase();

			books = new ArrayList<Book>();
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor cursor = null;

			try {
				cursor = db.rawQuery(
						" SELECT  _id,  like,  status  FROM  ubook;",
						null);

			} catch (Exception e) {
				e.printStackTrace();
			}

			if (cursor != null) {
				cursor.moveToFirst();
				Book book;

				// Only id, like and status are kept per row, which is all that gets restored after
				// the copy.
				do {
					book = new Book();
					book.id = cursor.getString(cursor
							.getColumnIndex("_id"));
					book.favorite = cursor.getString(cursor
							.getColumnIndex("like"));
					book.status = cursor.getString(cursor
							.getColumnIndex("status"));

					books.add(book);
				} while (cursor.moveToNext());
				cursor.close();
			}

			// The helper is closed before the file is overwritten, so its connection does not stay
			// open on the old file.
			this.close();

			// Copy the database from assets
			try {
				InputStream inputStream = context.getAssets().open(
						"urantiabookfree.sqlite");
				OutputStream outputStream = new FileOutputStream(
						context.getDatabasePath("urantiabookfree.sqlite"));
				// Copies in 1024-byte chunks until read returns a value of 0 or less.
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, length);
				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();
				// The version is stored only after a complete copy, so a failed copy is tried
				// again on the next call.
				SharedPreferences.Editor SPEditor = SP.edit();
				SPEditor.putInt("DB_VERSION", 1);
				SPEditor.apply();
			} catch (IOException e) {
				// A copy failure escapes as an Error that this method does not catch.
				throw new Error("Error Copying DataBase");
			}

			// Writes the saved flags back onto rows with the same _id in the new copy. Ids missing
			// from the new file match no row.
			if (books.size() > 0)
				for (Book item : books) {
					String id = item.id;
					SQLiteDatabase db1 = this.getWritableDatabase();
					ContentValues cv = new ContentValues();
					cv.put("`like`", item.favorite);
					cv.put("status", item.status);
					db1.update("ubook", cv, "_id=" + id, null);
				}
		}
	}

	public final ArrayList<Book> loadBooksByPart(String part) {
		ArrayList<Book> list = new ArrayList<Book>();
		SQLiteDatabase db = this.getReadableDatabase();

		StringBuilder where = new StringBuilder(
				" SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook  WHERE ");
		where.append(" part = ?");
		Log.d("bookdb", where.toString());

		Cursor cursor;
		try {
			// The part value is bound as a query argument. If the query fails, the exception is
			// swallowed and the list returns empty or partly filled.
			cursor = db.rawQuery(where.toString(), new String[]{part});
			readBooks(cursor, list);
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Left empty because the tables come from the asset that prepareDatabase copies.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Close the database
	 */
	@Override
	public final synchronized void close() {

		// First closes the connection opened by openDatabase, then the helper's own.
		if (database != null)
			database.close();

		super.close();
	}

	/**
	 * Open the database
	 */
	public final void openDatabase() {

		String myPath = context.getDatabasePath("urantiabookfree.sqlite").getPath();
		// CREATE_IF_NECESSARY creates an empty file when none exists at that path.
		database = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);

	}
}
