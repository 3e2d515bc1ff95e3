/*
 * Builds the navigation drawer list from a static title array and a matching icon array, and maps
 * each tapped row, by its position, to an action. onCreate loads the titles from resources.
 * onCreateView pairs each title with the icon at the same index, sets up a vertical RecyclerView
 * with a DrawerAdapter, and attaches a touch listener whose onClick switches on the row position.
 * Positions 0 and 1 reload every ubook row into the shared bookmark list before opening
 * ActivitySearch; the others open screens, the store page or a share chooser.
 */
package com.dalravik.urantiabookfree.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.urantiabookfree.ActivityMain;
import com.dalravik.urantiabookfree.ActivityNotes;
import com.dalravik.urantiabookfree.ActivitySearch;
import com.dalravik.urantiabookfree.BookMarkActivity;
import com.dalravik.urantiabookfree.HelperImportExportBookmark;
import com.dalravik.urantiabookfree.R;
import com.dalravik.urantiabookfree.timetable;

import app.books.DrawerAdapter;
import app.database.BookDatabase;
import app.ui.gesture.RecyclerTouchListener;
import model.Book;
import model.DrawerItem;

import screens.DrawerToggleListener;

import java.util.ArrayList;

public class FragmentDrawer extends Fragment {
    /**
     * Indexed in step with titles, so row i shows titles[i] with icons[i]. onCreateView reads
     * icons[i] for every title, so the label array may hold at most eight entries or it throws
     * ArrayIndexOutOfBoundsException. The order here must follow the label order.
     */
    public static final int[] icons = {R.drawable.ic_notification, R.drawable.ic_time, R.drawable.ic_note, R.drawable.ic_bookmark, R.drawable.ic_action_history, R.drawable.ic_home, R.drawable.ic_action_rate, R.drawable.ic_action_share};
    /**
     * Static and filled by onCreate(), which must run before onCreateView reads it, or titles is still
     * null.
     */
    public static String[] titles;
    public RecyclerView drawerList;
    public DrawerCallbacks drawerCallbacks;
    public DrawerToggleListener drawerToggle;
    public DrawerLayout drawerLayout;
    public View containerView;

    public interface DrawerCallbacks {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_navigation_drawer, viewGroup, false);
        this.drawerList = (RecyclerView) view.findViewById(R.id.drawerList);
        FragmentActivity activity = getActivity();
        ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        // The row count comes from titles, not from icons, so the label array decides how many
        // rows appear.
        for (int i = 0; i < titles.length; i++) {
            DrawerItem drawerItem = new DrawerItem();
            drawerItem.title = titles[i];
            drawerItem.icon = icons[i];
            drawerItems.add(drawerItem);
        }
        this.drawerList.setAdapter(new DrawerAdapter(activity, drawerItems));
        this.drawerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), this.drawerList, new RecyclerTouchListener.ClickListener(this) {

            // Position is the row index, so each case is tied to the order of nav_drawer_labels;
            // reordering that array changes which action a row runs. Positions outside 0 to 7 fall
            // to the default case and do nothing.
            public void onClick(View view, int position) {
                BookDatabase bookDatabase;
                Intent intent;
                switch (position) {
                    // Reads all ubook rows on the spot and closes the database. It then clears and
                    // refills HelperImportExportBookmark's shared list with those rows, so
                    // whatever the list held before is replaced before ActivitySearch starts.
                    case 0:
                        bookDatabase = new BookDatabase(FragmentDrawer.this.getActivity());
                        bookDatabase.openDatabase();
                        ArrayList<Book> arrayList = new ArrayList<>();
                        BookDatabase.readBooks(bookDatabase.getReadableDatabase().rawQuery(" SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook; ", null), arrayList);
                        bookDatabase.close();
                        intent = new Intent(FragmentDrawer.this.getActivity(), ActivitySearch.class);
                        HelperImportExportBookmark.getBookMarkList().clear();
                        HelperImportExportBookmark.getBookMarkList().addAll(arrayList);
                        FragmentDrawer.this.startActivity(intent);
                        return;
                    // Does exactly what position 0 does.
                    case 1:
                        bookDatabase = new BookDatabase(FragmentDrawer.this.getActivity());
                        bookDatabase.openDatabase();
                        ArrayList<Book> bookList = new ArrayList<>();
                        BookDatabase.readBooks(bookDatabase.getReadableDatabase().rawQuery(" SELECT  _id,  link_mp3,  title,  content,  part,  paper,  like,  status  FROM  ubook; ", null), bookList);
                        bookDatabase.close();
                        intent = new Intent(FragmentDrawer.this.getActivity(), ActivitySearch.class);
                        HelperImportExportBookmark.getBookMarkList().clear();
                        HelperImportExportBookmark.getBookMarkList().addAll(bookList);
                        FragmentDrawer.this.startActivity(intent);
                        return;
                    case 2:
                        FragmentDrawer.this.startActivity(new Intent(FragmentDrawer.this.getActivity(), ActivityNotes.class));
                        return;
                    case 3:
                        FragmentDrawer.this.startActivity(new Intent(FragmentDrawer.this.getActivity(), BookMarkActivity.class));
                        return;
                    case 4:
                        intent = new Intent(FragmentDrawer.this.getActivity(), timetable.class);
                        // Passes the fixed value 14 under the key "block" for timetable to read.
                        intent.putExtra("block", 14);
                        FragmentDrawer.this.startActivity(intent);
                        return;
                    case 5:
                        FragmentDrawer.this.startActivity(new Intent(FragmentDrawer.this.getActivity(), ActivityMain.class));
                        return;
                    case 6:
                        Activity hostActivity = FragmentDrawer.this.getActivity();
                        // Builds a store URI that carries this app's package name as the id
                        // parameter, so the store opens this app's own page.
                        Uri uri = Uri.parse("market://details?id=" + hostActivity.getPackageName());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                        // The store app opens the page; without one, the web page opens instead.
                        try {
                            hostActivity.startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + hostActivity.getPackageName())));
                        }
                        return;
                    case 7:
                        FragmentActivity fragmentActivity = FragmentDrawer.this.getActivity();
                        // ACTION_SEND with text/plain content, wrapped in a chooser so the user
                        // picks the app. The message text comes from the content_share string
                        // resource.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setData(Uri.parse("mailto:"));
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "message");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, FragmentDrawer.this.getString(R.string.content_share));
                        fragmentActivity.startActivity(Intent.createChooser(shareIntent, "Share with your friends"));
                        return;
                    default:
                        return;
                }
            }

            // Long presses are received but do nothing.
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Because titles is static, the most recently created drawer fragment sets the array that
        // every instance reads. getActivity() is available here because a fragment is attached to
        // its activity before onCreate runs.
        titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
    }
}
