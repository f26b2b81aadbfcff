/*
 * Serves a fixed list of app entries to a grid. The constructor starts one download thread per
 * icon URL at once. Each thread stores its decoded bitmap in the icons array at its own index and
 * then posts notifyDataSetChanged to the UI thread, which makes the grid call getView again, and
 * getView then picks up the icon. A cell built before its download finishes shows no image.
 */
package com.renronex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Grid cells of width x height with each app's icon and name; each icon loads once, off the UI thread. */
public class LazyAdapter extends BaseAdapter {
	private final Activity activity;
	private final String[] imageUrls;
	private final String[] names;
	/**
	 * Written by the download threads and read by getView on the UI thread. A slot stays null
	 * while loading, after a failed download, or when decoding yields nothing.
	 */
	private final Bitmap[] icons;
	private final int width, height;

	public LazyAdapter(Activity activity, String[] imageUrls, String[] names, int width, int height) {
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.names = names;
		// Sized from imageUrls, as is getCount. The names array must be at least this long, or
		// getItem and getView index past its end.
		this.icons = new Bitmap[imageUrls.length];
		this.width = width;
		this.height = height;
		// One thread per URL, all started from the constructor.
		for (int i = 0; i < imageUrls.length; i++)
			loadIcon(i);
	}

	/** Downloads one icon once, off the UI thread; the grid redraws when it arrives. */
	private void loadIcon(final int position) {
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(imageUrls[position]).openStream();
					icons[position] = BitmapFactory.decodeStream(in);
					in.close();
				} catch (IOException e) {
					// An IO failure leaves the slot null and skips the redraw.
					return;
				}
				// Adapter change notices must run on the UI thread, so the background thread posts
				// this one.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored: every call builds a new cell.
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER_HORIZONTAL);
		cell.setLayoutParams(new AbsListView.LayoutParams(width, height));
		ImageView icon = new ImageView(activity);
		// The icon is a square whose side is the cell width; the name sits below it in what is
		// left of the cell height.
		icon.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		cell.addView(icon);
		TextView name = new TextView(activity);
		name.setGravity(Gravity.CENTER);
		name.setText(names[position]);
		cell.addView(name);
		icon.setImageBitmap(icons[position]);
		return cell;
	}
}
