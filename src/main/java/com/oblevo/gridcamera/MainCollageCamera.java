/*
 * Builds and edits a square photo collage. onCreate reads the type and index extras, initLayout
 * stacks a background layer, a filter overlay and a frame layer inside a screen-wide square, and
 * one builder fills it with CustomLayout cells kept in the static listLayout. Each cell gets its
 * picture through a TaskSetFrame: it can prepare the bitmap on a worker thread, then puts a
 * SandboxView2 into the cell. Photos come from intent file paths, MainActivity.listBitmap or the
 * gallery picker, and cell i of listLayout receives photo i. The save button renders the square
 * and hands it to SaveThread, which writes a JPEG and opens SaveActivity.
 */
package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cs.cameramirror.MainActivity;

import java.io.File;
import java.util.ArrayList;
import lib.san.SandboxView2;
import lib.san.Util;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Gravity;
import java.io.InputStream;
import java.util.List;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.widget.FrameLayout.LayoutParams;
import java.io.FileInputStream;
import java.io.IOException;
import lib.list.Utils;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Screen size, the cell list, addImageButton and the animations are static, so every instance of
 * this screen shares one copy of them. onCreate empties listLayout before building, and the
 * builders clear or append to it as they create cells.
 */
public class MainCollageCamera extends Activity {

	/**
	 * Equals the literal request code 1 that addImageButton passes to startActivityForResult and
	 * that onActivityResult handles in its case 1.
	 */
	public static final int REQUEST_CODE_GALLERY1 = 0x1;
	public static final int REQUEST_CODE_GALLERY2 = 290;
	/**
	 * Set in onCreate from the default display. Bars and panels are sized as fractions of it; for
	 * example 0.07 of a 1920-pixel height gives a bottom bar 134 pixels tall.
	 */
	public static int heightScreen;
	/**
	 * Display width in pixels. Every collage layer is witdhScreen by witdhScreen, so this is the
	 * side of the square and the unit that all cell corner points and margins are computed from.
	 */
	public static int witdhScreen;
	/**
	 * Root from activity_main. Views are added in this order: title bar, bottom bar, the size,
	 * color, background and filter panels, the collage square, then the frame panel. A FrameLayout
	 * draws later children above earlier ones.
	 */
	FrameLayout layoutRoot;
	SandboxView2 san1;
	SandboxView2 san2;
	SandboxView2 san3;
	SandboxView2 san4;
	SandboxView2 san5;

	/**
	 * The square that holds layoutContainSave, layoutFilterSave and borLayout, added in that
	 * order, so the frame is drawn on top and the overlay lies between the cells and the frame.
	 * The save button renders this view.
	 */
	FrameLayout layoutRootSave;
	/**
	 * Holds the cells. Its background is currentColorBackground, or the currentBackground drawable
	 * when one is chosen.
	 */
	FrameLayout layoutContainSave;
	/**
	 * Overlay above the cells. A filter button sets its drawable and an alpha of 0.2.
	 */
	FrameLayout layoutFilterSave;
	/**
	 * Top layer. Its background is the frame drawable chosen in the frame panel.
	 */
	FrameLayout borLayout;
	/**
	 * Cells of the current template. Before the builders replace these fields, they read the old
	 * cells' Uri and originalColor from them, which is how a picture survives a template change.
	 */
	CustomLayout layout1;
	CustomLayout layout2;
	CustomLayout layout3;
	CustomLayout layout4;
	CustomLayout layout5;
	/**
	 * Black bar at the bottom, 0.07 of the screen height. Every option panel uses a bottom margin
	 * of the same size so that it sits right on top of it.
	 */
	FrameLayout bottomLayout;
	/**
	 * Dark bar across the top that holds the back, save and add-photo buttons.
	 */
	FrameLayout titleLayout;
	ImageView saveButton;
	ImageView backButton;
	/**
	 * Hidden panel of background images, toggled by the bkImage button of the bottom bar.
	 */
	FrameLayout backgroundImageLayout;
	// layer hidden setting background color
	FrameLayout colorLayout;
	/**
	 * Cells in cell-number order. The seek bar pads every entry, the save button clears every
	 * stroke, onActivityResult fills every entry whose isSelect is true, and the camera loaders
	 * fill them by position.
	 */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();
	/**
	 * Static and public, so it can be reached without an instance. Placing a picture hides it and
	 * gives it animationAlpha2. Its click opens the picker only while its alpha is not zero.
	 */
	public static ImageView addImageButton;
	/**
	 * Hidden panel of frame drawables, built by initStyle and toggled by the tool button.
	 */
	FrameLayout layoutStyle;
	// layer hidden setting filter
	FrameLayout layoutFilter;
	/**
	 * A fade-in combined with a shrink from twice the size, both over 600 ms. It is created at the
	 * end of onCreate.
	 */
	public static AnimationSet animation1;
	/**
	 * Fade to transparent over 600 ms. It is attached to addImageButton each time a picture is
	 * placed.
	 */
	public static AlphaAnimation animationAlpha2;
	/**
	 * Pulse between 30 percent and full opacity that repeats without end.
	 */
	public static AlphaAnimation animationAlphaLoop;
	/**
	 * Last seek-bar value. Every builder passes it to each new CustomLayout, so a rebuilt template
	 * starts with the spacing already chosen.
	 */
	int currentPading = 0;
	/**
	 * Drawable id of the chosen background image, or 0 while a plain color is in use. initLayout
	 * reads it to decide which of the two to reapply.
	 */
	int currentBackground = 0;

	/**
	 * Background color used while currentBackground is 0. It stays white until a color button is
	 * pressed.
	 */
	int currentColorBackground = Color.parseColor("#ffffff");
	/**
	 * Template number inside the current type. It selects a branch in the builder and is passed to
	 * every TaskSetFrame, including those started from onActivityResult.
	 */
	int index;
	/**
	 * Cell-count group: 1 to 5 pick initLayoutOne to initLayoutFive, and 10 picks the square grids
	 * of initLayout10.
	 */
	int type;
	int iscamera;
	// layer hidden setting size for border
	FrameLayout layoutSizeBorder;

