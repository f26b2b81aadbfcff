package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import lib.san.Util;

/**
 * Activity holding a square collage grid. Each cell is a CustomLayout placed inside
 * layoutContainSave, with listLayout tracking the current cells.
 */
public class MainCollageCamera extends Activity {

	/**
	 * Side length in pixels of the square collage. Every cell size and offset in initLayout10 is
	 * derived from it, so it must be set before that method runs. If it is 0, every cell is 0 x 0.
	 */
	public static int witdhScreen;

	/* listLayout : main list of all child layouts currently placed in the container */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();
	/**
	 * Read at the start of initLayout10 to carry pictures, colors and URIs into the new grid. Only
	 * index 1 and 2 reassign them (1 reassigns only layout1). Grids 3 to 6 build local layouts and
	 * leave these fields pointing at earlier views.
	 */
	CustomLayout layout1, layout2, layout3, layout4, layout5;
	FrameLayout layoutContainSave;
	/**
	 * Passed unchanged to every CustomLayout built here.
	 */
	int currentPading = 0;



	/* build a square grid of index x index cells inside layoutContainSave */
	public void initLayout10(int index) {

		// Two phases. First, collect a bitmap, color and URI from each of layout1..layout5 as they
		// stand. Then rebuild the grid for the given index from those values.
		Bitmap bitmapLayout1 = null, bitmapLayout2 = null, bitmapLayout3 = null, bitmapLayout4 = null, bmLayout5 = null;
		Uri urilayout1 = null, urilayout2 = null, urilayout3 = null, urilayout4 = null, urilayout5 = null;

		// Default cell color. It is replaced only when a layout has a stream and openInputStream
		// does not throw.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");
		int orginal5 = Color.parseColor("#42a5be");

		// No previous first cell: use the tap-here placeholder scaled to 20% of the width. For a
		// width of 1080 that is 216 x 216.
		if (layout1 == null) {

			bitmapLayout1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
			bitmapLayout1 = Util.getResizedBitmap(bitmapLayout1, (int) (0.2 * witdhScreen), (int) (0.2 * witdhScreen));

		} else {
			if (layout1.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout1 = null;
				try {

					// If the URI cannot be opened, the catch leaves the bitmap null and the color
					// and URI at their defaults.
					InputStream ist = getContentResolver().openInputStream(layout1.getStream());

					// decodeStream yields null for data it cannot decode. The color and URI are
					// still copied in that case, so a cell can carry a URI with no bitmap.
					bitmapOriginLayout1 = BitmapFactory.decodeStream(ist, null, option);

					bitmapLayout1 = bitmapOriginLayout1;
					orginal1 = layout1.orginalColor;
					urilayout1 = layout1.getStream();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				// Only layout1 has its animation cleared, and only when it had a stream.
				layout1.clearAnimation();

				/* of layout not have bitmap */
			} else {

				bitmapLayout1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
				bitmapLayout1 = Util.getResizedBitmap(bitmapLayout1, (int) (0.2 * witdhScreen), (int) (0.2 * witdhScreen));

			}
		}

		// Cells 2 to 5 fall back to the plain empty icon, decoded at its resource size without
		// scaling.
		if (layout2 == null) {

			bitmapLayout2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

		} else {
			if (layout2.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout = null;
				try {

					InputStream ist = getContentResolver().openInputStream(layout2.getStream());

					bitmapOriginLayout = BitmapFactory.decodeStream(ist, null, option);

					bitmapLayout2 = bitmapOriginLayout;
					orginal2 = layout2.orginalColor;
					urilayout2 = layout2.getStream();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				/* of layout not have bitmap */
			} else {

				bitmapLayout2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
			}
		}

		if (layout3 == null) {

			bitmapLayout3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

		} else {
			if (layout3.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout = null;
				try {

					InputStream ist = getContentResolver().openInputStream(layout3.getStream());

					bitmapOriginLayout = BitmapFactory.decodeStream(ist, null, option);

					bitmapLayout3 = bitmapOriginLayout;
					orginal3 = layout3.orginalColor;
					urilayout3 = layout3.getStream();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				/* of layout not have bitmap */
			} else {

				bitmapLayout3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

			}
		}

		if (layout4 == null) {

			bitmapLayout4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

		} else {
			if (layout4.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout = null;
				try {

					InputStream ist = getContentResolver().openInputStream(layout4.getStream());

					bitmapOriginLayout = BitmapFactory.decodeStream(ist, null, option);

					bitmapLayout4 = bitmapOriginLayout;
					orginal4 = layout4.orginalColor;
					urilayout4 = layout4.getStream();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				/* of layout not have bitmap */
			} else {

				bitmapLayout4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

			}
		}

		if (layout5 == null) {

			bmLayout5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

		} else {
			if (layout5.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout = null;
				try {

					InputStream ist = getContentResolver().openInputStream(layout5.getStream());

					bitmapOriginLayout = BitmapFactory.decodeStream(ist, null, option);

					bmLayout5 = bitmapOriginLayout;
					orginal5 = layout5.orginalColor;
					urilayout5 = layout5.getStream();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				/* of layout not have bitmap */
			} else {

				bmLayout5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

			}
		}

		// One square of side width/index, corners listed clockwise from the origin. The same list
		// instance goes to every layout in this call. An index outside 1..6 adds no cells and
		// leaves listLayout untouched, though the bitmaps above are still decoded.
		List<Point> cells = new ArrayList<Point>();

		// A single full-size cell. With no gravity or margins, it sits at the container's
		// top-left.
		if (index == 1) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen, 0));
			cells.add(new Point(witdhScreen, witdhScreen));
			cells.add(new Point(0, witdhScreen));

			/* add layout */
			layout1 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout1.updateUri(urilayout1);
			final FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen);
			layout1.setLayoutParams(par1);

			// Clearing first makes listLayout hold only this call's cells. This method only adds
			// children; it does not remove earlier views from layoutContainSave.
			listLayout.clear();
			listLayout.add(layout1);

			/* add to frame contain */
			layoutContainSave.addView(layout1);

			/* task set boder for side */
			final TaskSetFrame task1 = new TaskSetFrame(this, layout1, 10, index, 1, bitmapLayout1, false);
			// Each cell gets its own task, started right after the cell is added to the container.
			task1.execute();
		}

		// 2 x 2 grid. With Gravity.CENTER a half-width cell starts at width/4, so a margin of
		// -width/4 moves it to 0 and +width/4 moves it to width/2. For a width of 1000 the cells
		// start at 0 and 500.
		if (index == 2) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 2, 0));
			cells.add(new Point(witdhScreen / 2, witdhScreen / 2));
			cells.add(new Point(0, witdhScreen / 2));

