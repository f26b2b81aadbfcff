/*
 * Robolectric tests of the grid camera screen, opened through the menu after cameras are
 * registered and the preview surface is started. The helpers reach controls by child position
 * under R.id.layout: child 0 is the bottom bar, with capture at index 0 and the timer at index 1;
 * child 4 holds the grid-size strip; child 1 holds the camera switch. A fixed NV21 frame is fed
 * through the open camera's preview callback before captures. The tests check captures, grid
 * building, the timer cycle, camera switching and Utils.resizeFill.
 */
package com.cs.cameramirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblevo.gridcamera.MainCollageCamera;
import com.oblevo.gridcamera.Phone;
import com.oblevo.gridcamera.R;
import com.telvivo.ls.SandboxView2;

import lib.list.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A 640 by 480 frame built by Phone.nv21 and passed to the preview callback.
	 */
	static final byte[] RED = Phone.nv21(640, 480, 76, 85, 255);
	MainActivity camera;
	ViewGroup bottom;

	@Before
	public void openFromMenu() {
		// Cameras must exist before the screen opens, because CameraPreview calls Camera.open in
		// its constructor.
		Phone.registerCameras();
		camera = Phone.fromMenu(0, MainActivity.class);
		Phone.startSurface(camera.findViewById(R.id.layout));
		bottom = (ViewGroup) ((ViewGroup) camera.findViewById(R.id.layout)).getChildAt(0);
	}

	Camera liveCamera() {
		// The camera held by the first CameraPreview under the layout; it is null once that
		// preview has been stopped.
		return Phone.find(camera.findViewById(R.id.layout), CameraPreview.class).mCamera;
	}

	void pickGrid(int n) {
		// The strip's first row holds one item per grid size; item n-1 wraps the button for an n
		// by n grid.
		ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.layout)).getChildAt(4)).getChildAt(1);
		((ViewGroup) ((LinearLayout) ((ViewGroup) strip).getChildAt(0)).getChildAt(n - 1)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the new cells are laid out
	}

	void capture() throws Exception {
		final int before = camera.indexCurrentCapture;
		bottom.getChildAt(0).performClick();
		// Waits until the capture index moves on, or until the cell list empties after the last
		// cell.
		Phone.idleUntil(() -> camera.indexCurrentCapture != before || camera.listFrameGrid.isEmpty());
	}

	int timerIcon() {
		// The timer state is identified by the drawable resource its background was created from.
		return shadowOf(bottom.getChildAt(1).getBackground()).getCreatedFromResId();
	}

	@Test
	public void capturesEveryCellThenOpensTheEditor() throws Exception {
		// Three taps from the starting 2s go to 5s, 7s and then off, so the captures below run
		// without a countdown.
		for (int i = 0; i < 3; i++)
			bottom.getChildAt(1).performClick(); // timer 2s -> 5s -> 7s -> off
		pickGrid(2);
		shadowOf(liveCamera()).invokePreviewCallback(RED);
		for (int i = 0; i < 4; i++)
			capture();

		Intent editor = shadowOf(camera).getNextStartedActivity();
		assertEquals(MainCollageCamera.class.getName(), editor.getComponent().getClassName());
		// A 2 by 2 grid opens the editor with type 10, index 2 and camera 2.
		assertEquals(10, editor.getIntExtra("type", 0));
		assertEquals(2, editor.getIntExtra("index", 0));
		assertEquals(2, editor.getIntExtra("camera", 0));
		assertTrue(MainActivity.showLoading.isShowing());
		assertEquals(4, MainActivity.listBitmap.size());
		// Each stored capture is half the display width wide, one column of the 2 by 2 grid.
		for (Bitmap picture : MainActivity.listBitmap)
			assertEquals(camera.getWindowManager().getDefaultDisplay().getWidth() / 2, picture.getWidth());

		// every cell is filled: capture starts nothing more
		bottom.getChildAt(0).performClick();
		Phone.idleUntil(() -> true);
		assertNull(shadowOf(camera).getNextStartedActivity());
		assertEquals(4, MainActivity.listBitmap.size());
	}

	@Test
	public void gridSizeBuildsItsCellsAndLabel() {
		// An n by n grid has n squared cells and the label nXn; for example, 3 gives 9 cells and
		// "3X3".
		for (int n = 1; n <= 6; n++) {
			pickGrid(n);
			assertEquals(n * n, camera.listFrameGrid.size());
			assertEquals(n + "X" + n, camera.showGrid.getText().toString());
		}
		// a live frame fills every waiting cell with a cell-sized picture
		shadowOf(liveCamera()).invokePreviewCallback(RED);
		for (ViewGroup cell : camera.listFrameGrid) {
			Bitmap shown = ((SandboxView2) cell.getChildAt(0)).getBitmap();
			assertEquals(cell.getWidth(), shown.getWidth());
			assertEquals(cell.getHeight(), shown.getHeight());
		}
	}

	@Test
	public void timerCyclesTwoFiveSevenOff() {
		assertEquals(R.drawable.icon_time_2s, timerIcon());
		int[] icons = { R.drawable.icon_time_5s, R.drawable.icon_time_7s, R.drawable.icon_time_off,
				R.drawable.icon_time_2s };
		for (int icon : icons) {
			bottom.getChildAt(1).performClick();
			assertEquals(icon, timerIcon());
		}
	}

	@Test
	public void timerCountsDownInTheCurrentCellAndFillsTheCellsByItself() throws Exception {
		pickGrid(2);
		shadowOf(liveCamera()).invokePreviewCallback(RED);
		bottom.getChildAt(0).performClick();
		// The countdown text is placed in the cell being captured, starting with the first.
		assertSame(camera.listFrameGrid.get(0), camera.proTextTime.getParent());
		// Without further clicks, the countdown moves on to the third cell by itself.
		Phone.idleUntil(() -> camera.indexCurrentCapture == 2);
		assertSame(camera.listFrameGrid.get(2), camera.proTextTime.getParent());
		Phone.idleUntil(() -> camera.listFrameGrid.isEmpty());
		assertEquals(4, MainActivity.listBitmap.size());
	}

	@Test
	public void switchingCameraRebuildsTheGridAndDropsCapturedCells() throws Exception {
		for (int i = 0; i < 3; i++)
			bottom.getChildAt(1).performClick();
		pickGrid(2);
		shadowOf(liveCamera()).invokePreviewCallback(RED);
		capture();
		assertEquals(1, MainActivity.listBitmap.size());
		View firstCell = camera.listFrameGrid.get(0);

		((ViewGroup) ((ViewGroup) camera.findViewById(R.id.layout)).getChildAt(1)).getChildAt(0).performClick();
		assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
		// The switch resets the capture index, builds four new cells and empties listBitmap.
		assertEquals(0, camera.indexCurrentCapture);
		assertEquals(4, camera.listFrameGrid.size());
		assertTrue(firstCell != camera.listFrameGrid.get(0));
		assertEquals(0, MainActivity.listBitmap.size());
	}

	@Test
	public void resizeFillCoversThenCropsTheCentre() {
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// Left half red, right half blue.
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 100; y++)
				source.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
		// A 200 by 100 source fitted into 50 by 50 scales by max(0.25, 0.5) = 0.5 to 100 by 50,
		// then crops from x 25. Output x 10 is scaled x 35, which is red, and output x 40 is
		// scaled x 65, which is blue.
		Bitmap filled = Utils.resizeFill(source, 50, 50);
		assertEquals(50, filled.getWidth());
		assertEquals(50, filled.getHeight());
		assertEquals(Color.RED, filled.getPixel(10, 25));
		assertEquals(Color.BLUE, filled.getPixel(40, 25));
	}
}
