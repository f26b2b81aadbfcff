/*
 * Shows a pager at 80% of the screen height with a row of four page indicator dots below it.
 * onCreate stores the display size in static fields and builds the pager. It then fills the shared
 * listPage with the dots through initIconPage before attaching MyPagerAdapter. Selecting a page
 * sets every dot to half opacity and the dot at the page's index to full opacity.
 */
package com.oblevo.gridcamera;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import lib.san.Util;

public class ListFrameActivity extends ActionBarActivity {
	public static int width;
	public static int heightScreen;
	FrameLayout frameLayout;
	public String[] frame;
	/**
	 * This list is static, so it outlives the activity. initIconPage clears it before adding, so a
	 * recreated activity holds four dots rather than eight.
	 */
	public static ArrayList<ImageView> listPage = new ArrayList<ImageView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_magazine);
		Display s = getWindowManager().getDefaultDisplay();
		width = s.getWidth();
		heightScreen = s.getHeight();
		frameLayout = (FrameLayout)findViewById(R.id.layout_root);
		ViewPager pager = new ViewPager(this);
		FrameLayout.LayoutParams parPager = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int)(heightScreen * 0.8));
		pager.setLayoutParams(parPager);
		frameLayout.addView(pager);
		// A view made in code has no id of its own, so the pager gets a fixed one here.
		pager.setId(4096);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Dim every page indicator, then highlight the selected one
				for (int i = 0; i < listPage.size(); i++) {
					listPage.get(i).setAlpha(0.5f);
				}
				// The page index is used directly as a dot index, so this holds only while the
				// adapter has no more pages than listPage has dots, which is four here.
				listPage.get(position).setAlpha(1f);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// This runs before the adapter is set, so listPage already holds its dots when page
		// changes start to be reported.
		initIconPage();

		MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), this);
		pager.setAdapter(adapterViewPager);
	}

	public void initIconPage() {
		FrameLayout layoutbottom = Util.createLayer(this, 0, (int)(heightScreen * 0.35), width,
				(int)(heightScreen * 0.1));
		frameLayout.addView(layoutbottom);
		// The four dots sit at x offsets symmetric around zero, 0.06 of the width apart. For a
		// width of 1080 they are -97, -32, 32 and 97, because the int cast drops the fraction.
		ImageView image1 = Util.createImageView(this, -(int)(width * 0.09), 0, (int)(heightScreen * 0.018),
				(int)(heightScreen * 0.018));
		image1.setBackgroundResource(R.drawable.icon_page);
		layoutbottom.addView(image1);

		ImageView image2 = Util.createImageView(this, -(int)(width * 0.03), 0, (int)(heightScreen * 0.018),
				(int)(heightScreen * 0.018));
		image2.setBackgroundResource(R.drawable.icon_page);
		layoutbottom.addView(image2);

		ImageView image3 = Util.createImageView(this, (int)(width * 0.03), 0, (int)(heightScreen * 0.018),
				(int)(heightScreen * 0.018));
		image3.setBackgroundResource(R.drawable.icon_page);
		layoutbottom.addView(image3);

		ImageView image4 = Util.createImageView(this, (int)(width * 0.09), 0, (int)(heightScreen * 0.018),
				(int)(heightScreen * 0.018));
		image4.setBackgroundResource(R.drawable.icon_page);
		layoutbottom.addView(image4);

		listPage.clear();
		listPage.add(image1);
		listPage.add(image2);
		listPage.add(image3);
		listPage.add(image4);
		image2.setAlpha(0.5f);
		image3.setAlpha(0.5f);
		image4.setAlpha(0.5f);
	}
}
