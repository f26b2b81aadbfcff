/*
 * Builds the launcher screen in code. Each onCreate first reads the default display's pixel width
 * and height into public statics, copies them into MainCollageCamera's statics, and only then lays
 * out a vertical column of buttons, so any screen opened from here finds the sizes already set.
 * Each button starts one activity with an explicit intent.
 */
package com.oblevo.gridcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cs.cameramirror.MainActivity;
import com.renronex.AllProductsActivity;

/** The launcher: records the screen size and opens the grid camera, frames, magazine and more apps. */
public class MainMenuActivity extends Activity {
	/**
	 * Rewritten on every onCreate of this activity, so other screens read whatever the most recent
	 * menu measured.
	 */
	public static int witdhScreen;
	public static int heightScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, and setContentView comes last
		// in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		witdhScreen = display.getWidth();
		heightScreen = display.getHeight();
		// The cell views read the editor's size before any editor has measured the screen.
		MainCollageCamera.witdhScreen = witdhScreen;
		MainCollageCamera.heightScreen = heightScreen;

		// The button order below fixes each button's child index in this column.
		LinearLayout menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		addButton(menu, "Grid camera", MainActivity.class);
		addButton(menu, "Frames", ListFrameActivity.class);
		addButton(menu, "Magazine", ListMagazine.class);
		addButton(menu, "More apps", AllProductsActivity.class);
		setContentView(menu);
	}

	/**
	 * The screen parameter is final so the anonymous listener can capture it; each click starts a
	 * new instance of that activity.
	 */
	private void addButton(LinearLayout menu, String text, final Class<?> screen) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuActivity.this, screen));
			}
		});
		menu.addView(button);
	}
}