			/* add layout */
			layout1 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout1.updateUri(urilayout1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par1.topMargin = -witdhScreen / 4;
			par1.leftMargin = -witdhScreen / 4;
			par1.gravity = Gravity.CENTER;
			layout1.setLayoutParams(par1);

			// The second to fourth cells take their color and URI from the first cell's values.
			layout2 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout2.updateUri(urilayout1);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par2.topMargin = -witdhScreen / 4;
			par2.leftMargin = witdhScreen / 4;
			par2.gravity = Gravity.CENTER;
			layout2.setLayoutParams(par2);

			layout3 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout3.updateUri(urilayout1);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par3.topMargin = witdhScreen / 4;
			par3.leftMargin = witdhScreen / 4;
			par3.gravity = Gravity.CENTER;
			layout3.setLayoutParams(par3);

			layout4 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout4.updateUri(urilayout1);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par4.topMargin = witdhScreen / 4;
			par4.leftMargin = -witdhScreen / 4;
			par4.gravity = Gravity.CENTER;
			layout4.setLayoutParams(par4);

			// Order here is clockwise from top-left (top-left, top-right, bottom-right,
			// bottom-left), not row by row like the larger grids.
			listLayout.clear();
			listLayout.add(layout1);
			listLayout.add(layout2);
			listLayout.add(layout3);
			listLayout.add(layout4);

			/* add to frame contain */
			layoutContainSave.addView(layout1);
			layoutContainSave.addView(layout2);
			layoutContainSave.addView(layout3);
			layoutContainSave.addView(layout4);

			/* task set boder for side */
			final TaskSetFrame task1 = new TaskSetFrame(this, layout1, 10, index, 1, bitmapLayout1, false);
			task1.execute();

			/* task set boder for side */
			final TaskSetFrame task2 = new TaskSetFrame(this, layout2, 10, index, 2, bitmapLayout2, false);
			task2.execute();

			/* task set boder for side */
			final TaskSetFrame task3 = new TaskSetFrame(this, layout3, 10, index, 3, bitmapLayout3, false);
			task3.execute();

			/* task set boder for side */
			final TaskSetFrame task4 = new TaskSetFrame(this, layout4, 10, index, 4, bitmapLayout4, false);
			task4.execute();
		}

