package com.oblevo.gridcamera;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app the way the phone's launcher does (create, start, resume, visible)
 * and prints what its first screen shows. The phone has a back (0) and a front (1) camera. Run it with mvn -B test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() {
		Phone.registerCameras();
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		System.out.println(menu.getTitle() + " - screen " + MainMenuActivity.witdhScreen + "x"
				+ MainMenuActivity.heightScreen);
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
			System.out.println("[ " + ((Button) buttons.getChildAt(i)).getText() + " ]");
	}
}
