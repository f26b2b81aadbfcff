/*
 * Starts the menu under Robolectric and checks that it records a positive screen width, that the
 * screen size matches MainCollageCamera's, and that its first four list buttons start the four
 * screens in order.
 */
package com.oblevo.gridcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cs.cameramirror.MainActivity;
import com.renronex.AllProductsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void recordsTheScreenAndOpensEachJob() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		assertTrue(MainMenuActivity.witdhScreen > 0);
		assertEquals(MainMenuActivity.witdhScreen, MainCollageCamera.witdhScreen);
		assertEquals(MainMenuActivity.heightScreen, MainCollageCamera.heightScreen);

		ViewGroup content = (ViewGroup) menu.findViewById(android.R.id.content);
		LinearLayout list = (LinearLayout) content.getChildAt(0);
		Class<?>[] screens = { MainActivity.class, ListFrameActivity.class, ListMagazine.class,
				AllProductsActivity.class };
		// Button i of the content's first child must start screens[i]; getNextStartedActivity
		// removes each intent it returns, so each click is checked against its own start.
		for (int i = 0; i < screens.length; i++) {
			((Button) list.getChildAt(i)).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
