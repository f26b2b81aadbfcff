/*
 * Fetches a JSON ad list from a fixed server on a background thread and stores each ad, minus any
 * whose link equals this app's package name, in the static adsList. On the UI thread it then hides
 * the loading frame and fills the GridView with a LazyAdapter of icon URLs and names. The grid
 * work only happens when the first constructor was used with show true. The one-argument
 * constructor leaves show false, so it only fills adsList.
 */
package com.renronex;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadInforAds extends AsyncTask<String, String, String> {

	// load Information Ads
	public static ArrayList<HashMap<String, String>> adsList;

	// ads JSONArray
	JSONArray table_ads = null;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	private static String url_all_products = "http://ads-server.example/android_ads/get_all_ads.php";

	// JSON Node names
	public static final String TAG_SUCCESS = "success";

	public static final String TAG_TABLE_ADS = "table_ads";

	public static final String TAG_PID = "pid";

	public static final String TAG_NAME = "name";

	public static final String TAG_IMAGE = "image";

	public static final String TAG_LINK= "link";

	Activity context;

	GridView lv;

	FrameLayout layoutLoad;

	boolean show;

	public LoadInforAds(Activity context, GridView v,
			FrameLayout loadFrame, boolean show, LazyAdapter adapter) {
		this.context = context;
		this.lv = v;
		this.layoutLoad = loadFrame;
		this.show = show;
		this.adapter = adapter;
	}

	LazyAdapter adapter;
	public LoadInforAds(Activity context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... arg0) {
		// The list is reset before the request, so a failed request leaves adsList empty rather
		// than null and onPostExecute can call size() on it.
		adsList = new ArrayList<HashMap<String, String>>();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_products, "GET",
				params);

		// The return value is never read: onPostExecute ignores its argument and checks adsList
		// instead.
		if (json == null) {
			return "";
		}

		// Check your log cat for JSON reponse
		Log.d("All Products: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			if (success == 1) {
				// products found
				// Getting Array of Products
				table_ads = json.getJSONArray(TAG_TABLE_ADS);

				// looping through All Products, skipping the ad for this app itself
				String packageName=  context.getPackageName();
				for (int i = 0; i < table_ads.length(); i++) {
					JSONObject c = table_ads.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString(TAG_PID);
					String name = c.getString(TAG_NAME);
					String image = c.getString(TAG_IMAGE);
					String link = c.getString(TAG_LINK);
					// Ads linking to this app's own package are left out of the list.
					if (link.equals(packageName)) { 
						continue;
					}
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(TAG_PID, id);
					map.put(TAG_NAME, name);
					map.put(TAG_IMAGE, image);
					map.put(TAG_LINK, link);

					// adding HashList to ArrayList
					adsList.add(map);
				}
			} else {
				// doInBackground runs off the UI thread, so the Toast is posted to the Activity's
				// UI thread.
				context.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(context, "Load Error", Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace(); 
		}

		return null;
	}

	@Override
	protected void onPostExecute(String file_url) {
		// show guards the view fields, which are null when the one-argument constructor was used.
		if (show == true)
			layoutLoad.setVisibility(View.INVISIBLE);
		if (show == true && adsList.size() != 0) {
			lv.setVisibility(View.VISIBLE);
			context.runOnUiThread(new Runnable() {
				public void run() {

					String[] lin = new String[adsList.size()];
					String[] name = new String[adsList.size()];
					for (int i = 0; i < adsList.size(); i++) {
						// Image fields hold only a file name, which is appended to the fixed icon
						// directory URL.
						lin[i] = "http://ads-server.example/android_ads/image/icon/"
								+ adsList.get(i).get(TAG_IMAGE);
						name[i] = adsList.get(i).get(TAG_NAME);
					}

					// The passed-in adapter is replaced. Cell width is 32% of screen width and
					// height is 1.31 times that, so a 1080 px screen gives 345 by 452 px.
					adapter = new LazyAdapter(context, lin, name,
							(int) (AllProductsActivity.witdhScreen * 0.32),  (int)  (AllProductsActivity.witdhScreen * 0.32*1.31));

					lv.setAdapter(adapter);
				}
			});
		}
	}

}