		// 3 x 3 grid. A centered third-width cell starts at width/3. Offsets of -width/3, 0 and
		// +width/3 put rows and columns at 0, width/3 and 2·width/3.
		if (index == 3) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 3, 0));
			cells.add(new Point(witdhScreen / 3, witdhScreen / 3));
			cells.add(new Point(0, witdhScreen / 3));

			/* add layout */
			listLayout.clear();
			// Each loop builds one row, left to right, so listLayout is row-major. Row r, column c
			// is at position r*3 + c.
			for (int i = 0; i < 3; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				par1.topMargin = -witdhScreen / 3;
				// Multiplying before dividing keeps the column offset exact to within one pixel.
				// For a width of 1001 and i = 2 it gives 667, where (1001/3)*2 would give 666.
				par1.leftMargin = -witdhScreen / 3 + witdhScreen * i / 3;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 3; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				// A zero offset keeps this middle row centered vertically.
				par1.topMargin = -witdhScreen * 0 / 3;
				par1.leftMargin = -witdhScreen / 3 + witdhScreen * i / 3;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 3; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				par1.topMargin = witdhScreen / 3;
				par1.leftMargin = -witdhScreen / 3 + witdhScreen * i / 3;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}
		}

		// 4 x 4 grid. A centered quarter-width cell starts at 3·width/8, so the offsets are -3/8,
		// -1/8, +1/8 and +3/8 of the width. For a width of 1080 that is -405, -135, 135 and 405,
		// giving cells at 0, 270, 540 and 810.
		if (index == 4) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 4, 0));
			cells.add(new Point(witdhScreen / 4, witdhScreen / 4));
			cells.add(new Point(0, witdhScreen / 4));

			/* add layout */
			listLayout.clear();
			// Rows are added top to bottom and cells left to right, so listLayout is row-major
			// with 16 entries.
			for (int i = 0; i < 4; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 4, witdhScreen / 4);
				par1.topMargin = -witdhScreen * 3 / 8;
				par1.leftMargin = -witdhScreen * 3 / 8 + witdhScreen * i / 4;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 4; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 4, witdhScreen / 4);
				par1.topMargin = -witdhScreen * 1 / 8;
				par1.leftMargin = -witdhScreen * 3 / 8 + witdhScreen * i / 4;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 4; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 4, witdhScreen / 4);
				par1.topMargin = witdhScreen * 1 / 8;
				par1.leftMargin = -witdhScreen * 3 / 8 + witdhScreen * i / 4;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 4; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 4, witdhScreen / 4);
				par1.topMargin = witdhScreen * 3 / 8;
				par1.leftMargin = -witdhScreen * 3 / 8 + witdhScreen * i / 4;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

		}

		// 5 x 5 grid. A centered fifth-width cell starts at 2·width/5, so an offset of -2·width/5
		// + k·width/5 puts row or column k at k·width/5. For a width of 1000 the cells are at 0,
		// 200, 400, 600 and 800.
		if (index == 5) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 5, 0));
			cells.add(new Point(witdhScreen / 5, witdhScreen / 5));
			cells.add(new Point(0, witdhScreen / 5));

			/* add layout */
			listLayout.clear();
			for (int i = 0; i < 5; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 5, witdhScreen / 5);
				par1.topMargin = -witdhScreen * 2 / 5;
				par1.leftMargin = -witdhScreen * 2 / 5 + witdhScreen * i / 5;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 5; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 5, witdhScreen / 5);
				par1.topMargin = -witdhScreen * 2 / 5 + witdhScreen / 5;
				par1.leftMargin = -witdhScreen * 2 / 5 + witdhScreen * i / 5;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 5; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 5, witdhScreen / 5);
				// The two terms cancel to 0, which is the centered middle row.
				par1.topMargin = -witdhScreen * 2 / 5 + witdhScreen * 2 / 5;
				par1.leftMargin = -witdhScreen * 2 / 5 + witdhScreen * i / 5;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 5; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 5, witdhScreen / 5);
				par1.topMargin = -witdhScreen * 2 / 5 + witdhScreen * 3 / 5;
				par1.leftMargin = -witdhScreen * 2 / 5 + witdhScreen * i / 5;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 5; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 5, witdhScreen / 5);
				par1.topMargin = -witdhScreen * 2 / 5 + witdhScreen * 4 / 5;
				par1.leftMargin = -witdhScreen * 2 / 5 + witdhScreen * i / 5;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

		}

		// 6 x 6 grid. A centered sixth-width cell starts at 5·width/12, so each offset is
		// -5·width/12 + k·width/6. For a width of 1080 the cells are 180 wide, the offsets run
		// from -450 to 450 in steps of 180, and the cells land at 0, 180, ..., 900.
		if (index == 6) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 6, 0));
			cells.add(new Point(witdhScreen / 6, witdhScreen / 6));
			cells.add(new Point(0, witdhScreen / 6));

			/* add layout */
			listLayout.clear();
			// Six rows of six, added top to bottom and left to right, so listLayout is row-major
			// with 36 entries.
			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 1 / 6;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 6; i++) {
				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 2 / 6;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 3 / 6;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 4 / 6;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}

			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 5 / 6;
				par1.leftMargin = -witdhScreen * 5 / 12 + witdhScreen * i / 6;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				task1.execute();
			}
		}
	}
}
