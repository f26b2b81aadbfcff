/*
 * Grid adapter that shows one image for each asset path in the given array, loading each image
 * from the app's assets. getView reuses a recycled cell when one is offered, finding its ImageView
 * through a ViewHolder tag. It then decodes the asset and sizes the image from the screen width
 * held by MainMenuActivity.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;

public class CustomGridMagazine extends BaseAdapter {
	private Context mContext;

	AssetManager manager;

	private LayoutInflater mInflater;

	/**
	 * Asset paths, one per grid cell; the count and the items come straight from this array.
	 */
	private final String[] imageLink;

	public CustomGridMagazine(Context c, String[] imageLink) {
		mContext = c;
		this.imageLink = imageLink;
		manager = mContext.getAssets();
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return imageLink.length;
	}

	@Override
	public Object getItem(int position) {
		return imageLink[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

			// A recycled view already carries its holder in its tag, so inflating and findViewById
			// only happen for new cells.
			View v = convertView;
			ViewHolder holder;
			if (null == v) {
				LayoutInflater li = LayoutInflater.from(mContext);
				v = li.inflate(R.layout.magazine_item_list, parent, false);
				holder = new ViewHolder();

				holder.imageframe = (ImageView) v.findViewById(R.id.grid_image);

				// cache the holder
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			
				try {

					// The asset is decoded again on every getView call; nothing is cached between
					// scrolls.
					BufferedInputStream buf = new BufferedInputStream(
							manager.open(imageLink[position]));
					Bitmap bitmap = BitmapFactory.decodeStream(buf);
					buf.close();
					// Cell size follows the screen width: on a 1080-pixel-wide screen the cell is
					// 432 wide and 561 tall (1.3 times the width), with 32 pixels of padding on
					// each side.
					holder.imageframe.getLayoutParams().width = (int) (MainMenuActivity.witdhScreen * 0.4);
					holder.imageframe.getLayoutParams().height = (int) (MainMenuActivity.witdhScreen * 0.4*1.3);
					holder.imageframe.setPadding((int) (MainMenuActivity.witdhScreen * 0.03), 0, (int) (MainMenuActivity.witdhScreen * 0.03), 0);
					holder.imageframe.setImageBitmap(bitmap);
				} catch (IOException e) {
					// When the open fails, the view is returned without a new bitmap or size, so a
					// reused cell keeps its earlier content.
					e.printStackTrace();
				}

			

			return v;
	}

	protected class ViewHolder {
		public ImageView imageframe;
	}

}
