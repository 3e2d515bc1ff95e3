/*
 * Fills a navigation drawer list from DrawerItem entries, showing each item's title and setting
 * its icon as a background drawable. Each view holder inflates adapter_nav_drawer once and keeps
 * its text and image views, so binding only sets data.
 */
package app.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.urantiabookfree.R;

import model.DrawerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
	public final LayoutInflater inflater;
	/**
	 * Starts empty so the count is 0 before assignment. The constructor then uses the caller's
	 * list by reference, without a copy.
	 */
	public List<DrawerItem> items = Collections.emptyList();

	public DrawerAdapter(FragmentActivity context, ArrayList<DrawerItem> data) {
		inflater = LayoutInflater.from(context);
		items = data;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final void onBindViewHolder(@NonNull final DrawerViewHolder viewHolder, int i) {
		// Get current item
		DrawerItem current = items.get(i);
		// Set the data to the views
		viewHolder.title.setText(current.title);
		// The icon is a drawable resource id, applied as the background rather than the image
		// content.
		viewHolder.icon.setBackgroundResource(current.icon);
	}

	@Override
	@NonNull
	public final DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		// Inflate the layout, initialize the View Holder
		View view = inflater.inflate(
				R.layout.adapter_nav_drawer, viewGroup, false);
		return new DrawerViewHolder(view);
	}

	public final class DrawerViewHolder extends RecyclerView.ViewHolder {
		public final TextView title;
		public final ImageView icon;

		public DrawerViewHolder(final View v) {
			super(v);
			icon = (ImageView) v.findViewById(R.id.imvDrawer);
			title = (TextView) v.findViewById(R.id.txtDrawer);
		}
	}
}
