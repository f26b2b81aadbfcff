/*
 * Robolectric tests of the collage editor MainCollageCamera and its subclass MainCollage. They
 * cover filling cells from captured pictures, picked pictures and photo files, cell selection,
 * border padding, colours and backgrounds, saving, leaving, and the slot sizes computed by the
 * FrameType classes. open runs the activity through setup and then idles until every cell in the
 * static listLayout has a child, which is its picture view. The editor keeps its cells, its add
 * button and the screen width in statics, so the tests read them through the class.
 */
package com.oblevo.gridcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.cs.cameramirror.MainActivity;
import com.telvivo.ls.MainCollage;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import lib.san.SandboxView2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainCollageCameraTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Copies the extras into an intent aimed at the given editor class; setup takes it through
	 * create, start, resume and visible.
	 */
	static <T extends MainCollageCamera> T open(Class<T> editor, Intent extras) throws Exception {
		Intent intent = new Intent(extras).setClassName("com.oblevo.gridcamera", editor.getName());
		final T activity = Robolectric.buildActivity(editor, intent).setup().get();
		// Cells get their picture view after setup returns, so this waits until no cell is empty.
		Phone.idleUntil(() -> {
			for (CustomLayout cell : MainCollageCamera.listLayout)
				if (cell.getChildCount() == 0)
					return false;
			return true;
		});
		return activity;
	}

	/**
	 * type and index choose the template; for example, template(2, 1) gives the two cells used
	 * below.
	 */
	static Intent template(int type, int index) {
		return new Intent().putExtra("type", type).putExtra("index", index);
	}

	static SandboxView2 picture(CustomLayout cell) {
		return (SandboxView2) cell.getChildAt(0);
	}

	/**
	 * A strip keeps its buttons in a row inside its first child. An item that wraps its button in
	 * a ViewGroup yields that group's first child.
	 */
	static View button(ViewGroup strip, int i) {
		ViewGroup row = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
		View item = row.getChildAt(i);
		return item instanceof ViewGroup ? ((ViewGroup) item).getChildAt(0) : item;
	}

	/**
	 * A down and an up at (10,10), 50 ms apart, dispatched straight to the view so its own touch
	 * handling runs rather than a click listener.
	 */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	static int resId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void cameraCollageShowsEveryCapturedPicture() throws Exception {
		List<Bitmap> shots = new ArrayList<Bitmap>();
		// Nine 100 by 100 captures placed in listBitmap; with camera 2 the editor fills its cells
		// from them.
		for (int i = 0; i < 9; i++) {
			Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
			MainActivity.listBitmap.add(shot);
			shots.add(shot);
		}
		MainCollageCamera editor = open(MainCollageCamera.class,
				template(10, 3).putExtra("camera", 2));
		// The ninth cell is waited on as the last one to receive its picture.
		Phone.idleUntil(() -> picture(MainCollageCamera.listLayout.get(8)).getBitmap() == shots.get(8));
		assertEquals(9, MainCollageCamera.listLayout.size());
		for (int i = 0; i < 9; i++) {
			CustomLayout cell = MainCollageCamera.listLayout.get(i);
			assertSame(shots.get(i), picture(cell).getBitmap());
			// Transparent white means no cell is selected.
			assertEquals(Color.parseColor("#00FFFFFF"), cell.colorFill);
		}
		// Tool i sits at bottom bar child 2i+1; for a camera collage only the border and filter
		// tools are visible.
		for (int i = 0; i < 5; i++) // border, colour, background, filter, border size
			assertEquals(i == 0 || i == 3 ? View.VISIBLE : View.INVISIBLE,
					editor.bottomLayout.getChildAt(2 * i + 1).getVisibility());

		// The second style button sets the bother46 border; the second filter button sets boke1 at
		// alpha 0.2.
		button(editor.layoutStyle, 1).performClick();
		assertEquals(R.drawable.bother46, resId(editor.borLayout));
		button(editor.layoutFilter, 1).performClick();
		assertEquals(R.drawable.boke1, resId(editor.layoutFilterSave));
		assertEquals(0.2f, editor.layoutFilterSave.getAlpha(), 0.001f);
	}

	@Test
	public void cameraGridRebuiltKeepsEachCellsOwnPicture() throws Exception {
		for (int i = 0; i < 4; i++)
			MainActivity.listBitmap.add(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		MainCollageCamera editor = open(MainCollageCamera.class, template(10, 2).putExtra("camera", 2));
		CustomLayout second = MainCollageCamera.listLayout.get(1);
		// Selects the second cell, then picks a 30 by 20 green picture through the add button.
		tap(picture(second));
		MainCollageCamera.addImageButton.performClick();
		Uri picked = Phone.picture(folder.getRoot(), "pick.png", 30, 20, Color.GREEN);
		Phone.pick(editor, picked);
		Phone.idleUntil(() -> picture(second).getBitmap().getWidth() == 30);

		// Rebuilding the template keeps each cell's own data: the second cell still holds the
		// picked Uri and its originalColor, while the first, filled from a capture, has no stream.
		editor.initLayout(10, 2); // as a style button does
		assertNull(MainCollageCamera.listLayout.get(0).getStream());
		assertEquals(picked, MainCollageCamera.listLayout.get(1).getStream());
		assertEquals(second.originalColor, MainCollageCamera.listLayout.get(1).originalColor);
	}

	@Test
	public void everyTemplateOutlineStaysInsideItsCell() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(1, 1));
		// Template counts for types 1 to 5. Every outline point must lie within its cell's layout
		// width and height; a negative width, such as MATCH_PARENT, skips the check.
		int[] templates = { 4, 2, 14, 12, 11 };
		for (int type = 1; type <= 5; type++)
			for (int index = 1; index <= templates[type - 1]; index++) {
				editor.initLayout(type, index);
				for (CustomLayout cell : MainCollageCamera.listLayout)
					for (Point corner : cell.listPoint)
						assertTrue(type + "/" + index + " " + corner, corner.x <= cell.getLayoutParams().width
								&& corner.y <= cell.getLayoutParams().height || cell.getLayoutParams().width < 0);
			}
	}

	@Test
	public void frameTemplateTakesAPickedPictureIntoTheSelectedCell() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(2, 1));
		assertEquals(2, MainCollageCamera.listLayout.size());
		CustomLayout cell = MainCollageCamera.listLayout.get(1);

		tap(picture(cell));
		// Selecting a cell turns its fill red and shows the add button.
		assertEquals(Color.RED, cell.colorFill);
		assertEquals(View.VISIBLE, MainCollageCamera.addImageButton.getVisibility());
		MainCollageCamera.addImageButton.performClick();
		Phone.pick(editor, Phone.picture(folder.getRoot(), "pick.png", 300, 200, Color.GREEN));
		Phone.idleUntil(() -> picture(cell).getBitmap().getHeight() == MainCollageCamera.witdhScreen);

		Bitmap placed = picture(cell).getBitmap();
		// A 300 by 200 pick ends up half the screen width wide and the full screen width high.
		assertEquals(MainCollageCamera.witdhScreen / 2, placed.getWidth()); // FrameTypeTwo, type 1 slot 2
		assertEquals(MainCollageCamera.witdhScreen, placed.getHeight());
		// Once the picture is placed, the button hides and the cell is deselected.
		assertEquals(View.INVISIBLE, MainCollageCamera.addImageButton.getVisibility());
		assertFalse(cell.isSelect);
	}

	@Test
	public void aPickThatCannotBeReadKeepsTheCell() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(5, 3));
		assertEquals(5, MainCollageCamera.listLayout.size());
		CustomLayout cell = MainCollageCamera.listLayout.get(0);
		SandboxView2 before = picture(cell);
		tap(before);
		MainCollageCamera.addImageButton.performClick();
		// A Uri to a file that is never created.
		Phone.pick(editor, Uri.fromFile(new File(folder.getRoot(), "gone.png")));
		Phone.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Can't select picture", ShadowToast.getTextOfLatestToast());
		// The cell keeps the very same picture view.
		assertSame(before, picture(cell));
	}

	@Test
	public void tapSelectsThenDeselectsACell() throws Exception {
		open(MainCollage.class, template(2, 1));
		CustomLayout first = MainCollageCamera.listLayout.get(0);
		CustomLayout second = MainCollageCamera.listLayout.get(1);
		tap(picture(first));
		// Selecting a second cell deselects the first and restores its originalColor.
		tap(picture(second));
		assertFalse(first.isSelect);
		assertEquals(first.originalColor, first.colorFill);
		assertTrue(second.isSelect);
		// Tapping the selected cell again deselects it and hides the add button.
		tap(picture(second));
		assertFalse(second.isSelect);
		assertEquals(View.INVISIBLE, MainCollageCamera.addImageButton.getVisibility());
	}

	@Test
	public void seekBarPadsEveryCellByItsRatiosAndBackgroundsApply() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(2, 1));
		((SeekBar) editor.layoutSizeBorder.getChildAt(0)).setProgress(40);
		CustomLayout first = MainCollageCamera.listLayout.get(0); // ratios 1, 1, 0.5, 1
		assertEquals(40, first.getPaddingLeft());
		assertEquals(20, first.getPaddingRight());
		assertEquals(40, first.getPaddingBottom());

		// The second colour button sets #1A1A1A on the collage container; background button 39
		// shows icon_bk40 and applies bk40.
		button(editor.colorLayout, 1).performClick();
		assertEquals(Color.parseColor("#1A1A1A"), ((ColorDrawable) editor.layoutContainSave.getBackground()).getColor());
		View fortieth = button(editor.backgroundImageLayout, 39);
		assertEquals(R.drawable.icon_bk40, resId(fortieth));
		fortieth.performClick();
		assertEquals(R.drawable.bk40, resId(editor.layoutContainSave));
	}

	@Test
	public void photoFilesAreLoadedIntoTheirCellsAndDeleted() throws Exception {
		File one = new File(Phone.picture(folder.getRoot(), "1.jpg", 40, 30, Color.RED).getPath());
		File two = new File(Phone.picture(folder.getRoot(), "2.jpg", 40, 30, Color.BLUE).getPath());
		// With camera 1, the image1 and image2 paths are loaded into the first and second cells.
		open(MainCollageCamera.class, template(2, 1).putExtra("camera", 1)
				.putExtra("image1", one.getPath()).putExtra("image2", two.getPath()));
		Phone.idleUntil(() -> picture(MainCollageCamera.listLayout.get(1)).getBitmap().getHeight() == MainCollageCamera.witdhScreen);
		for (CustomLayout cell : MainCollageCamera.listLayout) {
			assertEquals(MainCollageCamera.witdhScreen / 2, picture(cell).getBitmap().getWidth());
			assertNotNull(cell.getStream());
		}
		// Each file is deleted once it has been loaded.
		assertFalse(one.exists());
		assertFalse(two.exists());

		// loadBitmap works on a bare instance without any lifecycle; the 40 by 30 file comes back
		// with its width and height swapped.
		MainCollageCamera editor = new MainCollageCamera();
		Bitmap turned = editor.loadBitmap(Phone.picture(folder.getRoot(), "3.jpg", 40, 30, Color.RED).getPath());
		assertEquals(30, turned.getWidth());
		assertEquals(40, turned.getHeight());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode decodes any file as a picture
	public void aPhotoFileThatIsNoPictureLeavesItsCell() throws Exception {
		File text = folder.newFile("1.jpg");
		FileWriter writer = new FileWriter(text);
		writer.write("not a picture");
		writer.close();
		// A file that decodes to no picture only brings up the toast.
		open(MainCollageCamera.class, template(1, 1).putExtra("camera", 1).putExtra("image1", text.getPath()));
		Phone.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Can't select picture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesTheCollageAndShowsIt() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(2, 1));
		// Saving first clears the selection colour of every cell.
		editor.saveButton.performClick();
		for (CustomLayout cell : MainCollageCamera.listLayout)
			assertEquals(Color.parseColor("#00FFFFFF"), cell.colorFill);
		Phone.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

		Intent shown = shadowOf(editor).getNextStartedActivity();
		assertEquals(SaveActivity.class.getName(), shown.getComponent().getClassName());
		// The picture is written as a .jpg in CAMERA GRID under external storage, and a
		// media-scanner broadcast carries its file Uri.
		File saved = new File(shown.getStringExtra("linksave"));
		assertTrue(saved.isFile());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "CAMERA GRID"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpg"));
		Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());

		// SaveActivity reads the path from "linksave" and shows a picture as wide as the screen.
		SaveActivity save = Robolectric.buildActivity(SaveActivity.class, shown).setup().get();
		BitmapDrawable picture = (BitmapDrawable) ((com.telvivo.ls.TouchImageView) save
				.findViewById(R.id.image_save)).getDrawable();
		assertEquals(MainCollageCamera.witdhScreen, picture.getBitmap().getWidth());
	}

	@Test
	public void aSaveThatCannotBeWrittenOpensNoPicture() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(2, 1));
		// A plain file where the folder should be makes the save fail; the dialog closes and
		// nothing is opened.
		new File(Environment.getExternalStorageDirectory(), "CAMERA GRID").createNewFile(); // no folder
		editor.saveButton.performClick();
		Phone.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		MainCollageCamera editor = open(MainCollage.class, template(1, 1));
		editor.backButton.performClick();
		// next_button is No: the dialog closes and the editor stays open. button2 is Yes: the
		// editor finishes.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.next_button).performClick(); // No
		assertFalse(dialog.isShowing());
		assertFalse(editor.isFinishing());

		editor.backButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // Yes
		assertTrue(editor.isFinishing());
	}

	@Test
	public void frameTypesSizeTheirSlots() {
		// With the width set to 600: FrameTypeThree template 14, slot 1 is 200 by 400, a third by
		// two thirds; FrameTypeFour template 10, slot 3 is 400 by 200; FrameTypeFive template 11,
		// slot 4 is 225 by 150, three eighths by a quarter.
		MainCollageCamera.witdhScreen = 600;
		Bitmap source = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
		Bitmap a = FrameTypeThree.prepareImage(null, 14, 1, source);
		assertEquals(200, a.getWidth());
		assertEquals(400, a.getHeight());
		Bitmap b = FrameTypeFour.prepareImage(null, 10, 3, source);
		assertEquals(400, b.getWidth());
		assertEquals(200, b.getHeight());
		Bitmap c = FrameTypeFive.prepareImage(null, 11, 4, source);
		assertEquals(225, c.getWidth());
		assertEquals(150, c.getHeight());
		// For these slots prepareImage returns the very bitmap it was given.
		assertSame(source, FrameTypeFive.prepareImage(null, 12, 1, source));
		assertSame(source, FrameTypeTwo.prepareImage(null, 1, 3, source));
	}
}
