package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.widget.FrameLayout;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import lib.san.Util;

public class MainCollageCamera extends Activity {

	FrameLayout layoutContainSave;
	/**
	 * Side of the square collage area in pixels. Every cell size, margin and point list is a
	 * fraction of it, so it must be set before initLayoutFour runs.
	 */
	public static int witdhScreen;
	CustomLayout layout1;
	CustomLayout layout2;
	CustomLayout layout3;
	CustomLayout layout4;

	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();

	/**
	 * Padding passed to every cell built here. A new value only takes effect on the next call.
	 */
	int currentPading = 0;

	/*
	 * Builds the four cells of a four-picture collage for the given layout
	 * index (1..12), keeping the pictures and colors of the previous cells,
	 * adds them to the container and starts a frame task for each cell.
	 */
	public void initLayoutFour(int temp) {
		Bitmap bm1 = null;
		Bitmap bm2 = null;
		Bitmap bm3 = null;
		Bitmap bm4 = null;
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		Uri stream4 = null;

		// Default cell color, kept for every cell whose previous picture could not be carried
		// over.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");

		boolean flagResize = false;

		// All four decode blocks must run before the layout branches below. Those branches
		// overwrite layout1 to layout4, so the previous cells' streams and colors must be read
		// first.
		if (layout1 == null) {
			bm1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_taphere);
			// The tap-here icon is scaled to a square a fifth of the side, e.g. 216 × 216 for
			// witdhScreen 1080. Only cell 1 shows this icon.
			bm1 = Util.getResizedBitmap(bm1,
					(int) (((double) witdhScreen) * 0.2),
					(int) (((double) witdhScreen) * 0.2));
			flagResize = false;
		} else {
			if (layout1.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					// If the stream cannot be opened, the exception is only printed. bm1 stays
					// null and is passed to the task as is, orginal1 keeps the default color,
					// stream1 stays null and flagResize stays false.
					InputStream ist = getContentResolver().openInputStream(
							layout1.getStream());
					bm1 = BitmapFactory.decodeStream(ist, null, options);
					// The previous cell's color is carried over only when its picture stream
					// opens. A cell without a picture always goes back to the default color,
					// whatever color it had before.
					orginal1 = layout1.orginalColor;
					stream1 = layout1.getStream();
					flagResize = true;
					// Only the old cell 1 has its animation cleared. The old cells 2 to 4 are
					// replaced without this step.
					layout1.clearAnimation();

				} catch (FileNotFoundException e) {

					e.printStackTrace();
				}
			} else {

				bm1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_taphere);
				bm1 = Util.getResizedBitmap(bm1,
						(int) (((double) witdhScreen) * 0.2),
						(int) (((double) witdhScreen) * 0.2));
				flagResize = false;
			}
		}
		// Cells 2 to 4 start with the empty icon at its decoded size, with no scaling.
		if (layout2 == null) {

			bm2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_empty);
		} else {
			if (layout2.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					InputStream ist = getContentResolver().openInputStream(
							layout2.getStream());
					bm2 = BitmapFactory.decodeStream(ist, null, options);
					orginal2 = layout2.orginalColor;
					stream2 = layout2.getStream();
				} catch (FileNotFoundException e) {

					e.printStackTrace();
				}
			} else {

				bm2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_empty);
			}
		}
		if (layout3 == null) {
			bm3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_empty);
		} else {
			if (layout3.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					InputStream ist = getContentResolver().openInputStream(
							layout3.getStream());
					bm3 = BitmapFactory.decodeStream(ist, null, options);
					orginal3 = layout3.orginalColor;
					stream3 = layout3.getStream();
				} catch (FileNotFoundException e) {

					e.printStackTrace();
				}
			} else {

				bm3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_empty);
			}
		}
		if (layout4 == null) {
			bm4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_empty);
		} else {
			if (layout4.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					InputStream ist = getContentResolver().openInputStream(
							layout4.getStream());
					bm4 = BitmapFactory.decodeStream(ist, null, options);
					orginal4 = layout4.orginalColor;
					stream4 = layout4.getStream();

				} catch (FileNotFoundException e) {

					e.printStackTrace();
				}
			} else {

				bm4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_empty);
			}
		}

		List<Point> l1 = new ArrayList<Point>();
		List<Point> l2 = new ArrayList<Point>();
		List<Point> l3 = new ArrayList<Point>();
		List<Point> l4 = new ArrayList<Point>();

		// temp must be 1 to 12. Any other value matches no branch, and the steps below then list,
		// add and start tasks for the previous cells, or for null on the first call.
		if (temp == 12) {

			// Points are in the cell's own coordinates, with the origin at its top-left, and trace
			// the same rectangle as its LayoutParams. The margins then place the cell inside a
			// witdhScreen square. For witdhScreen 1080 this gives three columns 360 wide: cells 1
			// and 4 are 360 × 1080, and the middle column is split into cells 2 and 3 of 360 ×
			// 540.
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 3, 0));
			l1.add(new Point(witdhScreen / 3, witdhScreen));
			l1.add(new Point(0, witdhScreen));
			// In every layout, the four float arguments follow the cell's left, top, right and
			// bottom edges. An edge on the outside of the square gets 1f, and an edge shared with
			// another cell gets 0.5f. Here cell 1 is the left column, so only its right edge is
			// 0.5f. Keep this pattern when a layout's geometry changes.
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f, 1f,
					1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen);
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 3, 0));
			l2.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l2.add(new Point(0, witdhScreen / 2));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 0.5f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par2.leftMargin = witdhScreen / 3;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 3, 0));
			l3.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l3.add(new Point(0, witdhScreen / 2));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 0.5f,
					1f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par3.leftMargin = witdhScreen / 3;
			par3.topMargin = witdhScreen / 2;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 3, 0));
			l4.add(new Point(witdhScreen / 3, witdhScreen));
			l4.add(new Point(0, witdhScreen));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 1f, 1f, 1f,
					4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen);
			par4.leftMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);

		}
		// Layout 11: cell 1 is the two-thirds square at the bottom right, cell 2 the tall strip on
		// the left below the top row, cell 3 the wide strip at the top left, and cell 4 the small
		// square at the top right.
		if (temp == 11) {

			l1.add(new Point(0, 0));
			// Products are taken before dividing, so a third plus two thirds can fall one pixel
			// short of the side. For witdhScreen 1000, 1000 / 3 = 333 and 1000 * 2 / 3 = 666,
			// which sum to 999.
			l1.add(new Point(witdhScreen * 2 / 3, 0));
			l1.add(new Point(witdhScreen * 2 / 3, witdhScreen * 2 / 3));
			l1.add(new Point(0, witdhScreen * 2 / 3));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 0.5f, 0.5f, 1f,
					1f, 1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen * 2 / 3, witdhScreen * 2 / 3);
			par1.leftMargin = witdhScreen / 3;
			par1.topMargin = witdhScreen / 3;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 3, 0));
			l2.add(new Point(witdhScreen / 3, witdhScreen * 2 / 3));
			l2.add(new Point(0, witdhScreen * 2 / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 0.5f, 0.5f,
					1f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen * 2 / 3);
			par2.topMargin = witdhScreen / 3;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen * 2 / 3, 0));
			l3.add(new Point(witdhScreen * 2 / 3, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 1f, 1f, 0.5f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen * 2 / 3, witdhScreen / 3);
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 3, 0));
			l4.add(new Point(witdhScreen / 3, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 1f, 1f,
					0.5f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 3);
			par4.leftMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);

		}
		// Layout 10 is the mirror of layout 11. Cell 1 is the two-thirds square at the top left,
		// cell 2 the tall strip on the right, cell 3 the wide strip at the bottom right, and cell
		// 4 the small square at the bottom left.
		if (temp == 10) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen * 2 / 3, 0));
			l1.add(new Point(witdhScreen * 2 / 3, witdhScreen * 2 / 3));
			l1.add(new Point(0, witdhScreen * 2 / 3));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f,
					0.5f, 1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen * 2 / 3, witdhScreen * 2 / 3);
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 3, 0));
			l2.add(new Point(witdhScreen / 3, witdhScreen * 2 / 3));
			l2.add(new Point(0, witdhScreen * 2 / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 1f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen * 2 / 3);
			par2.leftMargin = witdhScreen * 2 / 3;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen * 2 / 3, 0));
			l3.add(new Point(witdhScreen * 2 / 3, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 1f,
					1f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen * 2 / 3, witdhScreen / 3);
			par3.leftMargin = witdhScreen / 3;
			par3.topMargin = witdhScreen * 2 / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 3, 0));
			l4.add(new Point(witdhScreen / 3, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 0.5f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 3);
			par4.topMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);

		}
		// Layout 9: cell 1 is the right half of the upper two thirds, cells 2 and 3 stack in
		// thirds on the left, and cell 4 spans the full width of the bottom third.
		if (temp == 9) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen * 2 / 3));
			l1.add(new Point(0, witdhScreen * 2 / 3));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 0.5f, 1f, 1f,
					0.5f, 1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen * 2 / 3);
			par1.leftMargin = witdhScreen / 2;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 2, 0));
			l2.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l2.add(new Point(0, witdhScreen / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 1f, 0.5f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 2, 0));
			l3.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 1f, 0.5f, 0.5f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par3.topMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen, 0));
			l4.add(new Point(witdhScreen, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 3);
			par4.topMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);
		}
		// Layout 8 is the mirror of layout 9. Cell 1 is the left half of the upper two thirds,
		// cells 2 and 3 stack on the right, and cell 4 is the full-width bottom third.
		if (temp == 8) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen * 2 / 3));
			l1.add(new Point(0, witdhScreen * 2 / 3));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f,
					0.5f, 1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen * 2 / 3);
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 2, 0));
			l2.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l2.add(new Point(0, witdhScreen / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 1f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par2.leftMargin = witdhScreen / 2;

			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 2, 0));
			l3.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 1f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par3.leftMargin = witdhScreen / 2;
			par3.topMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen, 0));
			l4.add(new Point(witdhScreen, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 3);
			par4.topMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);
		}
		// Layout 7: cell 1 is the full-width top half, and cells 2 to 4 are three columns across
		// the bottom half, left to right.
		if (temp == 7) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen, 0));
			l1.add(new Point(witdhScreen, witdhScreen / 2));
			l1.add(new Point(0, witdhScreen / 2));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 1f, 0.5f,
					1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 2);

			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 3, 0));
			l2.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l2.add(new Point(0, witdhScreen / 2));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 0.5f, 0.5f,
					1f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par2.leftMargin = 0;
			par2.topMargin = witdhScreen / 2;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 3, 0));
			l3.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l3.add(new Point(0, witdhScreen / 2));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 0.5f,
					1f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par3.leftMargin = witdhScreen / 3;
			par3.topMargin = witdhScreen / 2;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 3, 0));
			l4.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l4.add(new Point(0, witdhScreen / 2));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 0.5f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par4.topMargin = witdhScreen / 2;
			par4.leftMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);

		}
		// Layout 6: cell 1 is the full-width bottom half, and cells 2 to 4 are three columns
		// across the top half, left to right.
		if (temp == 6) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen, 0));
			l1.add(new Point(witdhScreen, witdhScreen / 2));
			l1.add(new Point(0, witdhScreen / 2));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 0.5f, 1f, 1f,
					1, currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 2);
			par1.topMargin = witdhScreen / 2;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 3, 0));
			l2.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l2.add(new Point(0, witdhScreen / 2));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 1f, 0.5f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 3, 0));
			l3.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l3.add(new Point(0, witdhScreen / 2));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 1f, 0.5f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par3.leftMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 3, 0));
			l4.add(new Point(witdhScreen / 3, witdhScreen / 2));
			l4.add(new Point(0, witdhScreen / 2));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 1f, 1f,
					0.5f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 3, witdhScreen / 2);
			par4.leftMargin = witdhScreen * 2 / 3;
			layout4.setLayoutParams(par4);

		}
		// Layout 5: cell 1 is the full-height right half, and cells 2 to 4 stack in thirds on the
		// left, top to bottom. For witdhScreen 1080 each stacked cell is 540 × 360.
		if (temp == 5) {
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen));
			l1.add(new Point(0, witdhScreen));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 0.5f, 1f, 1f, 1f,
					1, currentPading);
			layout1.updateUri(stream1);

			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen);
			par1.leftMargin = witdhScreen / 2;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 2, 0));
			l2.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l2.add(new Point(0, witdhScreen / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 1f, 0.5f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 2, 0));
			l3.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 1f, 0.5f, 0.5f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par3.leftMargin = 0;
			par3.topMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 2, 0));
			l4.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 0.5f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par4.topMargin = witdhScreen * 2 / 3;
			par4.leftMargin = 0;
			layout4.setLayoutParams(par4);

		}
		// Layout 4: cell 1 is the full-height left half, and cells 2 to 4 stack in thirds on the
		// right, top to bottom.
		if (temp == 4) {
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen));
			l1.add(new Point(0, witdhScreen));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f, 1f,
					1, currentPading);
			layout1.updateUri(stream1);

			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen);
			par1.leftMargin = witdhScreen * 0;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 2, 0));
			l2.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l2.add(new Point(0, witdhScreen / 3));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 1f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par2.leftMargin = witdhScreen / 2;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 2, 0));
			l3.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l3.add(new Point(0, witdhScreen / 3));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 1f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par3.leftMargin = witdhScreen / 2;
			par3.topMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 2, 0));
			l4.add(new Point(witdhScreen / 2, witdhScreen / 3));
			l4.add(new Point(0, witdhScreen / 3));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 0.5f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 3);
			par4.topMargin = witdhScreen * 2 / 3;
			par4.leftMargin = witdhScreen / 2;
			layout4.setLayoutParams(par4);

		}
		// Layout 3: a 2 × 2 grid filled clockwise from the top left. Cell 3 is bottom right and
		// cell 4 is bottom left.
		if (temp == 3) {
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen / 2));
			l1.add(new Point(0, witdhScreen / 2));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f,
					0.5f, 1, currentPading);
			layout1.updateUri(stream1);

			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 2);
			par1.leftMargin = witdhScreen * 0;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen / 2, 0));
			l2.add(new Point(witdhScreen / 2, witdhScreen / 2));
			l2.add(new Point(0, witdhScreen / 2));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 1f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 2);
			par2.leftMargin = witdhScreen / 2;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen / 2, 0));
			l3.add(new Point(witdhScreen / 2, witdhScreen / 2));
			l3.add(new Point(0, witdhScreen / 2));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 0.5f, 1f,
					1f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 2);
			par3.topMargin = witdhScreen / 2;
			par3.leftMargin = witdhScreen / 2;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen / 2, 0));
			l4.add(new Point(witdhScreen / 2, witdhScreen / 2));
			l4.add(new Point(0, witdhScreen / 2));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 0.5f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 2, witdhScreen / 2);
			par4.topMargin = witdhScreen / 2;
			layout4.setLayoutParams(par4);

		}
		// Layout 2: four full-width rows, each a quarter of the side, top to bottom. For
		// witdhScreen 1080 each row is 1080 × 270.
		if (temp == 2) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen, 0));
			l1.add(new Point(witdhScreen, witdhScreen / 4));
			l1.add(new Point(0, witdhScreen / 4));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 1f, 0.5f,
					1, currentPading);
			layout1.updateUri(stream1);

			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 4);
			par1.leftMargin = witdhScreen * 0;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen, 0));
			l2.add(new Point(witdhScreen, witdhScreen / 4));
			l2.add(new Point(0, witdhScreen / 4));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 1f, 0.5f, 1f,
					0.5f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 4);
			par2.topMargin = witdhScreen / 4;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen, 0));
			l3.add(new Point(witdhScreen, witdhScreen / 4));
			l3.add(new Point(0, witdhScreen / 4));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 1f, 0.5f, 1f,
					0.5f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 4);
			par3.topMargin = witdhScreen / 2;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen, 0));
			l4.add(new Point(witdhScreen, witdhScreen / 4));
			l4.add(new Point(0, witdhScreen / 4));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 1f, 0.5f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen, witdhScreen / 4);
			par4.topMargin = witdhScreen * 3 / 4;
			layout4.setLayoutParams(par4);

		}
		// Layout 1: four full-height columns, each a quarter of the side, left to right.
		if (temp == 1) {

			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen * 1 / 4, 0));
			l1.add(new Point(witdhScreen * 1 / 4, witdhScreen));
			l1.add(new Point(0, witdhScreen));
			layout1 = new CustomLayout(this, l1, orginal1, 8, 1f, 1f, 0.5f, 1f,
					1, currentPading);
			layout1.updateUri(stream1);

			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
					witdhScreen / 4, witdhScreen);
			par1.leftMargin = witdhScreen * 0;
			layout1.setLayoutParams(par1);

			l2.add(new Point(0, 0));
			l2.add(new Point(witdhScreen * 1 / 4, 0));
			l2.add(new Point(witdhScreen * 1 / 4, witdhScreen));
			l2.add(new Point(0, witdhScreen));
			layout2 = new CustomLayout(this, l2, orginal2, 8, 0.5f, 1f, 0.5f,
					1f, 2, currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(
					witdhScreen / 4, witdhScreen);
			par2.leftMargin = witdhScreen / 4;
			layout2.setLayoutParams(par2);

			l3.add(new Point(0, 0));
			l3.add(new Point(witdhScreen * 1 / 4, 0));
			l3.add(new Point(witdhScreen * 1 / 4, witdhScreen));
			l3.add(new Point(0, witdhScreen));
			layout3 = new CustomLayout(this, l3, orginal3, 8, 0.5f, 1f, 0.5f,
					1f, 3, currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					witdhScreen / 4, witdhScreen);
			par3.leftMargin = witdhScreen / 2;
			layout3.setLayoutParams(par3);

			l4.add(new Point(0, 0));
			l4.add(new Point(witdhScreen * 1 / 4, 0));
			l4.add(new Point(witdhScreen * 1 / 4, witdhScreen));
			l4.add(new Point(0, witdhScreen));
			layout4 = new CustomLayout(this, l4, orginal4, 8, 0.5f, 1f, 1f,
					1f, 4, currentPading);
			layout4.updateUri(stream4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(
					witdhScreen / 4, witdhScreen);
			par4.leftMargin = witdhScreen * 3 / 4;
			layout4.setLayoutParams(par4);

		}

		// listLayout is static, so it holds the cells of the latest call on any instance. It is
		// refilled in cell order, so index 0 is always cell 1.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		listLayout.add(layout4);

		// The container is not cleared here. Cells added by an earlier call stay as its children
		// unless they are removed before this call.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		layoutContainSave.addView(layout4);

		// Only cell 1's task gets flagResize. Cells 2 to 4 always pass true, even when their
		// bitmap is the empty icon at its decoded size. flagResize is true only after a picture
		// for cell 1 was decoded. It stays false when the tap-here icon (already scaled above) is
		// used, or when the stream could not be opened.
		new TaskSetFrame(this, layout1, 4, temp, 1, bm1, flagResize).execute();
		// The fourth argument is the cell number and matches the index given to that cell's
		// CustomLayout. The second and third arguments are the cell count and the layout number.
		new TaskSetFrame(this, layout2, 4, temp, 2, bm2, true).execute();
		new TaskSetFrame(this, layout3, 4, temp, 3, bm3, true).execute();
		new TaskSetFrame(this, layout4, 4, temp, 4, bm4, true).execute();

	}

}
