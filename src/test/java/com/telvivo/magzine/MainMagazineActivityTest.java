/*
 * Walks the magazine flow behind the third menu button. The frame list shows one cell per entry of
 * the frame string array. Tapping a cell starts MainMagazineActivity with type and index extras.
 * Tapping that screen's root opens the gallery, and the picked photo is shown at the stored screen
 * size. A file that does not exist leaves no photo and no FrameTypeOneMagazine bitmap.
 */
package com.telvivo.magzine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.oblevo.gridcamera.ListMagazine;
import com.oblevo.gridcamera.Phone;
import com.oblevo.gridcamera.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMagazineActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static Intent tapFrame(ListMagazine list, int position) {
		GridView grid = Phone.find(list.findViewById(R.id.layout_root), GridView.class);
		// The position also serves as the row id of the click.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return shadowOf(list).getNextStartedActivity();
	}

	static ImageView photo(MainMagazineActivity magazine) {
		return (ImageView) ((android.view.ViewGroup) magazine.findViewById(R.id.layout_root)).getChildAt(0);
	}

	/**
	 * Builds the screen from the frame intent and taps its root view, which must start
	 * ACTION_PICK; Phone.pick then answers with the picture.
	 */
	static MainMagazineActivity pick(Intent frame, Uri picture) {
		MainMagazineActivity magazine = Robolectric.buildActivity(MainMagazineActivity.class, frame).setup().get();
		magazine.findViewById(R.id.layout_root).performClick();
		Phone.pick(magazine, picture);
		return magazine;
	}

	@Test
	public void aPickedPhotoShowsUnderTheFrameAtScreenSize() throws Exception {
		ListMagazine list = Phone.fromMenu(2, ListMagazine.class);
		GridView grid = Phone.find(list.findViewById(R.id.layout_root), GridView.class);
		assertEquals(list.getResources().getStringArray(R.array.frame).length, grid.getAdapter().getCount());
		Intent frame = tapFrame(list, 2);
		assertEquals(MainMagazineActivity.class.getName(), frame.getComponent().getClassName());

		// A 30 by 40 red picture, so matching the stored screen size shows that it was scaled.
		MainMagazineActivity magazine = pick(frame, Phone.picture(folder.getRoot(), "p.png", 30, 40, Color.RED));
		Bitmap shown = ((BitmapDrawable) photo(magazine).getDrawable()).getBitmap();
		assertEquals(MainMagazineActivity.screenWidth, shown.getWidth());
		assertEquals(MainMagazineActivity.screenHeight, shown.getHeight());
	}

	@Test
	public void typeAndIndexComeFromTheFrameName() {
		ListMagazine list = Phone.fromMenu(2, ListMagazine.class);
		shadowOf(Looper.getMainLooper()).idle();
		Intent frame = tapFrame(list, 5); // 1_icon_ma_background6.png
		// From 1_icon_ma_background6.png the leading 1 is the type and the trailing 6 the frame
		// index; 0 is the fallback if an extra is missing.
		assertEquals(1, frame.getIntExtra("type", 0));
		assertEquals(6, frame.getIntExtra("current_index_frame", 0));
	}

	@Test
	public void aPhotoThatCannotBeOpenedLeavesTheScreen() {
		// bitmap1 is static and lives on across tests in the same JVM, so destroy runs before this
		// case.
		FrameTypeOneMagazine.destroy();
		Intent frame = new Intent().putExtra("type", 1).putExtra("current_index_frame", 1);
		// gone.png is never written, so the picked URI points at no file.
		MainMagazineActivity magazine = pick(frame, Uri.fromFile(new File(folder.getRoot(), "gone.png")));
		assertNull(photo(magazine).getDrawable());
		assertNull(FrameTypeOneMagazine.bitmap1);
	}
}
