/*
 * Fills one page of a three-column grid of frame thumbnails and opens MainCollage for the
 * thumbnail that is tapped. newInstance stores the page number and title in the argument bundle.
 * onCreate reads them back and builds the list of asset file names for that page. onCreateView
 * then hands that list to a grid adapter through initGallery. A tap parses the chosen name back
 * into a frame type and a number and passes both as intent extras.
 */
package com.oblevo.gridcamera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telvivo.ls.MainCollage;

import java.util.ArrayList;

public class ClassicFragment extends Fragment {
	private int pageIndex;
	private String titleName;

	/**
	 * Page and title travel in the arguments bundle so they survive the system recreating the
	 * fragment; onCreate reads them back under the same keys.
	 */
	public static ClassicFragment newInstance(int page, String title) {
		ClassicFragment fragmentFirst = new ClassicFragment();
		Bundle args = new Bundle();
		args.putInt("someInt", page);
		args.putString("someTitle", title);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageIndex = getArguments().getInt("someInt", 0);
		titleName = getArguments().getString("someTitle");

		// Emptying the list first keeps it to this page's names alone, even if onCreate runs again
		// on this instance.
		frame.clear();
	
		// Pages 0 to 2 each list twelve names. Page 0 has type 1 numbers 1-4, type 2 numbers 1-2
		// and type 3 numbers 1-6.
		if (pageIndex == 0) {
			for (int i = 0; i < 4; i++) {
				int v = i + 1;
				frame.add("1_icon_background" + v + ".png");
			}

			for (int i = 0; i < 2; i++) {
				int v = i + 1;
				frame.add("2_icon_background" + v + ".png");
			}

			for (int i = 0; i < 6; i++) {
				int v = i + 1;
				frame.add("3_icon_background" + v + ".png");
			}

		}
	
	if (pageIndex == 1) {

			// i from 6 to 13 gives v from 7 to 14, so type 3 continues where page 0 stopped at 6.
			for (int i = 6; i < 14; i++) {
				int v = i + 1;
				frame.add("3_icon_background" + v + ".png");
			}
			
			for (int i = 0; i < 4; i++) {
				int v = i + 1;
				frame.add("4_icon_background" + v + ".png");
			}

		}
	if(pageIndex==2){
		// Type 4 continues at 5 to 12 after page 1's 1 to 4, then type 5 starts at 1.
		for (int i = 4; i < 12; i++) {
			int v = i + 1;
			frame.add("4_icon_background" + v + ".png");
		}
		for (int i = 0; i < 4; i++) {
			int v = i + 1;
			frame.add("5_icon_background" + v +".png");
		}
	}
	if(pageIndex==3){
		// The last page holds type 5 numbers 5 to 11, seven items; any page index above 3 leaves
		// the list empty.
		for (int i = 4; i <11; i++) {
			int v = i + 1;
			frame.add("5_icon_background" + v +".png");
		}
	
	}
	

	}

	lib.list.CustomGridMagazine adapter;

	public void initGallery(ViewGroup parent) {
		GridView grid = new GridView(getActivity());

		// Top padding is 6% of the screen height and row spacing is 1/50 of it: on a
		// 1920-pixel-tall screen these are 115 and 38 pixels.
		grid.setPadding(0, (int) (MainMenuActivity.heightScreen * 0.06), 0, 0);
		FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(
				MainMenuActivity.witdhScreen, ViewGroup.LayoutParams.MATCH_PARENT);

		pa.gravity = Gravity.CENTER;

		grid.setLayoutParams(pa);

		parent.addView(grid);
		grid.setNumColumns(3);
		grid.setGravity(Gravity.CENTER);
		grid.setVerticalSpacing((int) (MainMenuActivity.heightScreen / 50.0f));
		initGridAdapter(grid);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		

		// onCreate runs before this in the fragment lifecycle, so the name list is already filled
		// when initGallery builds the adapter.
		View view = inflater.inflate(R.layout.fragment_first, container, false);

		LinearLayout layoutRoot = (LinearLayout) view
				.findViewById(R.id.layoutFr1);
		initGallery(layoutRoot);
		return view;
	}

	private String[] mFileStrings;

	private ArrayList<String> frame = new ArrayList<String>();

	public void initGridAdapter(GridView grid) {

		// The adapter reads the same list that the click handler indexes, so grid positions match
		// the names.
		adapter = new lib.list.CustomGridMagazine(getActivity(), frame, true);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent in = new Intent(getActivity(), MainCollage.class);
				
				String tem="1_icon_background";
				String file=frame.get(position);
				// The first character is the frame type, so every type must stay a single digit.
				int type=Integer.parseInt(file.substring(0, 1));
				// The number sits between the 17-character prefix and the 4-character extension:
				// for 3_icon_background12.png (23 characters), substring(17, 19) gives 12. The
				// type-1 prefix works for every type because all prefixes have the same length.
				int currentIndex=Integer.parseInt(file.substring(tem.length(),file.length()-4));
				
				
				in.putExtra("index", currentIndex);
				in.putExtra("type",type );
				startActivity(in);

			}
		});
	}
}