	/**
	 * The order of the steps matters. The bars and panels are created first, initLayout then
	 * builds the square and fills listLayout, and only after that can initBitmapCamera or
	 * initBitmapCamera2 take cells from listLayout by position.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag removes the status bar from this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, because the platform rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// MainActivity keeps its loading dialog in a static field. It is closed here once this
		// screen's layout is in place.
		if (MainActivity.showLoading != null) {
			MainActivity.showLoading.dismiss();
		}
		// activity_main must declare layout_root as a FrameLayout, or this cast fails.
		layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
		

		// getWidth and getHeight report the display size in pixels. On a 1080 by 1920 display the
		// collage square is 1080 pixels on each side.
		Display display = getWindowManager().getDefaultDisplay();
		witdhScreen = display.getWidth(); // deprecated
		heightScreen = display.getHeight(); // deprecated
		// listLayout is static and shared across instances, so it is emptied before the layout is
		// built. The index lookups in initBitmapCamera and initBitmapCamera2 assume it holds only
		// this screen's cells.
		listLayout.clear();

		// The title bar comes first because it creates addImageButton, which initBitmapCamera and
		// initBitmapCamera2 hide further down.
		initTitleLayout();
		// Creates the bottom bar and, inside it, the size, color, background-image and filter
		// panels.
		initBottomLayout();
		// Both extras default to 1, so a launch without them builds the single full-square cell of
		// initLayoutOne.
		index = getIntent().getIntExtra("index", 1);
		type = getIntent().getIntExtra("type", 1);
		// Read into a local variable. The value 1 means the pictures arrive as file paths in
		// extras image1 to image5, 2 means they arrive as bitmaps in MainActivity.listBitmap, and
		// any other value leaves the cells with their placeholder icons.
		int iscamera = getIntent().getIntExtra("camera", 0);
		// Builds the layers and cells. The two loaders below depend on the cells this call puts
		// into listLayout.
		initLayout(type, index);
		// Frame panel. It is added after the collage square, so it draws above it when shown.
		initStyle();
		// The file paths are decoded here on the UI thread, and the files are removed once their
		// tasks are started.
		if (iscamera == 1) {
			initBitmapCamera();
		}
		// index doubles as the grid size here, so the number of bitmaps needed follows from it.
		if (iscamera == 2) {
			initBitmapCamera2(index);
		}

		// Fades from transparent to opaque over 600 ms. setFillAfter keeps the final state after
		// the animation ends.
		AlphaAnimation animationAlphaS = new AlphaAnimation(0.0f, 1f);
		animationAlphaS.setDuration(600);
		animationAlphaS.setFillAfter(true);

		// Scales from 2x to 1x on both axes around the top-left corner, because no pivot is given.
		ScaleAnimation scale = new ScaleAnimation(2, 1, 2, 1);
		scale.setDuration(600);
		scale.setFillAfter(true);
		// Passing true makes the set share one interpolator between its children, so the fade and
		// the shrink move in step.
		animation1 = new AnimationSet(true);
		animation1.addAnimation(animationAlphaS);
		animation1.addAnimation(scale);

		// Fade-out with the same 600 ms length. Fill-after keeps the view transparent once it
		// finishes.
		animationAlpha2 = new AlphaAnimation(1.0f, 0f);
		animationAlpha2.setDuration(600);
		animationAlpha2.setFillAfter(true);

		// Pulses between 0.3 and full opacity.
		animationAlphaLoop = new AlphaAnimation(0.3f, 1.0f);

		animationAlphaLoop.setDuration(1000);
		// INFINITE with REVERSE makes each one-second pass run back the other way, so the pulse
		// never jumps.
		animationAlphaLoop.setRepeatCount(Animation.INFINITE);
		animationAlphaLoop.setRepeatMode(Animation.REVERSE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the references held by the shared list, so the next screen starts without leftover
		// bitmaps. Tasks that already hold a bitmap keep their own reference.
		MainActivity.listBitmap.clear();
	}

	/**
	 * Places bitmaps handed over in MainActivity.listBitmap into the cells, one per cell, in
	 * listLayout order. The counts follow the initLayout10 grids: index 1 uses one bitmap, index 2
	 * uses four, and index 3 to 6 use index squared, that is 9, 16, 25 and 36. The list must hold
	 * at least that many entries, or get throws. Each task is built with resize false, so the
	 * bitmaps go into the cells as they are.
	 */
	public void initBitmapCamera2(int index) {
		if (index == 1) {
			// For index 1 the list is not cleared here; onDestroy clears it later.
			Bitmap b1 = MainActivity.listBitmap.get(0);
			CustomLayout lay = listLayout.get(0);
			
			// A fully transparent stroke hides the cell outline. originalColor gets the same
			// value, so a builder that carries this cell into a new template copies the
			// transparent color as well.
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			
			// Cleared so that a later gallery pick in onActivityResult does not replace this
			// cell's picture.
			lay.isSelect = false;

			
			// Once a picture is placed, the add-photo button is hidden and given the fade-out
			// animation.
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			// The task runs after this method returns: its dialog appears in onPreExecute, and the
			// SandboxView2 replaces the cell's children in onPostExecute.
			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, false);
			task.execute();
		}
		if (index == 2) {
			// The 2 by 2 grid: bitmaps 0 to 3 go to cells 0 to 3, which initLayout10 places
			// top-left, top-right, bottom-right and bottom-left.
			Bitmap b1 = MainActivity.listBitmap.get(0);
			CustomLayout lay = listLayout.get(0);
			
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			
			lay.isSelect = false;
			

			// Each cell is set up the same way: transparent stroke and color, unselected, then its
			// own task.
			Bitmap b2 = MainActivity.listBitmap.get(1);
			CustomLayout lay2 = listLayout.get(1);
			
			lay2.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay2.updateOriginalColor(Color.parseColor("#00FFFFFF"));

			lay2.isSelect = false;
			Bitmap b3 = MainActivity.listBitmap.get(2);
			CustomLayout lay3 = listLayout.get(2);
			
			lay3.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay3.updateOriginalColor(Color.parseColor("#00FFFFFF"));

			lay3.isSelect = false;
			Bitmap b4 = MainActivity.listBitmap.get(3);
			CustomLayout lay4 = listLayout.get(3);

			lay4.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay4.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			
			lay4.isSelect = false;
			addImageButton.setVisibility(View.INVISIBLE);

			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, false);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay2.indexLayout, b2, false);
			task2.execute();
			TaskSetFrame task3 = new TaskSetFrame(this, lay3, type, index,
					lay3.indexLayout, b3, false);
			task3.execute();
			TaskSetFrame task4 = new TaskSetFrame(this, lay4, type, index,
					lay4.indexLayout, b4, false);
			task4.execute();
			// Clearing the shared list does not affect the tasks, because each task keeps its own
			// reference to its bitmap.
			MainActivity.listBitmap.clear();
		}
		if (index == 3) {
			// The 3 by 3 grid. i runs over the nine cells row by row, in the order initLayout10
			// added them to listLayout.
			for (int i = 0; i < 9; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
				lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
				lay.isSelect = false;
				TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
						lay.indexLayout, b1, false);
				task.execute();
			}
			// The button is hidden once, after all cells have been handed their tasks.
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			MainActivity.listBitmap.clear();
		}
		if (index == 4) {
			// The 4 by 4 grid, sixteen bitmaps.
			for (int i = 0; i < 16; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
				lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
				lay.isSelect = false;
				TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
						lay.indexLayout, b1, false);
				task.execute();
			}
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			MainActivity.listBitmap.clear();
		}
		if (index == 5) {
			// The 5 by 5 grid, twenty-five bitmaps.
			for (int i = 0; i < 25; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
				lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
				lay.isSelect = false;
				TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
						lay.indexLayout, b1, false);
				task.execute();
			}
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			MainActivity.listBitmap.clear();
		}
		if (index == 6) {
			// The 6 by 6 grid, thirty-six bitmaps.
			for (int i = 0; i < 36; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
				lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
				lay.isSelect = false;
				TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
						lay.indexLayout, b1, false);
				task.execute();
			}
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			MainActivity.listBitmap.clear();
		}
	}

	/**
	 * Fills the first type cells with photos whose file paths arrive in extras image1 to image5;
	 * type n uses n extras. Each path is decoded by loadBitmap. The cell is then made transparent,
	 * unselected and bound to the path as its Uri, and a TaskSetFrame with resize true prepares
	 * the picture for the cell's slot. The files are deleted after the tasks are started;
	 * loadBitmap decodes synchronously, so each file has already been read by then.
	 */
	public void initBitmapCamera() {
		// Five cells. All five are set up before any task starts, and the tasks are then started
		// in cell order.
		if (type == 5) {
			String link1 = getIntent().getStringExtra("image1");
			// loadBitmap returns null for an unreadable file. The cell's task then shows a toast
			// instead of placing a picture.
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			// The raw path becomes the cell's Uri. A later template change reopens it through the
			// content resolver.
			lay.updateUri(Uri.parse(link1));
			// Unselected, so a later gallery pick does not land in this cell.
			lay.isSelect = false;
			

			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay2.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;
			

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay3.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay3.updateUri(Uri.parse(link3));
			lay3.isSelect = false;
			

			String link4 = getIntent().getStringExtra("image4");
			Bitmap b4 = loadBitmap(link4);
			CustomLayout lay4 = listLayout.get(3);
			lay4.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay4.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay4.updateUri(Uri.parse(link4));
			lay4.isSelect = false;
			
			String link5 = getIntent().getStringExtra("image5");
			Bitmap b5 = loadBitmap(link5);
			CustomLayout lay5 = listLayout.get(4);
			lay5.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay5.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay5.updateUri(Uri.parse(link5));
			lay5.isSelect = false;
			
			// The add-photo button is hidden before the tasks start.
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			// resize true makes doInBackground run the FrameType preparation that matches type,
			// with the cell's indexLayout as the slot number.
			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay2.indexLayout, b2, true);
			task2.execute();
			TaskSetFrame task3 = new TaskSetFrame(this, lay3, type, index,
					lay3.indexLayout, b3, true);
			task3.execute();
			TaskSetFrame task4 = new TaskSetFrame(this, lay4, type, index,
					lay4.indexLayout, b4, true);
			task4.execute();
			TaskSetFrame task5 = new TaskSetFrame(this, lay5, type, index,
					lay5.indexLayout, b5, true);
			task5.execute();
			// deleteRecursive takes files, not Uris. Each path here names a single file, which is
			// removed.
			deleteRecursive(new File(link1));
			deleteRecursive(new File(link2));
			deleteRecursive(new File(link3));
			deleteRecursive(new File(link4));
			deleteRecursive(new File(link5));
		}
		// Four cells, with the same steps: all four are set up, four tasks start, then the four
		// files are deleted.
		if (type == 4) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
					lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay2.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;
			

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay3.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay3.updateUri(Uri.parse(link3));
			lay3.isSelect = false;
			

			String link4 = getIntent().getStringExtra("image4");
			Bitmap b4 = loadBitmap(link4);
			CustomLayout lay4 = listLayout.get(3);
			lay4.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay4.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay4.updateUri(Uri.parse(link4));
			lay4.isSelect = false;
		

			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay2.indexLayout, b2, true);
			task2.execute();
			TaskSetFrame task3 = new TaskSetFrame(this, lay3, type, index,
					lay3.indexLayout, b3, true);
			task3.execute();
			TaskSetFrame task4 = new TaskSetFrame(this, lay4, type, index,
					lay4.indexLayout, b4, true);
			task4.execute();
			

			// The deletions come after the tasks have been handed their decoded bitmaps.
			deleteRecursive(new File(link1));
			deleteRecursive(new File(link2));
			deleteRecursive(new File(link3));
			deleteRecursive(new File(link4));
		}
		// Three cells, same steps.
		if (type == 3) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
					lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay2.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay3.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay3.updateUri(Uri.parse(link3));
			lay3.isSelect = false;
			

			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay2.indexLayout, b2, true);
			task2.execute();
			TaskSetFrame task3 = new TaskSetFrame(this, lay3, type, index,
					lay3.indexLayout, b3, true);
			task3.execute();

			deleteRecursive(new File(link1));
			deleteRecursive(new File(link2));
			deleteRecursive(new File(link3));
		}
		// Two cells, same steps.
		if (type == 2) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
			lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay2.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay2.indexLayout, b2, true);
			task2.execute();
			deleteRecursive(new File(link1));
			deleteRecursive(new File(link2));
		}
		// One cell, same steps.
		if (type == 1) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStroke(Color.parseColor("#00FFFFFF"));
			lay.updateOriginalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
			lay.isSelect = false;
		
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			// The only source file is removed once its bitmap is in the task.
			deleteRecursive(new File(link1));
		}
	}

	/**
	 * Deletes the children before the parent, because File.delete fails on a directory that is not
	 * empty. A plain file skips the loop and is deleted directly. The boolean results are not
	 * checked, so a file that cannot be removed stays without any signal.
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		// Only a directory enters the recursion. Each child is handled by this same method, so
		// nested folders empty from the bottom up.
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);

		// Runs last, after any children are gone.
		fileOrDirectory.delete();
	}

	/**
	 * Resets the collage square, builds the cells of the chosen type and index, then reapplies the
	 * background. The first call creates the four layers and adds the square to layoutRoot. Later
	 * calls empty the old layers and then create and add a new set, so the frame drawable and
	 * filter overlay chosen earlier do not carry over, while the background does. The old cells
	 * stay in layout1 to layout5, so the builders can copy their pictures.
	 */
	public void initLayout(int type, int index) {
		// layoutRootSave is null only on the first call, from onCreate.
		if (layoutRootSave == null) {
			// Each layer is created by Util.createLayer with 0, 0 and the square size, so all four
			// are the same witdhScreen square.
			layoutRootSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutContainSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutFilterSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			borLayout = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);

			// Starts white; the end of this method replaces it with the current color or image.
			layoutContainSave.setBackgroundColor(Color.parseColor("#ffffff"));
			// Order of addView is drawing order: cells at the bottom, filter overlay over them,
			// frame on top.
			layoutRootSave.addView(layoutContainSave);
			layoutRootSave.addView(layoutFilterSave);
			layoutRootSave.addView(borLayout);
			layoutRoot.addView(layoutRootSave);

		} else {

			// Removing the children detaches the old cells from the screen but keeps them
			// reachable through layout1 to layout5.
			layoutFilterSave.removeAllViews();
			layoutContainSave.removeAllViews();

			// Empties the old square before a new one is built below.
			layoutRootSave.removeAllViews();
			borLayout.removeAllViews();

			// New layers, so every rebuild starts with no frame and no overlay.
			layoutRootSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutContainSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutFilterSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			borLayout = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);

			layoutContainSave.setBackgroundColor(Color.parseColor("#ffffff"));
			layoutRootSave.addView(layoutContainSave);
			layoutRootSave.addView(layoutFilterSave);
			layoutRootSave.addView(borLayout);
			layoutRoot.addView(layoutRootSave);
		}

		// Only types 1 to 5 and 10 build cells. Any other value leaves the square empty apart from
		// its background.
		if (type == 1) {
			initLayoutOne(index);
		}
		if (type == 2) {
			initLayoutTwo(index);
		}
		if (type == 3) {
			initLayoutThree(index);
		}
		if (type == 4) {
			initLayoutFour(index);
		}
		if (type == 5) {
			initLayoutFive(index);
		}
		// Type 10 is the grid family, where index is also the number of rows and columns.
		if (type == 10) {
			initLayout10(index);
		}
		// 0 means color mode. A rebuilt template therefore shows the last color or image the user
		// chose.
		if (currentBackground == 0) {
			layoutContainSave.setBackgroundColor(currentColorBackground);
		} else {
			// Sets the image chosen through addBKButton.
			layoutContainSave.setBackgroundResource(currentBackground);
		}

	}



	/* build a square grid of index x index cells inside layoutContainSave */
	public void initLayout10(int index) {

		// Only cells 1 to 4 are turned into pictures for index 2. Grids of three and more use only
		// layout1's picture, so every cell of those grids shows the old cell 1 picture or the
		// tap-here icon.
		Bitmap bitmapLayout1 = null, bitmapLayout2 = null, bitmapLayout3 = null, bitmapLayout4 = null, bmLayout5 = null;
		Uri urilayout1 = null, urilayout2 = null, urilayout3 = null, urilayout4 = null, urilayout5 = null;

		// Default outline color for each cell. It is replaced by the old cell's originalColor only
		// when that cell's stream opens.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");
		int orginal5 = Color.parseColor("#42a5be");

		// layout1 is null on the first build. Cell 1 then shows the tap-here icon, scaled to a
		// fifth of the width, for example 216 pixels on a 1080-pixel screen.
		if (layout1 == null) {

			// Decoded from resources, then resized to a square a fifth of the width on each side.
			bitmapLayout1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
			bitmapLayout1 = Util.getResizedBitmap(bitmapLayout1, (int) (0.2 * witdhScreen), (int) (0.2 * witdhScreen));

		} else {
			// A cell with a Uri is reopened through the content resolver and decoded at full size
			// with default options. If opening throws, the bitmap stays null, the color keeps its
			// default and the Uri is dropped, so the task later shows its toast.
			if (layout1.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout1 = null;
				try {

					// openInputStream throws FileNotFoundException, an IOException, when the Uri
					// no longer resolves; that lands in the catch below.
					InputStream ist = getContentResolver().openInputStream(layout1.getStream());

					// decodeStream returns null, without throwing, for data that is not an image.
					bitmapOriginLayout1 = BitmapFactory.decodeStream(ist, null, option);
					// Closed straight after decoding, so the stream is released before the cell is
					// rebuilt.
					ist.close();

					// These three are assigned only after a successful read, so a failed read
					// leaves the default color and no Uri.
					bitmapLayout1 = bitmapOriginLayout1;
					orginal1 = layout1.originalColor;
					urilayout1 = layout1.getStream();

				} catch (IOException e) {
					e.printStackTrace();
				}

				// Stops any animation still running on the old cell 1 before it is replaced.
				layout1.clearAnimation();

				/* of layout not have bitmap */
			} else {

				bitmapLayout1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
				bitmapLayout1 = Util.getResizedBitmap(bitmapLayout1, (int) (0.2 * witdhScreen), (int) (0.2 * witdhScreen));

			}
		}

		// Cells 2 to 5 fall back to the empty icon, unscaled, when there is no earlier cell or no
		// picture.
		if (layout2 == null) {

			// Used only when index is 2; larger grids ignore bitmapLayout2 to bmLayout5.
			bitmapLayout2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

		} else {
			// Same reopening steps as cell 1, but without clearing an animation.
			if (layout2.getStream() != null) {

				/* get bitmap */
				BitmapFactory.Options option = new BitmapFactory.Options();
				Bitmap bitmapOriginLayout = null;
				try {

					InputStream ist = getContentResolver().openInputStream(layout2.getStream());

					bitmapOriginLayout = BitmapFactory.decodeStream(ist, null, option);
					ist.close();

					bitmapLayout2 = bitmapOriginLayout;
					orginal2 = layout2.originalColor;
					urilayout2 = layout2.getStream();

				} catch (IOException e) {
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
					ist.close();

					bitmapLayout3 = bitmapOriginLayout;
					orginal3 = layout3.originalColor;
					urilayout3 = layout3.getStream();

				} catch (IOException e) {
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
					ist.close();

					bitmapLayout4 = bitmapOriginLayout;
					orginal4 = layout4.originalColor;
					urilayout4 = layout4.getStream();

				} catch (IOException e) {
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
					ist.close();

					bmLayout5 = bitmapOriginLayout;
					orginal5 = layout5.originalColor;
					urilayout5 = layout5.getStream();

				} catch (IOException e) {
					e.printStackTrace();
				}

				/* of layout not have bitmap */
			} else {

				bmLayout5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);

			}
		}

		// One corner list the size of a single cell. It is shared by every cell of the grid,
		// because they are all the same square.
		List<Point> cells = new ArrayList<Point>();

		// A single cell covering the whole square, with corners (0,0) to (w,w).
		if (index == 1) {

			cells.add(new Point(0, 0));
			// Corners go clockwise from the top-left: (0,0), (w,0), (w,w), (0,w).
			cells.add(new Point(witdhScreen, 0));
			cells.add(new Point(witdhScreen, witdhScreen));
			cells.add(new Point(0, witdhScreen));

			/* add layout */
			layout1 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			// urilayout1 is null unless the old cell 1 reopened, so the Uri moves along with the
			// picture.
			layout1.updateUri(urilayout1);
			// Full-size LayoutParams with default gravity, so the cell sits at the top-left of the
			// square.
			final FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen);
			layout1.setLayoutParams(par1);

			// Cleared after the cell is built but before it is listed, so listLayout ends with
			// this one cell only.
			listLayout.clear();
			listLayout.add(layout1);

			/* add to frame contain */
			layoutContainSave.addView(layout1);

			/* task set boder for side */
			final TaskSetFrame task1 = new TaskSetFrame(this, layout1, 10, index, 1, bitmapLayout1, false);
			// resize false: the picture is placed without FrameType preparation.
			task1.execute();
		}

		// Four half-width cells. Each is centred and then shifted by a quarter width: for w = 1080
		// a centred 540-pixel cell starts at 270, so margins of -270 and +270 put cells at 0 and
		// 540. layout1 is top-left, layout2 top-right, layout3 bottom-right and layout4
		// bottom-left.
		if (index == 2) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 2, 0));
			cells.add(new Point(witdhScreen / 2, witdhScreen / 2));
			cells.add(new Point(0, witdhScreen / 2));

			/* add layout */
			layout1 = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout1.updateUri(urilayout1);
			// Half of the square in each direction.
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			// With CENTER gravity a negative margin moves the cell up or left from the centred
			// position.
			par1.topMargin = -witdhScreen / 4;
			par1.leftMargin = -witdhScreen / 4;
			// CENTER applies to both axes, so both margins count from the centred position.
			par1.gravity = Gravity.CENTER;
			layout1.setLayoutParams(par1);

			// Cells 2 to 4 reuse the same corner list and differ only in their margins.
			layout2 = new CustomLayout(this, cells, orginal2, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout2.updateUri(urilayout2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par2.topMargin = -witdhScreen / 4;
			par2.leftMargin = witdhScreen / 4;
			par2.gravity = Gravity.CENTER;
			layout2.setLayoutParams(par2);

			layout3 = new CustomLayout(this, cells, orginal3, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout3.updateUri(urilayout3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par3.topMargin = witdhScreen / 4;
			par3.leftMargin = witdhScreen / 4;
			par3.gravity = Gravity.CENTER;
			layout3.setLayoutParams(par3);

			layout4 = new CustomLayout(this, cells, orginal4, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
			layout4.updateUri(urilayout4);
			FrameLayout.LayoutParams par4 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen / 2);
			par4.topMargin = witdhScreen / 4;
			par4.leftMargin = -witdhScreen / 4;
			par4.gravity = Gravity.CENTER;
			layout4.setLayoutParams(par4);

			// Listed in the same order as the cell numbers 1 to 4 given to the tasks below, which
			// is also the order initBitmapCamera2 fills.
			listLayout.clear();
			listLayout.add(layout1);
			listLayout.add(layout2);
			listLayout.add(layout3);
			listLayout.add(layout4);

			/* add to frame contain */
			layoutContainSave.addView(layout1);
			// Added after listing, so list order and drawing order agree.
			layoutContainSave.addView(layout2);
			layoutContainSave.addView(layout3);
			layoutContainSave.addView(layout4);

			/* task set boder for side */
			final TaskSetFrame task1 = new TaskSetFrame(this, layout1, 10, index, 1, bitmapLayout1, false);
			// Grid cells use resize false, so their bitmaps are placed without preparation.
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

		// 3 by 3 grid of third-width cells. Each loop builds one row. A centred 360-pixel cell on
		// a 1080 square starts at 360, so a left margin of -360 + 360i gives 0, 360 and 720, and
		// the row margins -360, 0 and 360 give tops 0, 360 and 720.
		if (index == 3) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 3, 0));
			cells.add(new Point(witdhScreen / 3, witdhScreen / 3));
			cells.add(new Point(0, witdhScreen / 3));

			/* add layout */
			listLayout.clear();
			// Every grid cell gets the same Uri, color and bitmap, those of the old cell 1, and
			// its task is given cell number 1.
			for (int i = 0; i < 3; i++) {

				// Each cell is a fresh CustomLayout sharing the corner list and the current
				// padding.
				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				par1.topMargin = -witdhScreen / 3;
				// Column i: -w/3 + i*w/3, so i = 0, 1, 2 give margins -360, 0 and 360 for w =
				// 1080.
				par1.leftMargin = -witdhScreen / 3 + witdhScreen * i / 3;
				par1.gravity = Gravity.CENTER;
				layout.setLayoutParams(par1);

				listLayout.add(layout);

				/* add to frame contain */
				layoutContainSave.addView(layout);

				/* task set boder for side */
				final TaskSetFrame task1 = new TaskSetFrame(this, layout, 10, index, 1, bitmapLayout1, false);
				// Started inside the loop, so nine tasks queue one after another.
				task1.execute();
			}

			// Second row.
			for (int i = 0; i < 3; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				// A top margin of zero keeps the middle row at the centred position.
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

			// Third row.
			for (int i = 0; i < 3; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 3, witdhScreen / 3);
				// Moves the row down by a third, to y 720 for w = 1080.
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

		// 4 by 4 grid. Cells are a quarter width, and a centred cell starts at 3/8 of the width,
		// so margins of -3w/8 + i*w/4 give 0, 270, 540 and 810 for w = 1080. The four row loops
		// use top margins of -3w/8, -w/8, w/8 and 3w/8.
		if (index == 4) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 4, 0));
			cells.add(new Point(witdhScreen / 4, witdhScreen / 4));
			cells.add(new Point(0, witdhScreen / 4));

			/* add layout */
			listLayout.clear();
			// First row, at the top.
			for (int i = 0; i < 4; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 4, witdhScreen / 4);
				// -3w/8 moves the centred cell, which starts at 405, up to 0.
				par1.topMargin = -witdhScreen * 3 / 8;
				// Same column formula for every row; only the top margin changes.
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
				// -w/8 puts the second row at 270.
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
				// +w/8 puts the third row at 540.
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
				// +3w/8 puts the fourth row at 810.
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

		// 5 by 5 grid. A fifth-width cell centred on the square starts at 2w/5, so a margin of
		// -2w/5 + i*w/5 puts column i at i*w/5. The row loops add 0 to 4 fifths to the top margin.
		// For w = 1080 each cell is 216 pixels.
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
				// -2w/5 is -432, moving the centred cell from 432 to 0.
				par1.topMargin = -witdhScreen * 2 / 5;
				// Column i lands at 216i for w = 1080.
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
				// One fifth further down, so the second row starts at 216.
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

		// 6 by 6 grid. A sixth-width cell centred on the square starts at 5w/12, so -5w/12 + i*w/6
		// puts column i at i*w/6. For w = 1080 the margin of -450 moves a cell from 450 to 0.
		if (index == 6) {

			cells.add(new Point(0, 0));
			cells.add(new Point(witdhScreen / 6, 0));
			cells.add(new Point(witdhScreen / 6, witdhScreen / 6));
			cells.add(new Point(0, witdhScreen / 6));

			/* add layout */
			listLayout.clear();
			for (int i = 0; i < 6; i++) {

				final CustomLayout layout = new CustomLayout(this, cells, orginal1, 8, 1.0f, 1.0f, 1.0f, 1.0f, 1, currentPading);
				layout.updateUri(urilayout1);
				FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 6, witdhScreen / 6);
				// Integer division truncates each term. For w = 1000 the cell is 166 wide, the
				// centred start is 417 and the margin -416, so the first column sits one pixel in
				// from the edge.
				par1.topMargin = -witdhScreen * 5 / 12;
				// Column i is offset by i sixths of the width.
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
	
	/**
	 * Reads the image at namefile, redraws it through mtx and passes the result to
	 * Utils.rotateBitmap with 90. It returns null when the file is not an image, or when reading
	 * throws IOException or memory runs out, after logging under the tag "TAG", so callers must
	 * check for null.
	 */
	public Bitmap loadBitmap(String namefile) {
        // Any IOException or OutOfMemoryError from the steps below is caught, logged, and ends in
        // the null return at the bottom.
        try{
            File f = new File(namefile);
            ExifInterface exif = new ExifInterface(f.getPath());
            // The matrix is built before the file is read.
            Matrix mtx = new Matrix();
            mtx.postRotate(90);
            mtx.setScale(-1, 1);
            
            // The whole file is decoded at full size before mirroring, which is the step where
            // OutOfMemoryError can arise.
            FileInputStream in = new FileInputStream(f);
            Bitmap bmp = BitmapFactory.decodeStream(in, null, null);
            in.close();
            // A file that is not a decodable image gives null here without an exception.
            if (bmp == null)
                return null;

            // createBitmap draws the source through mtx with filtering. Because setScale replaced
            // the whole matrix, mtx is a pure horizontal mirror, the rotation set on the line
            // above is discarded, and the width and height stay the same.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mtx, true);
            // The quarter turn comes only from this call.
            return Utils.rotateBitmap(bmp,90) ;
        } catch (IOException e) {
            // An unreadable path lands here.
            Log.w("TAG", "-- Error in setting image");
        } catch(OutOfMemoryError oom) {
            // A picture too large to decode or copy lands here.
            Log.w("TAG", "-- OOM Error in setting image");
        }
        return null;
    }

	// Builds the five cells of the collage template selected by index, keeping any photos already picked.
	public void initLayoutFive(int index) {
		// One bitmap, Uri and color per cell. Each stays at its default unless the matching
		// earlier cell had a picture that reopened.
		Bitmap bmp1 = null;
		Bitmap bmp2 = null;
		Bitmap bmp3 = null;
		Bitmap bmp4 = null;
		Bitmap bmp5 = null;
		
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		Uri stream4 = null;
		Uri stream5 = null;
		// Default color of a cell without a photo. It is replaced by the old cell's originalColor
		// only once that cell's stream has opened.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");
		int orginal5 = Color.parseColor("#42a5be");
		
		// flagResize is only ever set to false in this method. Cell 1's task therefore always
		// places its bitmap without FrameTypeFive preparation, while cells 2 to 5 are always
		// prepared.
		boolean flagResize = false;
		// As in the other builders, cell 1 gets the tap-here icon at a fifth of the width when
		// there is no earlier picture, and cells 2 to 5 get the empty icon.
		if (layout1 == null) {
			bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
			bmp1 = Util.getResizedBitmap(bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
			flagResize = false;
		}else{
			// Reopens the earlier picture. On IOException bmp1 stays null, the color keeps its
			// default and the Uri stays null.
			if (layout1.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout1.getStream());
					bmp1 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal1 =  layout1.originalColor;
					stream1 = layout1.getStream();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Stops any animation on the old cell 1, whether or not reopening worked.
				layout1.clearAnimation();
			}else{
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
				bmp1 = Util.getResizedBitmap(bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
				flagResize = false;
			}
		}
		
		// Cells 2 to 5 follow the same three cases: no earlier cell, an earlier cell with a Uri,
		// or one without.
		if (layout2 == null) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout2.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout2.getStream());
					bmp2 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal2 =  layout2.originalColor;
					stream2 = layout2.getStream();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		if (layout3 == null) {
			bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout3.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout3.getStream());
					bmp3 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal3 =  layout3.originalColor;
					stream3 = layout3.getStream();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		if (layout4 == null) {
			bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout4.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout4.getStream());
					bmp4 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal4 =  layout4.originalColor;
					stream4 = layout4.getStream();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		if (layout5 == null) {
			bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout5.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout5.getStream());
					bmp5 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal5 =  layout5.originalColor;
					stream5 = layout5.getStream();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		// One corner list per cell. Each cell is a rectangle from (0,0) to its own width and
		// height, and the LayoutParams margins move it into place.
		List<Point> list1 = new ArrayList<Point>();
		
		List<Point> list2 = new ArrayList<Point>();
		List<Point> list3 = new ArrayList<Point>();
		List<Point> list4 = new ArrayList<Point>();
		List<Point> list5 = new ArrayList<Point>();
		// Template 11, for w = 1080: cells 1 and 2 stack in the left column as 270 by 540 at y 0
		// and 540, cell 3 is the 810 square at x 270, and cells 4 and 5 share the bottom strip as
		// 405 by 270 at x 270 and 675.
		if (index == 11) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			// In most templates the four floats after 8 follow one pattern. Read as left, top,
			// right, bottom, 1 marks a side on the collage's outer edge and 0.5 a side shared with
			// another cell. Cell 1 here touches the left and top edges, so it gets 1, 1, 0.5, 0.5.
			// The argument after the floats is the cell number, the same value the cell's task
			// receives.
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			// No margins, so the cell stays at the top-left.
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			// Cell 2 touches the left and bottom edges, hence 1, 0.5, 0.5, 1.
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,1,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen*3/4,0));
			list3.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list3.add(new Point(0,witdhScreen*3/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,1,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			// A left margin of w/4 places cell 3 right of the narrow column, at 270 for w = 1080.
			par3.leftMargin = witdhScreen*1/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/8,0));
			list4.add(new Point(witdhScreen*3/8,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/8,witdhScreen/4);
			par4.leftMargin = witdhScreen/4;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/8,0));
			list5.add(new Point(witdhScreen*3/8,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/8,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			par5.leftMargin = witdhScreen*5/8;
			layout5.setLayoutParams(par5);
			
		}
		// Template 10: cell 5 is the 810 square at the top-left, cells 1 to 3 stack in the right
		// column as 270, 540 and 270 tall, and cell 4 is the 810 by 270 strip along the bottom.
		if (index == 10) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par1.leftMargin = witdhScreen*3/4;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen*3/4;
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par3.leftMargin = witdhScreen*3/4;
			par3.topMargin = witdhScreen*3/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/4,0));
			list4.add(new Point(witdhScreen*3/4,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/4,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/4,0));
			list5.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list5.add(new Point(0,witdhScreen*3/4));
			// Cell 5 touches the left and top edges and shares its right and bottom sides.
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,0.5f,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 9 mirrors template 10: cells 1 to 3 fill the left column at y 0, 270 and 810
		// for w = 1080, cell 5 is the 810 square at x 270, and cell 4 runs under it from x 270.
		if (index == 9) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par3.topMargin = witdhScreen*3/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/4,0));
			list4.add(new Point(witdhScreen*3/4,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/4,witdhScreen/4);
			par4.leftMargin = witdhScreen/4;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/4,0));
			list5.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list5.add(new Point(0,witdhScreen*3/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,1,1,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			par5.leftMargin = witdhScreen/4;
			layout5.setLayoutParams(par5);
			
			
		}
		// Template 8: cells 4 and 5 are 540 squares stacked on the left, and cells 1 to 3 are 540
		// by 360 strips stacked on the right at y 0, 360 and 720.
		if (index ==8) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par2.leftMargin = witdhScreen/2;
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,1,0.5f,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 7 mirrors template 8: the three 540 by 360 strips are on the left and the two
		// squares on the right.
		if (index ==7) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,1,1,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par4.leftMargin = witdhScreen/2;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			par5.leftMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 6: a top row of cell 2 (360 wide) and cell 1 (720 wide), a full-width cell 3,
		// 540 tall, in the middle, and a bottom row of cell 5 (720) and cell 4 (360).
		if (index == 6) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*2/3,0));
			list1.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par1.leftMargin = witdhScreen/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,1,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen,witdhScreen/2);
			par3.topMargin = witdhScreen/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/3,0));
			list4.add(new Point(witdhScreen/3,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par4.leftMargin = witdhScreen*2/3;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*2/3,0));
			list5.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			layout5.setLayoutParams(par5);
		}
		
		// Template 5 swaps the short and long pieces of template 6: the top row is cell 1 then
		// cell 2, the bottom row cell 4 then cell 5.
		if (index ==5) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*2/3,0));
			list1.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,1,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par2.leftMargin =  witdhScreen*2/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen,witdhScreen/2);
			par3.topMargin = witdhScreen/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/3,0));
			list4.add(new Point(witdhScreen/3,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*2/3,0));
			list5.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			par5.leftMargin = witdhScreen/3;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 4: cell 5 is the left half at full height, and cells 1 to 4 are quarter-height
		// strips down the right half at y 0, 270, 540 and 810.
		if (index == 4) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par2.leftMargin = witdhScreen/2;
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par4.leftMargin = witdhScreen/2;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen));
			list5.add(new Point(0,witdhScreen));
			// Cell 5 touches the left, top and bottom edges and shares only its right side.
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen);
			layout5.setLayoutParams(par5);
		}
		
		// Template 3 mirrors template 4: cells 1 to 4 run down the left half and cell 5 is the
		// right half.
		if (index == 3) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen));
			list5.add(new Point(0,witdhScreen));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,1,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen);
			par5.leftMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		// Template 2: cell 5 is the top half and cells 1 to 4 are quarter-width columns across the
		// bottom half, at x 0, 270, 540 and 810 for w = 1080.
		if(index ==2){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,0.5f,0.5f,1,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par1.topMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,0.5f,1,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen/4;
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/4,0));
			list4.add(new Point(witdhScreen/4,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par4.leftMargin = witdhScreen*3/4;
			par4.topMargin = witdhScreen/2;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen,0));
			list5.add(new Point(witdhScreen,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			// Cell 5 touches the left, top and right edges, so only its bottom is 0.5.
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,1,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen,witdhScreen/2);
			layout5.setLayoutParams(par5);
		}
		
		// Template 1 is template 2 turned upside down: cells 1 to 4 run across the top half and
		// cell 5 is the bottom half.
		if (index == 1) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,1,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,1,0.5f,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/4,0));
			list4.add(new Point(witdhScreen/4,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,1,1,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par4.leftMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen,0));
			list5.add(new Point(witdhScreen,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		// Cleared before refilling, so the list matches the five new cells in number order. An
		// index outside 1 to 11 builds no new cells, and the old field values are used in their
		// place.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		listLayout.add(layout4);
		listLayout.add(layout5);
		// layoutContainSave is a new layer from initLayout, so these five are its only children.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		layoutContainSave.addView(layout4);
		layoutContainSave.addView(layout5);
		
		// Type 5 selects FrameTypeFive in doInBackground. The cell number 1 to 5 is passed as the
		// slot to prepare for.
		new TaskSetFrame(MainCollageCamera.this,layout1,5,index,1,bmp1,flagResize).execute();
		// Cells 2 to 5 always pass resize true, whether they hold a photo or the empty icon.
		new TaskSetFrame(MainCollageCamera.this,layout2,5,index,2,bmp2,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout3,5,index,3,bmp3,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout4,5,index,4,bmp4,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout5,5,index,5,bmp5,true).execute();
		
	}

	/*
	 * Builds the four cells of a four-picture collage for the given layout
	 * index (1..12), keeping the pictures and colors of the previous cells,
	 * adds them to the container and starts a frame task for each cell.
	 */
	public void initLayoutFour(int index) {
		// Bitmap, Uri and color per cell, each kept at its default unless the matching earlier
		// cell reopens.
		Bitmap bm1 = null;
		Bitmap bm2 = null;
		Bitmap bm3 = null;
		Bitmap bm4 = null;
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		Uri stream4 = null;

		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");

		// flagResize becomes true only when the earlier cell 1's picture reopens. A carried-over
		// photo is prepared for its new slot, while the tap-here icon is placed as it is.
		boolean flagResize = false;

		// First build: the tap-here icon, resized to a fifth of the width on each side.
		if (layout1 == null) {
			bm1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_taphere);
			bm1 = Util.getResizedBitmap(bm1,
					(int) (((double) witdhScreen) * 0.2),
					(int) (((double) witdhScreen) * 0.2));
			flagResize = false;
		} else {
			// Reopens the earlier picture at full size through the content resolver.
			if (layout1.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					InputStream ist = getContentResolver().openInputStream(
							layout1.getStream());
					bm1 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal1 = layout1.originalColor;
					stream1 = layout1.getStream();
					// Set only after a successful read, so a failed read places cell 1 without
					// preparation.
					flagResize = true;
					// Here the old cell's animation is cleared only when reopening succeeded.
					layout1.clearAnimation();

				} catch (IOException e) {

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
		// Cells 2 to 4 use the empty icon when there is no picture to carry over. Their tasks
		// always pass resize true.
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
					ist.close();
					orginal2 = layout2.originalColor;
					stream2 = layout2.getStream();
				} catch (IOException e) {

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
					ist.close();
					orginal3 = layout3.originalColor;
					stream3 = layout3.getStream();
				} catch (IOException e) {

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
					ist.close();
					orginal4 = layout4.originalColor;
					stream4 = layout4.getStream();

				} catch (IOException e) {

					e.printStackTrace();
				}
			} else {

				bm4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_empty);
			}
		}

		// One corner list per cell, each describing that cell's own rectangle from (0,0).
		List<Point> l1 = new ArrayList<Point>();
		List<Point> l2 = new ArrayList<Point>();
		List<Point> l3 = new ArrayList<Point>();
		List<Point> l4 = new ArrayList<Point>();

		// index must be 1 to 12. Any other value matches no branch, and the steps below then list,
		// add and start tasks for the previous cells, or for null on the first call.
		if (index == 12) {

			// Template 12, for w = 1080: cell 1 is the left third at full height, cells 2 and 3
			// split the middle third at y 0 and 540, and cell 4 is the right third.
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 3, 0));
			l1.add(new Point(witdhScreen / 3, witdhScreen));
			l1.add(new Point(0, witdhScreen));
			// Cell 1 touches the left, top and bottom edges, so only its right side gets 0.5.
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
		// Template 11: cell 3 (720 by 360) and cell 4 (360 square) form the top band, cell 2 (360
		// by 720) sits under the left end, and cell 1 is the 720 square at (360, 360).
		if (index == 11) {

			l1.add(new Point(0, 0));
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
		// Template 10: cell 1 is the 720 square at the top-left, cell 2 is the 360 by 720 column
		// to its right, and the bottom band is cell 4 (a 360 square) followed by cell 3 (720 by
		// 360).
		if (index == 10) {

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
		// Template 9: cells 2 and 3 stack in the left half as 540 by 360, cell 1 is the 540 by 720
		// block on the right, and cell 4 is a full-width strip, 360 tall, at the bottom.
		if (index == 9) {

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
		// Template 8 mirrors template 9 above the strip: cell 1 is the tall block on the left and
		// cells 2 and 3 stack on the right.
		if (index == 8) {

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
		// Template 7: cell 1 is the top half, and cells 2 to 4 are third-width columns across the
		// bottom half at x 0, 360 and 720.
		if (index == 7) {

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
		// Template 6 is template 7 turned upside down: cells 2 to 4 run across the top half and
		// cell 1 is the bottom half.
		if (index == 6) {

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
		// Template 5: cell 1 is the right half, and cells 2 to 4 are third-height strips down the
		// left half at y 0, 360 and 720.
		if (index == 5) {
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
		// Template 4 mirrors template 5: cell 1 is the left half and cells 2 to 4 run down the
		// right half.
		if (index == 4) {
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
		// Template 3: a 2 by 2 grid numbered clockwise from the top-left, so cell 3 is
		// bottom-right and cell 4 bottom-left. Each cell's floats give 1 to its two outer sides
		// and 0.5 to its two inner ones.
		if (index == 3) {
			l1.add(new Point(0, 0));
			l1.add(new Point(witdhScreen / 2, 0));
			l1.add(new Point(witdhScreen / 2, witdhScreen / 2));
			l1.add(new Point(0, witdhScreen / 2));
			// Top-left square: 1, 1 for left and top, 0.5, 0.5 for the sides shared with cells 2
			// and 4.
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
		// Template 2: four full-width rows, 270 tall for w = 1080, from cell 1 at the top to cell
		// 4 at the bottom.
		if (index == 2) {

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
		// Template 1: four full-height columns, 270 wide for w = 1080, from cell 1 on the left to
		// cell 4 on the right.
		if (index == 1) {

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

		// The list order is the cell order 1 to 4, which onActivityResult, the seek bar and the
		// camera loaders rely on.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		listLayout.add(layout4);

		// The new container is empty, so these are its only children.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		layoutContainSave.addView(layout4);

		// Type 4 sends each picture through FrameTypeFour with the template index and the cell
		// number.
		new TaskSetFrame(this, layout1, 4, index, 1, bm1, flagResize).execute();
		new TaskSetFrame(this, layout2, 4, index, 2, bm2, true).execute();
		new TaskSetFrame(this, layout3, 4, index, 3, bm3, true).execute();
		new TaskSetFrame(this, layout4, 4, index, 4, bm4, true).execute();

	}

		
			
	/**
	 * Builds the three cells of templates 1 to 14 for three pictures, carrying over the pictures
	 * of the previous cells 1 to 3, then lists them, adds them to the container and starts a task
	 * per cell. Cell 1 shows the scaled tap-here icon when it has no picture, and it is prepared
	 * only if its picture was reopened; cells 2 and 3 always pass resize true.
	 */
	public void initLayoutThree(int index){
			
		Bitmap bmp1 = null, bmp2 = null, bmp3 = null;
			
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		// Turns true only when the earlier cell 1 reopens.
		boolean flagResize = false;
		
		
		// Default color for each slot. It is replaced by a previous cell's originalColor only when
		// that cell's stream opened.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		
		// First build: tap-here icon, a fifth of the width on each side.
		if(layout1 == null){
			bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);		
			bmp1= Util.getResizedBitmap( bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
			flagResize = false;
		}else{
			// Reopens the earlier picture. On IOException the bitmap stays null, the color keeps
			// its default and flagResize stays false.
			if(layout1.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				try {
					ist = getContentResolver().openInputStream(layout1.getStream());		
					bmp1 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal1 = layout1.originalColor;
					stream1 = layout1.getStream();
								
					flagResize = true;
				} catch (IOException e) {
					e.printStackTrace();
				}				
				// Clears any animation on the old cell 1, even when reopening failed.
				layout1.clearAnimation();
			}else{
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);		
				bmp1= Util.getResizedBitmap( bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));	
				flagResize = false;
			}
		}
	
		
		// Cells 2 and 3 use the empty icon when there is nothing to carry over.
		if(layout2 == null){			
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);			
		}else{
			if(layout2.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				try {
					ist = getContentResolver().openInputStream(layout2.getStream());		
					bmp2 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal2 = layout2.originalColor;
					stream2 = layout2.getStream();
				} catch (IOException e) {
					e.printStackTrace();
				}			
				
			}else{
				bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);					
			}
		}
		
		if(layout3 == null){			
			bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);			
		}else{
			if(layout3.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				try {
					ist = getContentResolver().openInputStream(layout3.getStream());		
					bmp3 = BitmapFactory.decodeStream(ist, null, options);
					ist.close();
					orginal3 = layout3.originalColor;
					stream3 = layout3.getStream();
				} catch (IOException e) {
					e.printStackTrace();
				}					
			}else{
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);					
			}
		}
		
		
		
		// One corner list per cell. Template 9 replaces list1 with a circle outline.
		List<Point> list1 = new ArrayList<Point>();	
		List<Point> list2 = new ArrayList<Point>();	
		List<Point> list3 = new ArrayList<Point>();	
		
				
		// Template 14, for w = 1080: cell 1 is 360 by 720 at the top-left, cell 2 is the 720
		// square beside it, and cell 3 is a full-width strip, 360 tall, at the bottom.
		if(index == 14){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen*2/3));
			list1.add(new Point(0,witdhScreen*2/3));			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par1.leftMargin = witdhScreen*0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen*2/3));
			list2.add(new Point(0,witdhScreen*2/3));			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,0.5F, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen*2/3);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
				
		}
						
		// Template 13: cell 2 fills the left two thirds at full height, cell 1 is the 360 square
		// at the top-right, and cell 3 is the 360 by 720 piece under it.
		if(index == 13){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);	
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
				
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = witdhScreen/3;
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
		}
		
		// Template 12: cell 2 fills the left two thirds, cell 3 is the 360 by 720 piece at the
		// top-right, and cell 1 is the 360 square below it at (720, 720).
		if(index == 12){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,0.5F,1,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.topMargin = witdhScreen*2/3;
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);	
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
							
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = 0;
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
				
		}
		
		// Template 11 mirrors template 12: cell 2 fills the right two thirds, cell 3 is at the
		// top-left, and cell 1 is the square at (0, 720).
		if(index == 11){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,0.5F,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.topMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1F, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,1,0.5F,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = 0;
			layout3.setLayoutParams(par3);
			
		}
		
		// Template 10 mirrors template 13: cell 2 fills the right two thirds, cell 1 is the square
		// at the top-left, and cell 3 lies below it from y 360.
		if(index == 10){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			
			par3.topMargin = witdhScreen/3;
						
			layout3.setLayoutParams(par3);
		}
	
		
		// Layout 9: like 10, but slot 1 takes its outline from Util.getListCircle. Slot 3 is only
		// the lower half, so the left column has no cell between a third and a half of the height.
		if(index == 9){
			// For w = 1080 the call receives 180, 180 and 154, because 1080 / 7 truncates to 154.
			// The cell itself is a 360 square at the top-left.
			list1 = Util.getListCircle(witdhScreen/6, witdhScreen/6, witdhScreen/7);
			
			// Cell 1 keeps 1 for its bottom, like template 8, even though it does not reach the
			// bottom edge.
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
						
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/2);
			
			par3.topMargin = witdhScreen/2;
						
			layout3.setLayoutParams(par3);
			
		}
		
		// Template 8: cell 2 fills the right two thirds, with the 360 squares of cell 1 at the
		// top-left and cell 3 at (0, 720).
		if(index == 8){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}
			
		// Template 7 mirrors template 8: cell 2 fills the left two thirds, and cells 1 and 3 are
		// 360 squares at the top-right and bottom-right.
		if(index == 7){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,1, 1,currentPading);
			layout1.updateUri(stream1);			
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,1, 3,currentPading);
			layout3.updateUri(stream3);	
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par3.leftMargin = witdhScreen*2/3;
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}	
		
		// Template 6: cells 1 and 3 are the top-left and top-right 540 squares, and cell 2 is the
		// bottom half.
		if(index == 6){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.topMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,0.5F,1,1, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/2);
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
		
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			
			layout3.setLayoutParams(par3);
		}
		
		// Template 5 is template 6 turned upside down: cell 2 is the top half, and cells 1 and 3
		// are the bottom-left and bottom-right squares.
		if(index == 5){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,0.5F,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.topMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,1,0.5F, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/2);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
			par3.leftMargin = witdhScreen/2;			
			layout3.setLayoutParams(par3);
		}
		
		// Template 4: cell 2 is the left half at full height, cell 1 the top-right square and cell
		// 3 the bottom-right one.
		if(index == 4){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
			par3.leftMargin = witdhScreen/2;			
			layout3.setLayoutParams(par3);
		}
		
		// Template 3 mirrors template 4: cells 1 and 3 stack on the left, and cell 2 is the right
		// half.
		if(index == 3){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen);
			par2.leftMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
							
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
		
			layout3.setLayoutParams(par3);
		}
		
		// Template 2: three full-width rows, 360 tall for w = 1080.
		if(index == 2){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen,0));
			list1.add(new Point(witdhScreen,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,0.5F,1,0.5F, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
						
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}
		
		// Template 1: three full-height columns, 360 wide for w = 1080.
		if(index == 1){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen));
			list1.add(new Point(0,witdhScreen));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen));
			list3.add(new Point(0,witdhScreen));
			
						
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
		}
		
		
		
		// Rebuilds the shared list in cell order. The tasks below pass the same numbers 1 to 3.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		
		// Added to the new container from initLayout, which starts empty.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		
		// Type 3 selects FrameTypeThree for each cell in doInBackground.
		new TaskSetFrame(MainCollageCamera.this, layout1, 3, index, 1, bmp1,flagResize).execute();
		new TaskSetFrame(MainCollageCamera.this, layout2, 3, index, 2, bmp2,true).execute();
		new TaskSetFrame(MainCollageCamera.this, layout3, 3, index, 3, bmp3,true).execute();
	}


    /**
     * Builds the single cell of the one-picture templates: index 1 is the full square, 2 a circle
     * outline, 3 a triangle and 4 a ten-point star, each carrying over cell 1's earlier picture.
     * It appends to listLayout without clearing it, so the list holds only this cell when it
     * starts empty, as it does after onCreate. Only index 1 sets LayoutParams.
     */
    public void initLayoutOne(int index) {
        Bitmap bmp1 = null;
        Uri stream = null;
        int orginal = Color.parseColor("#42a5be");
        boolean flagResize = false;
        // No earlier cell: the tap-here icon, a fifth of the width on each side, for example 216
        // pixels for w = 1080, placed without preparation.
        if (layout1 == null) {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize = false;
        } else if (layout1.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                InputStream ist = getContentResolver().openInputStream(layout1.getStream());
                bmp1 = BitmapFactory.decodeStream(ist, null, options);
                ist.close();
                orginal = layout1.originalColor;
                stream = layout1.getStream();
                // Set after the read, so a failed read places the cell without preparation.
                flagResize = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clears any animation on the old cell, whatever the result of the read.
            layout1.clearAnimation();
        } else {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize = false;
        }
        // Full square, corners clockwise from (0,0) to (w,w).
        if (index == 1) {
            List<Point> list1 = new ArrayList<Point>();
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen, 0));
            list1.add(new Point(witdhScreen, witdhScreen));
            list1.add(new Point(0, witdhScreen));
            // This builder passes 12 where the multi-cell builders pass 8.
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen);
            // Centred in the square; at full size that matches the top-left placement.
            par1.gravity = Gravity.CENTER;
            layout1.setLayoutParams(par1);
            layout1.updateUri(stream);
            // Appended after the onCreate clear, so it becomes entry 0.
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        if (index == 2) {
            // Points from Util.getListCircle for w/2, w/2 and 0.45w, for example 540, 540 and 486
            // on a 1080 screen.
            List<Point> list1 = Util.getListCircle(witdhScreen / 2, witdhScreen / 2, (int) (witdhScreen * 0.45));
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);
        }
        if (index == 3) {
            List<Point> list1 = new ArrayList<Point>();
            // Triangle with its base along the top. For w = 1000 the corners are (100,100),
            // (900,100) and (500,900).
            list1.add(new Point((int) (witdhScreen * 0.10), (int) (witdhScreen * 0.10)));
            list1.add(new Point((int) (witdhScreen * 0.90), (int) (witdhScreen * 0.10)));
            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.90)));
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        if (index == 4) {
            List<Point> list1 = new ArrayList<Point>();
            // Ten corners in order around the shape, alternating outer points and inner notches.
            // For w = 1000 the first outer point is (30,390), the notch after it (330,320) and the
            // top point (500,30).
            list1.add(new Point((int) (witdhScreen * 0.03), (int) (witdhScreen * 0.39)));
            list1.add(new Point((int) (witdhScreen * 0.33), (int) (witdhScreen * 0.32)));
            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.03)));
            list1.add(new Point((int) (witdhScreen * 0.67), (int) (witdhScreen * 0.32)));

            list1.add(new Point((int) (witdhScreen * 0.97), (int) (witdhScreen * 0.39)));
            list1.add(new Point((int) (witdhScreen * 0.76), (int) (witdhScreen * 0.64)));
            list1.add(new Point((int) (witdhScreen * 0.80), (int) (witdhScreen * 0.97)));

            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.82)));
            list1.add(new Point((int) (witdhScreen * 0.20), (int) (witdhScreen * 0.97)));
            list1.add(new Point((int) (witdhScreen * 0.24), (int) (witdhScreen * 0.64)));

            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);

            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        // Type 1 selects FrameTypeOne, which receives a fixed 1 instead of index. An index outside
        // 1 to 4 leaves layout1 as it was, and the task is built for that cell.
        new TaskSetFrame(this, layout1, 1, index, 1, bmp1,flagResize).execute();
    }

    /**
     * Builds the two cells of the two-picture templates: index 1 splits the square into left and
     * right halves, index 2 into top and bottom halves. Cell 1 carries over its earlier picture
     * and is prepared only when it does; cell 2 always is. Like initLayoutOne, it appends to
     * listLayout without clearing it.
     */
    public void initLayoutTwo(int index) {
        Bitmap bmp1 = null;
        Bitmap bmp2 = null;
        Uri stream1 = null;
        Uri stream2 = null;
        // Turns true only when the earlier cell 1's picture reopens.
        boolean flagResize=false;
        int orginal1 = Color.parseColor("#42a5be");
        int orginal2 = Color.parseColor("#42a5be");
        // First build: tap-here icon, a fifth of the width on each side.
        if (layout1 == null) {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize=false;
        } else if (layout1.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                InputStream ist = getContentResolver().openInputStream(layout1.getStream());
                bmp1 = BitmapFactory.decodeStream(ist, null, options);
                ist.close();
                orginal1 = layout1.originalColor;
                stream1 = layout1.getStream();
                // Set after a successful read only.
                flagResize=true;
                layout1.clearAnimation();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize=false;
        }
        // Cell 2 uses the empty icon when there is nothing to carry over.
        if (layout2 == null) {
            bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
        } else if (layout2.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                InputStream ist = getContentResolver().openInputStream(layout2.getStream());
                bmp2 = BitmapFactory.decodeStream(ist, null, options);
                ist.close();
                orginal2 = layout2.originalColor;
                stream2 = layout2.getStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
        }
        // One corner list per half.
        List<Point> list1 = new ArrayList<Point>();
        List<Point> list2 = new ArrayList<Point>();
        // Stacked halves for w = 1080: cell 1 is 1080 by 540 at the top, and cell 2 sits below it
        // at y 540.
        if (index == 2) {
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen, 0));
            list1.add(new Point(witdhScreen, witdhScreen / 2));
            list1.add(new Point(0, witdhScreen / 2));
            // All four floats are 1 in this template, unlike the side-by-side one.
            layout1 = new CustomLayout(this, list1, orginal1, 8, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream1);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen / 2);
            layout1.setLayoutParams(par1);

            list2.add(new Point(0, 0));
            list2.add(new Point(witdhScreen, 0));
            list2.add(new Point(witdhScreen, witdhScreen / 2));
            list2.add(new Point(0, witdhScreen / 2));
            layout2 = new CustomLayout(this, list2, orginal2, 8, 1, 1, 1, 1, 2, currentPading);
            layout2.updateUri(stream2);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen / 2);
            par2.topMargin = witdhScreen / 2;
            layout2.setLayoutParams(par2);

        }
        // Side-by-side halves: cell 1 at x 0 and cell 2 at x 540, each 540 wide and full height.
        if (index == 1) {
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen / 2, 0));
            list1.add(new Point(witdhScreen / 2, witdhScreen));
            list1.add(new Point(0, witdhScreen));
            // The shared right side gets 0.5 in cell 1, and the shared left side gets 0.5 in cell
            // 2.
            layout1 = new CustomLayout(this, list1, orginal1, 8, 1, 1, 0.5f, 1f, 1, currentPading);
            layout1.updateUri(stream1);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen);
            par1.leftMargin = 0;
            layout1.setLayoutParams(par1);

            list2.add(new Point(0, 0));
            list2.add(new Point(witdhScreen / 2, 0));
            list2.add(new Point(witdhScreen / 2, witdhScreen));
            list2.add(new Point(0, witdhScreen));
            layout2 = new CustomLayout(this, list2, orginal2, 8, 0.5f, 1f, 1, 1, 2, currentPading);
            layout2.updateUri(stream2);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen);
            par2.leftMargin = witdhScreen / 2;
            layout2.setLayoutParams(par2);

        }
        // Appended in cell order after whatever the list already holds.
        listLayout.add(layout1);
        listLayout.add(layout2);
        layoutContainSave.addView(layout1);
        layoutContainSave.addView(layout2);
        // Type 2 selects FrameTypeTwo with the template index and the cell number.
        new TaskSetFrame(this, layout1, 2, index, 1, bmp1,flagResize).execute();
        new TaskSetFrame(this, layout2, 2, index, 2, bmp2,true).execute();
    }

    /**
     * Builds the bottom bar with five toggle buttons and creates four of the panels they open.
     * Each button sits on a green highlight that starts fully transparent. A click shows its
     * panel, hides the other four and lights only its own highlight; a second click hides the
     * panel again, so at most one panel is open. Button centres lie at -0.38, -0.19, 0, 0.19 and
     * 0.38 of the width from the middle, for size, color, background image, filter and frame.
     */
    public void initBottomLayout() {
        // Util.createLayer gives the bar its size; the LayoutParams below then pin it to the
        // bottom.
        bottomLayout = Util.createLayer(this, 0, 0, witdhScreen, (int) (heightScreen * 0.07));
        bottomLayout.setBackgroundColor(Color.parseColor("#000000"));
        layoutRoot.addView(bottomLayout);
        // Full width, 0.07 of the height, placed by BOTTOM gravity.
        FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int) (heightScreen * 0.07));
        paNG.gravity = Gravity.BOTTOM;
        bottomLayout.setLayoutParams(paNG);

        // Frame-panel button. Its icon is 0.05 of the height, smaller than the 0.06 of the other
        // icons.
        ImageView tool = new ImageView(this);
        tool.setBackgroundResource(R.drawable.icon_border);
        FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.05),
                (int) (heightScreen * 0.05));
        pa1.gravity = Gravity.CENTER;
        // 0.38 of the width to the right of the centre, e.g. 410 pixels for w = 1080.
        pa1.leftMargin = (int) (0.38 * witdhScreen);
        tool.setLayoutParams(pa1);
        // Highlight for the frame button: a plain FrameLayout centred with the same 0.38w offset.
        // It is added before the icon, so the icon draws on top of it.
        final FrameLayout backgroundTool = new FrameLayout(this);
        FrameLayout.LayoutParams patool = new FrameLayout.LayoutParams((int) (heightScreen * 0.07),
                (int) (heightScreen * 0.07));
        patool.gravity = Gravity.CENTER;
        patool.leftMargin = (int) (0.38 * witdhScreen);
        backgroundTool.setBackgroundColor(Color.parseColor("#1fb360"));
        // Alpha 0 hides the highlight but keeps it in the layout; the click handlers switch it
        // between 0 and 1.
        backgroundTool.setAlpha(0);
        backgroundTool.setLayoutParams(patool);
        bottomLayout.addView(backgroundTool);
        bottomLayout.addView(tool);


        // Background-color button, 0.19 of the width left of the centre.
        ImageView backgroundColor = new ImageView(this);
        backgroundColor.setBackgroundResource(R.drawable.icon_color);
        FrameLayout.LayoutParams pabackground = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        pabackground.gravity = Gravity.CENTER;
        // A negative margin with CENTER gravity moves the icon left of the middle.
        pabackground.leftMargin = (int) -(0.19 * witdhScreen);
        backgroundColor.setLayoutParams(pabackground);
        // Highlight with the same offset and a 0.07-of-height square, matching the bar height.
        final FrameLayout backgroundBK = Util.createLayer(this, (int) -(0.19 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundBK.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundBK.setAlpha(0);
        bottomLayout.addView(backgroundBK);
        bottomLayout.addView(backgroundColor);

        // Background-image button, at the centre of the bar.
        ImageView bkImage = new ImageView(this);
        bkImage.setBackgroundResource(R.drawable.icon_background);
        FrameLayout.LayoutParams paImage = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paImage.gravity = Gravity.CENTER;
        paImage.leftMargin = (int) (0.0 * witdhScreen);
        bkImage.setLayoutParams(paImage);
        final FrameLayout backgroundImage = Util.createLayer(this, (int) (0.0 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundImage.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundImage.setAlpha(0);
        bottomLayout.addView(backgroundImage);
        bottomLayout.addView(bkImage);

        // Filter button, 0.19 of the width right of the centre.
        ImageView filter = new ImageView(this);
        filter.setBackgroundResource(R.drawable.icon_fliter);
        FrameLayout.LayoutParams paFitler = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paFitler.gravity = Gravity.CENTER;
        paFitler.leftMargin = (int) (0.19 * witdhScreen);
        filter.setLayoutParams(paFitler);
        final FrameLayout backgroundFiter = Util.createLayer(this, (int) (0.19 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundFiter.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundFiter.setAlpha(0);
        bottomLayout.addView(backgroundFiter);
        bottomLayout.addView(filter);

        // Size button, 0.38 of the width left of the centre, for the padding seek bar.
        ImageView border = new ImageView(this);
        border.setBackgroundResource(R.drawable.icon_size);
        FrameLayout.LayoutParams paborder = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paborder.gravity = Gravity.CENTER;
        paborder.leftMargin = -(int) (0.38 * witdhScreen);
        border.setLayoutParams(paborder);
        final FrameLayout backgroundBorder = Util.createLayer(this, -(int) (0.38 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundBorder.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundBorder.setAlpha(0);
        bottomLayout.addView(backgroundBorder);
        bottomLayout.addView(border);
        // Opens or closes the padding panel.
        border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE is the hidden state every panel starts in, so this test tells a closed
                // panel from an open one.
                if (layoutSizeBorder.getVisibility() == View.INVISIBLE) {
                    layoutSizeBorder.setVisibility(View.VISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundBorder.setAlpha(1);
                    backgroundBK.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                } else {
                    // Second click: close the panel and turn off only this highlight.
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    backgroundBorder.setAlpha(0);
                }
            }
        });

        // Opens or closes the color panel. The steps mirror the size button, with the roles
        // swapped.
        backgroundColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorLayout.getVisibility() == View.INVISIBLE) {
                    colorLayout.setVisibility(View.VISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundBK.setAlpha(1);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                } else {
                    colorLayout.setVisibility(View.INVISIBLE);
                    backgroundBK.setAlpha(0);
                }
            }
        });


        // Opens or closes the background-image panel.
        bkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundImageLayout.getVisibility() == View.INVISIBLE) {
                    backgroundImageLayout.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundImage.setAlpha(1);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                } else {
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    backgroundImage.setAlpha(0);
                }
            }
        });

        // Opens or closes the filter panel.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutFilter.getVisibility() == View.INVISIBLE) {
                    layoutFilter.setVisibility(View.VISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundFiter.setAlpha(1);
                    backgroundImage.setAlpha(0);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                } else {
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundFiter.setAlpha(0);
                }
            }
        });

        // Opens or closes the frame panel, which initStyle creates after this method returns.
        tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutStyle.getVisibility() == View.INVISIBLE) {
                    layoutStyle.setVisibility(View.VISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    backgroundTool.setAlpha(1);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                } else {
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundTool.setAlpha(0);
                }
            }
        });
        // Camera mode 2 hides the size, color and background-image buttons, leaving frame and
        // filter.
        if (getIntent().getIntExtra("camera", 0) == 2) {
            border.setVisibility(View.INVISIBLE);
            backgroundColor.setVisibility(View.INVISIBLE);
            bkImage.setVisibility(View.INVISIBLE);
        }

        // The panels are created last. The click handlers above read the panel fields only when
        // clicked, and by then these exist, as does layoutStyle from initStyle.
        initSizeBorder();
        initColor();
        initBackground();
        initFilter();

    }
	
	/**
	 * Creates the hidden frame panel: a strip 0.1 of the height tall, just above the bottom bar,
	 * holding a horizontally scrolling row of frame buttons. The first button pairs icon_none with
	 * 0, and setBackgroundResource(0) removes borLayout's background, so it takes the frame off.
	 */
	public void initStyle(){
		
		// Panels are 0.1 of the height, e.g. 192 pixels on a 1920-pixel display.
		layoutStyle = Util.createLayer(this, 0, 0, witdhScreen, (int)(heightScreen*0.1));
		layoutStyle.setVisibility(View.INVISIBLE);
		layoutRoot.addView(layoutStyle);
		
		android.widget.FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int)(heightScreen*0.1));
		paNG.gravity = Gravity.BOTTOM;
		// A bottom margin equal to the bar height keeps the panel resting on the top of the bar.
		paNG.bottomMargin = (int)(heightScreen*0.07);
		layoutStyle.setLayoutParams(paNG);
		
		// Scroll view with its bar hidden; the LinearLayout inside grows with its buttons.
		HorizontalScrollView scor = new HorizontalScrollView(this);
		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		
		// Width follows the buttons, so the row can exceed the screen and scroll.
		android.widget.FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,(int)(heightScreen*0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);
		scor.addView(layout);
		
		layoutStyle.addView(scor);
		
		// Each call pairs a preview icon with the frame drawable that the click puts on borLayout.
		addButtonBorder(layout,R.drawable.icon_none,0);
		addButtonBorder(layout,R.drawable.icon_bother46,R.drawable.bother46);
		addButtonBorder(layout,R.drawable.icon_bother47,R.drawable.bother47);
		addButtonBorder(layout,R.drawable.icon_bother1,R.drawable.bother1);
		addButtonBorder(layout,R.drawable.icon_bother2,R.drawable.bother2);
		addButtonBorder(layout,R.drawable.icon_bother3,R.drawable.bother3);
		addButtonBorder(layout,R.drawable.icon_bother4,R.drawable.bother4);
		addButtonBorder(layout,R.drawable.icon_bother5,R.drawable.bother5);
		addButtonBorder(layout,R.drawable.icon_bother6,R.drawable.bother6);
		addButtonBorder(layout,R.drawable.icon_bother7,R.drawable.bother7);
		addButtonBorder(layout,R.drawable.icon_bother8,R.drawable.bother8);
		addButtonBorder(layout,R.drawable.icon_bother9,R.drawable.bother9);
		addButtonBorder(layout,R.drawable.icon_bother10,R.drawable.bother10);
		addButtonBorder(layout,R.drawable.icon_bother11,R.drawable.bother11);
		addButtonBorder(layout,R.drawable.icon_bother12,R.drawable.bother12);
		addButtonBorder(layout,R.drawable.icon_bother13,R.drawable.bother13);
		addButtonBorder(layout,R.drawable.icon_bother14,R.drawable.bother14);
		addButtonBorder(layout,R.drawable.icon_bother15,R.drawable.bother15);
		addButtonBorder(layout,R.drawable.icon_bother16,R.drawable.bother16);
		addButtonBorder(layout,R.drawable.icon_bother17,R.drawable.bother17);
		addButtonBorder(layout,R.drawable.icon_bother18,R.drawable.bother18);
		addButtonBorder(layout,R.drawable.icon_bother19,R.drawable.bother19);
		addButtonBorder(layout,R.drawable.icon_bother20,R.drawable.bother20);
		addButtonBorder(layout,R.drawable.icon_bother21,R.drawable.bother21);
		addButtonBorder(layout,R.drawable.icon_bother22,R.drawable.bother22);
		addButtonBorder(layout,R.drawable.icon_bother23,R.drawable.bother23);
		addButtonBorder(layout,R.drawable.icon_bother24,R.drawable.bother24);
		addButtonBorder(layout,R.drawable.icon_bother25,R.drawable.bother25);
		addButtonBorder(layout,R.drawable.icon_bother26,R.drawable.bother26);
		addButtonBorder(layout,R.drawable.icon_bother27,R.drawable.bother27);
		addButtonBorder(layout,R.drawable.icon_bother28,R.drawable.bother28);
		addButtonBorder(layout,R.drawable.icon_bother29,R.drawable.bother29);
		addButtonBorder(layout,R.drawable.icon_bother30,R.drawable.bother30);
		addButtonBorder(layout,R.drawable.icon_bother31,R.drawable.bother31);
		addButtonBorder(layout,R.drawable.icon_bother32,R.drawable.bother32);
		addButtonBorder(layout,R.drawable.icon_bother33,R.drawable.bother33);
		addButtonBorder(layout,R.drawable.icon_bother34,R.drawable.bother34);
		addButtonBorder(layout,R.drawable.icon_bother35,R.drawable.bother35);
		addButtonBorder(layout,R.drawable.icon_bother36,R.drawable.bother36);
		addButtonBorder(layout,R.drawable.icon_bother37,R.drawable.bother37);
		addButtonBorder(layout,R.drawable.icon_bother38,R.drawable.bother38);
		addButtonBorder(layout,R.drawable.icon_bother39,R.drawable.bother39);
		addButtonBorder(layout,R.drawable.icon_bother40,R.drawable.bother40);
		addButtonBorder(layout,R.drawable.icon_bother41,R.drawable.bother41);
		addButtonBorder(layout,R.drawable.icon_bother42,R.drawable.bother42);
		addButtonBorder(layout,R.drawable.icon_bother43,R.drawable.bother43);
		addButtonBorder(layout,R.drawable.icon_bother44,R.drawable.bother44);
		addButtonBorder(layout,R.drawable.icon_bother45,R.drawable.bother45);
		
	}
	
	/**
	 * Adds one frame choice: a button 0.09 of the height, showing source, inside a frame 0.1 of
	 * the height. A click sets sourceSet as borLayout's background. The choice lives only in
	 * borLayout, so the new frame layer that initLayout creates starts without it.
	 */
	public void addButtonBorder(LinearLayout parent, int source, final int sourceSet){
		
		// Wrapper slightly larger than the button, which leaves a gap between buttons in the row.
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		but1.setBackgroundResource(source);
		
		frame.addView(but1);
		parent.addView(frame);
		
		// Each button captures its own sourceSet, so every click applies the frame shown on that
		// button.
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Replaces any earlier frame; 0 removes it.
				borLayout.setBackgroundResource(sourceSet);
			}
		});
		
	}
		
	/**
	 * Adds a template button whose icon is the asset named from type and index; for example type 4
	 * and index 3 give 4_icon_background3.png. A click rebuilds the collage with that template and
	 * then stores type and index in the fields that later tasks and onActivityResult read.
	 */
	public void addButtonStyle(LinearLayout parent,final int type,final int index){
	
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		// Loaded from the app's assets, not from resources.
		Bitmap bitmap = Util.getBitmapFromAsset(this, type+"_icon_background"+index+".png");
		BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
		
		but1.setBackgroundDrawable(ob);
		
		frame.addView(but1);
		parent.addView(frame);
		
		// Captured parameters decide which template this button builds.
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// initLayout works from its arguments, so updating the fields after the rebuild
				// does not change the rebuild itself.
				initLayout(type,index);
				// MainCollageCamera.this is needed here because the parameters of the same names
				// would hide the fields.
				MainCollageCamera.this.index =index;
				MainCollageCamera.this.type=type;
			}
		});
	
	}
	/**
	 * Creates the hidden background-image panel above the bottom bar, with the same size and
	 * scrolling row as the frame panel. Each entry pairs a preview icon with the drawable that
	 * addBKButton sets; the boke entries use one drawable for both.
	 */
	public void initBackground(){
		backgroundImageLayout = Util.createLayer(this, 0, 0, witdhScreen, (int)(heightScreen*0.1));
		backgroundImageLayout.setVisibility(View.INVISIBLE);
		layoutRoot.addView(backgroundImageLayout);
		
		android.widget.FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int)(heightScreen*0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int)(heightScreen*0.07);
		backgroundImageLayout.setLayoutParams(paNG);
		
		HorizontalScrollView scor = new HorizontalScrollView(this);
		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		
		android.widget.FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,(int)(heightScreen*0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);
		scor.addView(layout);
		
		backgroundImageLayout.addView(scor);
		
		// Preview icons are separate drawables from the full backgrounds they set.
		addBKButton(layout,R.drawable.icon_bk1,R.drawable.bk1);
		addBKButton(layout,R.drawable.icon_bk2,R.drawable.bk2);
		addBKButton(layout,R.drawable.icon_bk3,R.drawable.bk3);
		addBKButton(layout,R.drawable.icon_bk4,R.drawable.bk4);
		addBKButton(layout,R.drawable.icon_bk5,R.drawable.bk5);
		addBKButton(layout,R.drawable.icon_bk6,R.drawable.bk6);
		addBKButton(layout,R.drawable.icon_bk7,R.drawable.bk7);
		addBKButton(layout,R.drawable.icon_bk8,R.drawable.bk8);
		addBKButton(layout,R.drawable.icon_bk9,R.drawable.bk9);
		addBKButton(layout,R.drawable.icon_bk10,R.drawable.bk10);
		addBKButton(layout,R.drawable.icon_bk11,R.drawable.bk11);
		addBKButton(layout,R.drawable.icon_bk12,R.drawable.bk12);
		addBKButton(layout,R.drawable.icon_bk13,R.drawable.bk13);
		addBKButton(layout,R.drawable.icon_bk14,R.drawable.bk14);
		addBKButton(layout,R.drawable.icon_bk15,R.drawable.bk15);
		addBKButton(layout,R.drawable.icon_bk16,R.drawable.bk16);
		addBKButton(layout,R.drawable.icon_bk17,R.drawable.bk17);
		addBKButton(layout,R.drawable.icon_bk18,R.drawable.bk18);
		addBKButton(layout,R.drawable.icon_bk19,R.drawable.bk19);
		addBKButton(layout,R.drawable.icon_bk20,R.drawable.bk20);
		addBKButton(layout,R.drawable.icon_bk21,R.drawable.bk21);
		addBKButton(layout,R.drawable.icon_bk22,R.drawable.bk22);
		addBKButton(layout,R.drawable.icon_bk23,R.drawable.bk23);
		addBKButton(layout,R.drawable.icon_bk24,R.drawable.bk24);
		addBKButton(layout,R.drawable.icon_bk25,R.drawable.bk25);
		addBKButton(layout,R.drawable.icon_bk26,R.drawable.bk26);
		addBKButton(layout,R.drawable.icon_bk27,R.drawable.bk27);
		addBKButton(layout,R.drawable.icon_bk28,R.drawable.bk28);
		addBKButton(layout,R.drawable.icon_bk29,R.drawable.bk29);
		addBKButton(layout,R.drawable.icon_bk30,R.drawable.bk30);
		addBKButton(layout,R.drawable.icon_bk31,R.drawable.bk31);
		addBKButton(layout,R.drawable.icon_bk32,R.drawable.bk32);
		addBKButton(layout,R.drawable.icon_bk33,R.drawable.bk33);
		addBKButton(layout,R.drawable.icon_bk34,R.drawable.bk34);
		addBKButton(layout,R.drawable.icon_bk35,R.drawable.bk35);
		addBKButton(layout,R.drawable.icon_bk36,R.drawable.bk36);
		addBKButton(layout,R.drawable.icon_bk37,R.drawable.bk37);
		addBKButton(layout,R.drawable.icon_bk38,R.drawable.bk38);
		addBKButton(layout,R.drawable.icon_bk39,R.drawable.bk39);
		addBKButton(layout,R.drawable.icon_bk40,R.drawable.bk40);
		addBKButton(layout,R.drawable.icon_bk41,R.drawable.bk41);
		addBKButton(layout,R.drawable.icon_bk42,R.drawable.bk42);
		addBKButton(layout,R.drawable.icon_bk43,R.drawable.bk43);
		addBKButton(layout,R.drawable.icon_bk44,R.drawable.bk44);
		addBKButton(layout,R.drawable.icon_bk45,R.drawable.bk45);
		addBKButton(layout,R.drawable.icon_bk46,R.drawable.bk46);
		addBKButton(layout,R.drawable.icon_bk47,R.drawable.bk47);
		addBKButton(layout,R.drawable.icon_bk48,R.drawable.bk48);
		addBKButton(layout,R.drawable.icon_bk49,R.drawable.bk49);
		addBKButton(layout,R.drawable.icon_bk50,R.drawable.bk50);
		addBKButton(layout,R.drawable.icon_bk51,R.drawable.bk51);
		addBKButton(layout,R.drawable.icon_bk52,R.drawable.bk52);
		addBKButton(layout,R.drawable.icon_bk53,R.drawable.bk53);
		addBKButton(layout,R.drawable.icon_bk54,R.drawable.bk54);
		addBKButton(layout,R.drawable.icon_bk55,R.drawable.bk55);
		addBKButton(layout,R.drawable.icon_bk56,R.drawable.bk56);
		addBKButton(layout,R.drawable.icon_bk57,R.drawable.bk57);
		addBKButton(layout,R.drawable.icon_bk58,R.drawable.bk58);
		// From here on the preview and the background are the same drawable.
		addBKButton(layout,R.drawable.boke1,R.drawable.boke1);
		addBKButton(layout,R.drawable.boke2,R.drawable.boke2);
		addBKButton(layout,R.drawable.boke3,R.drawable.boke3);
		addBKButton(layout,R.drawable.boke4,R.drawable.boke4);
		addBKButton(layout,R.drawable.boke5,R.drawable.boke5);
		addBKButton(layout,R.drawable.boke6,R.drawable.boke6);
		addBKButton(layout,R.drawable.boke7,R.drawable.boke7);
		addBKButton(layout,R.drawable.boke7,R.drawable.boke7);
		addBKButton(layout,R.drawable.boke8,R.drawable.boke8);
		addBKButton(layout,R.drawable.boke9,R.drawable.boke9);
		addBKButton(layout,R.drawable.boke10,R.drawable.boke10);
		addBKButton(layout,R.drawable.boke11,R.drawable.boke11);
		addBKButton(layout,R.drawable.boke12,R.drawable.boke12);
		addBKButton(layout,R.drawable.boke13,R.drawable.boke13);
		addBKButton(layout,R.drawable.boke14,R.drawable.boke14);
		addBKButton(layout,R.drawable.boke15,R.drawable.boke15);
		addBKButton(layout,R.drawable.boke16,R.drawable.boke16);
		addBKButton(layout,R.drawable.boke17,R.drawable.boke17);
		addBKButton(layout,R.drawable.boke18,R.drawable.boke18);
		addBKButton(layout,R.drawable.boke19,R.drawable.boke19);
		addBKButton(layout,R.drawable.boke20,R.drawable.boke20);
		addBKButton(layout,R.drawable.boke21,R.drawable.boke21);
		addBKButton(layout,R.drawable.boke22,R.drawable.boke22);
		addBKButton(layout,R.drawable.boke23,R.drawable.boke23);
		addBKButton(layout,R.drawable.boke24,R.drawable.boke24);

	}
	
	/**
	 * Adds one background choice. A click draws the image behind the cells and stores its id in
	 * currentBackground, so initLayout reapplies it after a template change.
	 */
	public void addBKButton(LinearLayout parent, int source, final int sourceSet){
		
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		but1.setBackgroundResource(source);
		
		frame.addView(but1);
		parent.addView(frame);
		
		// The click handler captures sourceSet, so each button sets its own image.
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Takes effect at once on the current square.
				layoutContainSave.setBackgroundResource(sourceSet);
				// Remembered for the next rebuild, and it also switches initLayout out of color
				// mode.
				currentBackground = sourceSet;
			}
		});
		
	}
	
	/**
	 * Builds the top bar with the back, save and add-photo buttons. Back asks before closing, save
	 * renders the collage and starts SaveThread, and add-photo opens the gallery picker, whose
	 * result onActivityResult puts into the selected cells.
	 */
	public void initTitleLayout(){
		// The bar is 0.07 of the height. Its vertical offset is computed from half the screen
		// height plus half the bar height.
		titleLayout = Util.createLayer(this, 0, -heightScreen/2+(int)(heightScreen*0.035), witdhScreen, (int)(heightScreen*0.07));
		titleLayout.setBackgroundColor(Color.parseColor("#1a1a1c"));
		layoutRoot.addView(titleLayout);
		
		// Back button, a twentieth of the width in from the left.
		backButton = new ImageView(MainCollageCamera.this);
		backButton.setTag(1);
		backButton.setBackgroundResource(R.drawable.icon_back);
		FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		pa1.gravity = Gravity.CENTER_VERTICAL;
		pa1.leftMargin = witdhScreen/20;
		backButton.setLayoutParams(pa1);
		// The click opens the confirmation dialog; it does not close the screen directly.
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Leaving goes through the dialog, and only its Yes button finishes the activity.
				initDialogYesNoExit();
			}
		});
		titleLayout.addView(backButton);
		
		// Save button, a twentieth of the width in from the right.
		saveButton = new ImageView(MainCollageCamera.this);
		saveButton.setBackgroundResource(R.drawable.save_icon);
		android.widget.FrameLayout.LayoutParams pa2 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		// CENTER combined with RIGHT puts it at the right end of the bar, centred vertically.
		pa2.gravity = Gravity.CENTER| Gravity.RIGHT;
		pa2.rightMargin = witdhScreen/20;
		saveButton.setLayoutParams(pa2);
		
		saveButton.setTag(1);
		
		// The save runs in two steps: render on the UI thread, then write on a worker thread.
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// hide the cell strokes so they are not drawn into the saved image
				for (int i = 0; i  < listLayout.size(); i++) {
					CustomLayout c = listLayout.get(i);
					c.updateColorStroke(Color.parseColor("#00FFFFFF"));
				}
				
				 // getBitmapFromView runs on the UI thread and captures the background, cells,
				 // filter overlay and frame; SaveThread then writes that bitmap in the background.
				 new SaveThread(Util.getBitmapFromView(layoutRootSave), false).execute();
			}
		});
		titleLayout.addView(saveButton);
		
		// Add-photo button in the middle of the bar.
		addImageButton = new ImageView(MainCollageCamera.this);
		addImageButton.setBackgroundResource(R.drawable.icon_add_photo);
		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		pa3.gravity = Gravity.CENTER| Gravity.CENTER;
		addImageButton.setLayoutParams(pa3);
		// Opens the system picker for any image type.
		addImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An add-photo button with alpha 0 ignores clicks even while it is visible.
				if(addImageButton.getAlpha() != 0)
				{
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK); 
					photoPickerIntent.setType("image/*"); 
					// Request code 1 is the only code onActivityResult handles.
					startActivityForResult(photoPickerIntent, 1); 
				}
				
			}
		});
		
		// Starts hidden. Every path that places a picture hides it again.
		addImageButton.setVisibility(View.INVISIBLE);
		titleLayout.addView(addImageButton);

	}

	// initialize layer color to setting background color
	public void initColor() {
		// The color panel is 0.08 of the height, a little shorter than the other panels, and rests
		// on the bottom bar the same way.
		colorLayout = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.08));
		colorLayout.setVisibility(View.INVISIBLE);
		layoutRoot.addView(colorLayout);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.08));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		colorLayout.setLayoutParams(paNG);

		// Same scrolling row as the other panels, with its scroll bar hidden.
		HorizontalScrollView scor = new HorizontalScrollView(this);

		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (heightScreen * 0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);

		scor.addView(layout);
		colorLayout.addView(scor);

		// Grey scale from black to white in eleven steps, followed by ramps of pink, orange, blue
		// and teal.
		addColorButton(layout, Color.parseColor("#000000"));
		addColorButton(layout, Color.parseColor("#1A1A1A"));
		addColorButton(layout, Color.parseColor("#333333"));
		addColorButton(layout, Color.parseColor("#4C4C4C"));
		addColorButton(layout, Color.parseColor("#666666"));
		addColorButton(layout, Color.parseColor("#808080"));
		addColorButton(layout, Color.parseColor("#999999"));
		addColorButton(layout, Color.parseColor("#B2B2B2"));
		addColorButton(layout, Color.parseColor("#CCCCCC"));
		addColorButton(layout, Color.parseColor("#E6E6E6"));
		addColorButton(layout, Color.parseColor("#ffffff"));

		// tone mau hong;
		addColorButton(layout, Color.parseColor("#FFE6F0"));
		addColorButton(layout, Color.parseColor("#FFCCE0"));
		addColorButton(layout, Color.parseColor("#FFB2D1"));
		addColorButton(layout, Color.parseColor("#FF99C2"));
		addColorButton(layout, Color.parseColor("#FF80B2"));
		addColorButton(layout, Color.parseColor("#FF66A3"));
		addColorButton(layout, Color.parseColor("#FF4D94"));
		addColorButton(layout, Color.parseColor("#FF3385"));

		addColorButton(layout, Color.parseColor("#FF9966"));

		// tone mau cam
		addColorButton(layout, Color.parseColor("#FF9966"));

		addColorButton(layout, Color.parseColor("#FFA375"));
		addColorButton(layout, Color.parseColor("#FFAD85"));
		addColorButton(layout, Color.parseColor("#FFB894"));
		addColorButton(layout, Color.parseColor("#FFC2A3"));
		addColorButton(layout, Color.parseColor("#FFCCB2"));
		addColorButton(layout, Color.parseColor("#FFD6C2"));
		addColorButton(layout, Color.parseColor("#FFE0D1"));
		addColorButton(layout, Color.parseColor("#FFEBE0"));
		addColorButton(layout, Color.parseColor("#FFF5F0"));

		// Tone mau xanh
		addColorButton(layout, Color.parseColor("#0099CC"));

		addColorButton(layout, Color.parseColor("#19A3D1"));
		addColorButton(layout, Color.parseColor("#33ADD6"));
		addColorButton(layout, Color.parseColor("#4DB8DB"));
		addColorButton(layout, Color.parseColor("#66C2E0"));
		addColorButton(layout, Color.parseColor("#80CCE6"));
		addColorButton(layout, Color.parseColor("#99D6EB"));
		addColorButton(layout, Color.parseColor("#B2E0F0"));
		addColorButton(layout, Color.parseColor("#CCEBF5"));
		addColorButton(layout, Color.parseColor("#E6F5FA"));

		// Tone màu xanh ngan
		addColorButton(layout, Color.parseColor("#009999"));
		addColorButton(layout, Color.parseColor("#19A3A3"));
		addColorButton(layout, Color.parseColor("#33ADAD"));
		addColorButton(layout, Color.parseColor("#4DB8B8"));
		addColorButton(layout, Color.parseColor("#66C2C2"));
		addColorButton(layout, Color.parseColor("#80CCCC"));
		addColorButton(layout, Color.parseColor("#99D6D6"));
		addColorButton(layout, Color.parseColor("#B2E0E0"));
		addColorButton(layout, Color.parseColor("#CCEBEB"));
		addColorButton(layout, Color.parseColor("#E6F5F5"));
	}

	/*
	 * Add button color to layout.
	 *
	 * @param: LinearLayout containAll - the layout will addview button
	 *
	 * @param: int colorCode - the color of button
	 */
	public void addColorButton(LinearLayout containAll, final int colorCode) {
		// Color buttons are 0.05 of the height wide and 0.08 tall, and go straight into the row
		// without a wrapping frame.
		Button but1 = Util.createImageViewButton(this, 0, 0,
				(int) (heightScreen * 0.05), (int) (heightScreen * 0.08));

		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams(
				(int) (heightScreen * 0.05), (int) (heightScreen * 0.08));
		pa3.gravity = Gravity.CENTER;
		// The button shows the color it applies.
		but1.setBackgroundColor(colorCode);
		containAll.addView(but1);
		// Each button captures its own colorCode.
		but1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				layoutContainSave.setBackgroundColor(colorCode);
				// Resetting currentBackground to 0 puts initLayout back in color mode, so a later
				// template change keeps this color rather than an earlier image.
				currentBackground = 0;
				currentColorBackground = colorCode;
			}
		});
	}

	/*
	 * initialize layer for setting filter for image
	 */
	public void initFilter() {
		// The filter panel matches the frame panel in size and position.
		layoutFilter = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.1));
		layoutFilter.setVisibility(View.INVISIBLE);
		layoutRoot.addView(layoutFilter);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		layoutFilter.setLayoutParams(paNG);

		HorizontalScrollView scor = new HorizontalScrollView(this);

		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (heightScreen * 0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);

		// Row inside a scroll view, as in the other panels.
		scor.addView(layout);
		layoutFilter.addView(scor);
		// Source 0 gives the none entry: its button shows icon_none, and its click removes the
		// overlay drawable.
		addButtonFilter(layout, 0);

		// The overlay drawables are the same boke images that the background panel offers.
		addButtonFilter(layout, R.drawable.boke1);
		addButtonFilter(layout, R.drawable.boke2);
		addButtonFilter(layout, R.drawable.boke3);
		addButtonFilter(layout, R.drawable.boke4);
		addButtonFilter(layout, R.drawable.boke5);
		addButtonFilter(layout, R.drawable.boke6);
		addButtonFilter(layout, R.drawable.boke7);

		addButtonFilter(layout, R.drawable.boke8);
		addButtonFilter(layout, R.drawable.boke9);
		addButtonFilter(layout, R.drawable.boke10);

		addButtonFilter(layout, R.drawable.boke11);
		addButtonFilter(layout, R.drawable.boke12);
		addButtonFilter(layout, R.drawable.boke13);
		addButtonFilter(layout, R.drawable.boke14);
		addButtonFilter(layout, R.drawable.boke15);
		addButtonFilter(layout, R.drawable.boke16);
		addButtonFilter(layout, R.drawable.boke17);
		addButtonFilter(layout, R.drawable.boke18);

		addButtonFilter(layout, R.drawable.boke19);
		addButtonFilter(layout, R.drawable.boke20);

		addButtonFilter(layout, R.drawable.boke21);
		addButtonFilter(layout, R.drawable.boke22);

		addButtonFilter(layout, R.drawable.boke23);
		addButtonFilter(layout, R.drawable.boke24);
		addButtonFilter(layout, R.drawable.boke25);

		addButtonFilter(layout, R.drawable.boke26);
		addButtonFilter(layout, R.drawable.boke27);

	}

	/**
	 * add button filter to layout.
	 *
	 * @param: LinearLayout parent - the layout will add button.
	 *
	 * @param: int source - drawable source for button
	 */
	public void addButtonFilter(LinearLayout parent, final int source) {
		// A button 0.09 of the height inside a wrapper 0.1 of the height.
		FrameLayout frame = Util.createLayer(this, 0, 0,
				(int) (heightScreen * 0.1), (int) (heightScreen * 0.1));
		Button but1 = Util.createImageViewButton(this, 0, 0,
				(int) (heightScreen * 0.09), (int) (heightScreen * 0.09));
		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams(
				(int) (heightScreen * 0.1), (int) (heightScreen * 0.1));
		pa3.gravity = Gravity.CENTER;
		// 0 is not a drawable, so the none entry shows icon_none as its picture instead.
		if (source == 0) {
			but1.setBackgroundResource(R.drawable.icon_none);
		} else {
			but1.setBackgroundResource(source);
		}
		frame.addView(but1);
		parent.addView(frame);
		but1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// setBackgroundResource(0) removes the overlay. Any other id shows that drawable
				// over the cells.
				layoutFilterSave.setBackgroundResource(source);
				// Every click sets 20 percent opacity again, so the overlay only tints the cells.
				layoutFilterSave.setAlpha(0.2f);

			}
		});
	}

	/**
	 * This method help us control size of border.
	 */
	public void initSizeBorder() {
		// Panel of the same size above the bottom bar, holding a seek bar 0.6 of the width wide.
		layoutSizeBorder = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.1));
		layoutSizeBorder.setVisibility(View.INVISIBLE);

		layoutRoot.addView(layoutSizeBorder);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		layoutSizeBorder.setLayoutParams(paNG);

		// Starts at 0, matching the initial currentPading.
		SeekBar seekBar = new SeekBar(this);
		// Range 0 to 100. The value becomes pixels of padding for any side whose weight is 1.
		seekBar.setMax(100);
		FrameLayout.LayoutParams par_see = new FrameLayout.LayoutParams(
				(int) (witdhScreen * 0.6),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		par_see.gravity = Gravity.CENTER;

		seekBar.setLayoutParams(par_see);
		layoutSizeBorder.addView(seekBar);
		// Only progress changes matter; the touch start and stop callbacks do nothing.
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean arg2) {
				// Stored so the next template built starts with the same spacing.
				currentPading = i;
				// Each cell's padding is its l, t, r and b multiplied by the value and truncated.
				// Progress 20 on a cell whose l, t, r and b are 1, 1, 0.5 and 0.5 gives 20, 20, 10
				// and 10 pixels.
				for (int j = 0; j < listLayout.size(); j++) {
					listLayout.get(j).setPadding(
							(int) (listLayout.get(j).l * i),
							(int) (listLayout.get(j).t * i),
							(int) (listLayout.get(j).r * i),
							(int) (listLayout.get(j).b * i));
				}
			}
		});
	}

	/**
	 * This method create dialog asking to confirm exit without saving.
	 */
	public void initDialogYesNoExit() {
		// Custom dialog asking whether to leave without saving.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		// With setCancelable(false), the back key and outside taps do not close it; only the two
		// buttons do.
		dialog.setCancelable(false);

		// set the custom dialog components - text, image and button
		TextView m = (TextView) dialog.findViewById(R.id.message);
		TextView t = (TextView) dialog.findViewById(R.id.title);
		final Button n = (Button) dialog.findViewById(R.id.button2);
		final Button p = (Button) dialog.findViewById(R.id.next_button);
		RelativeLayout layout = ((RelativeLayout) dialog
				.findViewById(R.id.rlmain));
		// Texts go through bold, which also underlines them.
		t.setText(bold("Exit Without Save"));
		m.setText("Confirm Exit ?");
		// Shown before the button texts are set. The texts still appear because they are set right
		// after, on the same thread.
		dialog.show();
		n.setText(bold("Yes"));
		p.setText(bold("No"));
		// if button is clicked, close the custom dialog
		n.setOnClickListener(new OnClickListener() {
			// Yes closes the dialog and the screen.
			@Override
			public void onClick(View arg0) {
				// Dismissed before finish, so the dialog window is not left attached to a closing
				// activity.
				dialog.dismiss();
				finish();
			}
		});

		// No closes only the dialog.
		p.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * This method will set bold and underline for string
	 *
	 * @param: String s
	 *
	 * @return : SpannableString
	 */
	public SpannableString bold(String s) {
		// SpannableString carries the styles together with the text.
		SpannableString spanString = new SpannableString(s);
		StyleSpan boldspan = new StyleSpan(android.graphics.Typeface.BOLD);
		// Bold covers the whole string. An empty string gives a zero-length span and no visible
		// style.
		spanString.setSpan(boldspan, 0, spanString.length(), 0);
		UnderlineSpan us = new UnderlineSpan();
		// Underline over the same range as the bold.
		spanString.setSpan(us, 0, spanString.length(), 0);
		return spanString;
	}

	/**
	 * Handles only a successful gallery pick with request code 1. The picked image is decoded once
	 * at full size, and that same bitmap goes to a TaskSetFrame for every cell whose isSelect is
	 * true, each prepared with that cell's slot number. Each such cell is then made transparent,
	 * bound to the picked Uri and unselected.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns another result code and changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			/* ================= chọn ảnh từ thư viện ================== */
			case 1: {
				String link1;
				// The content Uri of the picked image as text, parsed again below.
				link1 = data.getData().toString();
				if (link1 != null) {
					Bitmap BitmapS = null;
					// Default options decode the full image.
					Options options1 = new Options();
					try {
						InputStream ist = getContentResolver().openInputStream(Uri.parse(link1));
						BitmapS = BitmapFactory.decodeStream(ist, null, options1);
						ist.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The loop runs even when decoding failed. A null bitmap makes each selected
					// cell's task show a toast, while the cell is still unselected and bound to
					// the Uri.
					for (int i = 0; i < listLayout.size(); i++) {
						CustomLayout cl = null;
						cl = listLayout.get(i);
						// Only cells marked as selected receive the picture; others keep what they
						// have.
						if (cl.isSelect) {
							// type and index are the current fields, so the picture is prepared
							// for the template on screen.
							new TaskSetFrame(MainCollageCamera.this, cl, type,
									index, cl.indexLayout, BitmapS, true)
									.execute();
							cl.updateColorStroke(Color.parseColor("#00FFFFFF"));
							cl.updateOriginalColor(Color.parseColor("#00FFFFFF"));
							// Binding the Uri lets a later template change reopen this picture.
							cl.updateUri(Uri.parse(link1));
							cl.isSelect = false;
							addImageButton.setVisibility(View.INVISIBLE);
							addImageButton.setAnimation(animationAlpha2);
						}
					}
				}
				break;

			}
			}
		}
	}

	// this method use to save photo.
	public String savePhoto(Bitmap bmp) {
		// Writes the picture to the folder CAMERA GRID in external storage. The result of mkdir is
		// not used: it returns false when the folder already exists, and if the folder is missing
		// the write below fails on its own.
		File imageFileFolder = new File(
				Environment.getExternalStorageDirectory(), "CAMERA GRID");
		// Creates only the last folder level.
		imageFileFolder.mkdir();

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based and the fields are joined without separators, each padded
		// to two digits so that two different times never give the same name. For example, month
		// 2 and day 5 give "0205".
		String date = fromInt(c.get(Calendar.MONTH))
				+ fromInt(c.get(Calendar.DAY_OF_MONTH))
				+ fromInt(c.get(Calendar.YEAR))
				+ fromInt(c.get(Calendar.HOUR_OF_DAY))
				+ fromInt(c.get(Calendar.MINUTE))
				+ fromInt(c.get(Calendar.SECOND));
		String ss = date.toString();

		// Two saves within the same second produce the same name, and FileOutputStream then
		// replaces the earlier file.
		File imageFileName = new File(imageFileFolder, ss + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(imageFileName);
			// JPEG at the highest quality, 100.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The scan runs after the stream is closed, so gallery apps see the finished file.
			scanPhoto(imageFileName.toString());
			// The full path is returned so SaveActivity can open it.
			ss = imageFileName.toString();
			return ss;
		} catch (Exception e) {
			// Any failure, including a missing folder or a full disk, ends here; the stream is
			// closed if it was opened.
			e.printStackTrace();
			if (out != null)
				try {
					out.close();
				} catch (IOException e1) {
				}
		}
		// Any failure while writing returns null, so no saved picture is shown.
		return null;

	}

	/**
	 * convert from int to string.
	 *
	 * @param: int val
	 *
	 * @result: String
	 */
	public String fromInt(int val) {
		// Pads one-digit values: 5 gives "05", 12 gives "12", and a four-digit year stays as it
		// is.
		return (val < 10 ? "0" : "") + val;
	}

	/**
	 * Call broadcast to scan photo
	 *
	 * @param: String imageFileName - Link save Photo.
	 */
	public void scanPhoto(final String imageFileName) {
		// From KitKat on, a scan request for just this file is broadcast. Before that, the
		// broadcast announces the whole storage root as mounted, which asks for a rescan of it.
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// SDK_INT is the platform level of the running device.
		if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(imageFileName);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			// Older path: the root of external storage as a file URI.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}
	}

	/**
	 * This class help us can save bitmap async
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		/**
		 * The rendered collage, which savePhoto writes on the worker thread.
		 */
		Bitmap bitmap;
		// The link save photo
		private String linkSave = "";
		/**
		 * Created lazily on the UI thread in onPreExecute and dismissed in onPostExecute.
		 */
		public ProgressDialog showLoading;

		/**
		 * This method help us show dialog waiting
		 */
		public void showDialog() {
			// Reuses the dialog if this task has already made one.
			if (showLoading == null) {
				showLoading = new ProgressDialog(MainCollageCamera.this);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}

		// whether this save was requested for sharing
		private boolean share;

		/**
		 * Takes the bitmap already rendered on the UI thread.
		 */
		public SaveThread(Bitmap bitmap, boolean share) {
			super();
			this.bitmap = bitmap;
			this.share = share;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the waiting dialog before the worker step starts.
			showDialog();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the worker thread. null from savePhoto means the write failed.
			linkSave = savePhoto(bitmap); // save photo here
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before the check, so the dialog closes whether or not the save worked.
			showLoading.dismiss();
			// send information to SaveActivity
			if (linkSave != null) {
				Intent in = new Intent(MainCollageCamera.this,
						SaveActivity.class);
				// The saved path is passed under the key "linksave".
				in.putExtra("linksave", linkSave);
				startActivity(in);
			}
		}
	}

	/**
	 * This class setting frame for a layout(FrameLayout or CustomLayout). And
	 * set image for them.
	 */
	public class TaskSetFrame extends AsyncTask<Void, Void, Void> {
		/**
		 * Context for the dialog, the toast and the SandboxView2.
		 */
		Activity context;
		/**
		 * Cell-count group and template: type selects the FrameType class, index the template
		 * inside it.
		 */
		int type, index;
		/**
		 * Replaced by the prepared bitmap when resize is true and the type has a preparation step.
		 */
		Bitmap bitmap;
		/**
		 * The cell whose children are replaced by the picture view.
		 */
		FrameLayout parent;
		/**
		 * false places the bitmap as given; true runs the FrameType preparation first.
		 */
		boolean resize;
		/**
		 * Cell number 1 to 5, the slot the picture is prepared for.
		 */
		int numberImage;
		/**
		 * One dialog per task.
		 */
		public ProgressDialog showLoading;

		/**
		 * This method help us show dialog waiting
		 */
		public void showDialog() {
			// Each task owns its own dialog, so starting several tasks shows one dialog per task,
			// each closed when its own task ends.
			if (showLoading == null) {
				showLoading = new ProgressDialog(context);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}

		/**
		 * Constructor of this class
		 *
		 * @param: Activity
		 *            context - context of the calling class.
		 *
		 * @param: FrameLayout
		 *            parent
		 *
		 * @param: int type - the type of frame layout// n param: int pic - the
		 *         number of frame layout if type of frame layout >= 2.
		 *
		 * @param: Bitmap
		 *            bitmap
		 *
		 * @param: boolean
		 *            resize
		 *
		 */
		public TaskSetFrame(Activity context, FrameLayout parent, int type,
				int index, int pic, Bitmap bitmap, boolean re) {
			// Only stores the values; all work happens in the task callbacks.
			super();
			this.bitmap = bitmap;
			this.type = type;
			this.index = index;
			this.context = context;
			this.parent = parent;
			this.resize = re;
			numberImage = pic;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog appears before the worker step starts.
			showDialog();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null bitmap, from a failed decode or a missing file, leaves the cell's current
			// children in place and only shows the toast.
			if (bitmap == null) {
				Toast.makeText(context, "Can't select picture",
						Toast.LENGTH_SHORT).show();
				showLoading.dismiss();
			} else {
				// Removes the placeholder or the earlier picture, so the cell holds exactly one
				// SandboxView2.
				parent.removeAllViews();
				// New view built on the UI thread from the prepared bitmap.
				SandboxView2 san1 = new SandboxView2(context, bitmap, 1);
				FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				// Centred in the cell, with a size that wraps its content.
				pa1.gravity = Gravity.CENTER;
				san1.setLayoutParams(pa1);
				parent.addView(san1);
				// Asks for a redraw so the new picture appears at once.
				parent.invalidate();
				showLoading.dismiss();
				// Clears any animation on the new view before it is shown.
				san1.clearAnimation();
			}
		}

		/**
		 * execute runs the tasks one after another on a single background thread, so pictures are
		 * prepared in the order their tasks were started.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// Type 10, and any type other than 1 to 5, skips preparation even when resize is true.
			if (resize) {
				if (this.type == 1) {
					if (bitmap != null) {
						// FrameTypeOne receives a fixed 1 rather than index or the cell number.
						bitmap = FrameTypeOne.prepareImage(context, 1, bitmap);
					}
				}
				if (this.type == 2) {
					if (bitmap != null) {
						// The FrameType classes get the template index and the cell number, so
						// each cell's picture is prepared for its own slot.
						bitmap = FrameTypeTwo.prepareImage(context, this.index,
								numberImage, bitmap);

					}
				}
				if (this.type == 3) {
					if (bitmap != null) {
						bitmap = FrameTypeThree.prepareImage(context,
								this.index, numberImage, bitmap);

					}
				}
				if (this.type == 4) {
					if (bitmap != null) {
						bitmap = FrameTypeFour.prepareImage(context, this.index,
								numberImage, bitmap);
					}
				}
				if (this.type == 5) {
					if (bitmap != null) {
						bitmap = FrameTypeFive.prepareImage(context, this.index,
								numberImage, bitmap);
					}
				}
			}
			return null;
		}
	}
}
