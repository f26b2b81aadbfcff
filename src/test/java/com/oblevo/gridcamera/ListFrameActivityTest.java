/*
 * Opens the frame list through the menu and drives its ViewPager of four ClassicFragment pages,
 * each holding a GridView of template thumbnails. page switches the pager, idles the main looper
 * so the fragment's views exist, and then finds its grid. The tests check each page's template
 * count, the alpha of the page dots, the first and last file names, and that tapping a thumbnail
 * opens MainCollage with that template's type and index.
 */
package com.oblevo.gridcamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.telvivo.ls.MainCollage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListFrameActivityTest {
	ListFrameActivity list;
	ViewPager pager;

	@Before
	public void openFromMenu() {
		list = Phone.fromMenu(1, ListFrameActivity.class);
		pager = Phone.find(list.findViewById(R.id.layout_root), ViewPager.class);
	}

	GridView page(int p) {
		// false skips the smooth scroll, so the page changes at once.
		pager.setCurrentItem(p, false);
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the fragment at position p in the support fragment manager's list, so fragments
		// must have been added in page order.
		return Phone.find(((ClassicFragment) list.getSupportFragmentManager().getFragments().get(p)).getView(),
				GridView.class);
	}

	@Test
	public void tapOnAThumbnailOpensItsTemplate() throws Exception {
		GridView grid = page(1);
		// The sixth thumbnail on the second page opens type 3, index 12.
		grid.performItemClick(grid.getChildAt(5), 5, 5); // 3_icon_background12.png
		Intent editor = shadowOf(list).getNextStartedActivity();
		assertEquals(MainCollage.class.getName(), editor.getComponent().getClassName());
		assertEquals(3, editor.getIntExtra("type", 0));
		assertEquals(12, editor.getIntExtra("index", 0));
		// Opening the editor on that template builds three cells.
		MainCollageCameraTest.open(MainCollage.class, editor);
		assertEquals(3, MainCollageCamera.listLayout.size());
	}

	@Test
	public void pagesHoldTheirTemplatesAndDotsFollowThePage() {
		// Three pages of 12 and a last page of 7: 43 templates in all.
		int[] counts = { 12, 12, 12, 7 };
		for (int p = 0; p < 4; p++) {
			assertEquals(counts[p], page(p).getAdapter().getCount());
			for (int dot = 0; dot < 4; dot++)
				assertEquals(dot == p ? 1f : 0.5f, ListFrameActivity.listPage.get(dot).getAlpha(), 0f);
		}
		assertEquals("1_icon_background1.png", page(0).getAdapter().getItem(0));
		assertEquals("5_icon_background11.png", page(3).getAdapter().getItem(6));
	}
}
