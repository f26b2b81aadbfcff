/*
 * Adapter that shows asset image paths in a grid. Each cell reuses a ViewHolder stored in the view
 * tag, decodes its bitmap from the AssetManager on every getView, and sizes the image to a quarter
 * of the screen width.
 */
package lib.list;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.oblevo.gridcamera.MainMenuActivity;
import com.oblevo.gridcamera.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CustomGridMagazine extends BaseAdapter {
	private Context mContext;

	private final ArrayList<String> imageLink;


	boolean change;

	AssetManager manager;
	public CustomGridMagazine(Context c, ArrayList<String> listApp,
			boolean setCover) {
		mContext = c;
		change=  setCover;
		this.imageLink = listApp;

		manager = mContext.getAssets();
		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return imageLink.size();
	}

	public Object getItem(int position) {
		return imageLink.get(position);
	}

	/**
	 * All items report id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}
	private LayoutInflater mInflater;

	public View getView(int position, View convertView, ViewGroup parent) {
		View grid = convertView;
		ViewHolder holder;

		if (convertView == null) {
			grid = LayoutInflater.from(mContext).inflate(
					R.layout.magazine_item_list, parent, false);

			holder = new ViewHolder();

			holder.imageframe = (ImageView) grid.findViewById(R.id.grid_image);
			grid.setTag(holder);
		} else {
			holder = (ViewHolder) grid.getTag();
		}
		try {
		// Decoded again on each bind, with no caching, so scrolling re-reads the asset each time.
		BufferedInputStream buf = new BufferedInputStream(manager.open(imageLink.get(position)));
			
			Bitmap bitmap = BitmapFactory.decodeStream(buf);	
			buf.close();
			// With witdhScreen 720 the image is 180 px square, with 21 px side padding (0.03 × 720
			// = 21.6, cut to int).
			holder.imageframe.getLayoutParams().width =(int) (MainMenuActivity.witdhScreen *0.25);
			
			holder.imageframe.getLayoutParams().height = (int) (MainMenuActivity.witdhScreen *0.25);

			holder.imageframe.setPadding((int) (MainMenuActivity.witdhScreen *0.03), 0, (int) (MainMenuActivity.witdhScreen *0.03), 0);
			holder.imageframe.setImageBitmap(bitmap);
		} catch (IOException e) {
			 e.printStackTrace();
		}
  
		return grid;
	}

	protected class ViewHolder {
		public ImageView imageframe;
	}

}
