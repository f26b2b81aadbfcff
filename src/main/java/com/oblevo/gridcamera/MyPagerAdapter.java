package com.oblevo.gridcamera;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** The four pages of frame templates; ListFrameActivity has one page dot for each. */
public class MyPagerAdapter extends FragmentPagerAdapter {
	private static final int NUM_ITEMS = 4;

	public MyPagerAdapter(FragmentManager fragmentManager, Context context) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		return NUM_ITEMS;
	}

	@Override
	public Fragment getItem(int position) {
		return ClassicFragment.newInstance(position, "Page " + (position + 1));
	}
}
