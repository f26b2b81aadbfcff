/*
 * Builds a frame holding a three-column grid, hidden at first, with a centred progress spinner
 * above it. Both views go to LoadInforAds, whose execute call starts the loading.
 */
package com.renronex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

/** "More apps": the ad list from the ads server, shown once it has loaded. */
public class AllProductsActivity extends Activity {
	/**
	 * Display width in pixels, kept static for other code in the package to read.
	 */
	public static int witdhScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		witdhScreen = getWindowManager().getDefaultDisplay().getWidth();

		FrameLayout root = new FrameLayout(this);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// INVISIBLE rather than GONE, so the grid keeps its layout space while hidden.
		grid.setVisibility(View.INVISIBLE);
		root.addView(grid);
		FrameLayout loading = new FrameLayout(this);
		ProgressBar progress = new ProgressBar(this);
		loading.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Added after the grid, so the spinner's frame draws on top of it.
		root.addView(loading);
		setContentView(root);
		new LoadInforAds(this, grid, loading, true, null).execute();
	}
}
