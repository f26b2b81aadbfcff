package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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

public class MainCollageCamera extends Activity {

	public static final int REQUEST_CODE_GALLERY1 = 0x1;
	public static final int REQUEST_CODE_GALLERY2 = 290;
	public static int heightScreen;
	public static int witdhScreen;
	FrameLayout layoutRoot;
	SandboxView2 san1;
	SandboxView2 san2;
	SandboxView2 san3;
	SandboxView2 san4;
	SandboxView2 san5;

	FrameLayout layoutRootSave;
	FrameLayout layoutContainSave;
	FrameLayout layoutFilterSave;
	FrameLayout borLayout;
	CustomLayout layout1;
	CustomLayout layout2;
	CustomLayout layout3;
	CustomLayout layout4;
	CustomLayout layout5;
	FrameLayout bottomLayout;
	FrameLayout titleLayout;
	ImageView saveButton;
	ImageView backButton;
	FrameLayout backgroundImageLayout;
	FrameLayout colorLayout;
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();
	public static ImageView addImageButton;
	FrameLayout layoutStyle;
	FrameLayout layoutFilter;
	public static AnimationSet animation1;
	public static AlphaAnimation animationAlpha2;
	public static AlphaAnimation animationAlphaLoop;
	int currentPading = 0;
	int currentBackground = 0;

	/**
	 * The default is white, and it applies until a background resource or another colour is
	 * chosen.
	 */
	int currentColorBackgorund = Color.parseColor("#ffffff");
	int index;
	int type;
	int iscamera;
	FrameLayout layoutSizeBorder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or Android throws; the fullscreen
		// flag above can be set at any point before the content is shown.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// This closes the loading dialog left open by the previous screen, if there is one.
		if (MainActivity.showLoading != null) {
			MainActivity.showLoading.dismiss();
		}
		layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
		

		// Display.getWidth and getHeight are deprecated but still return the size in pixels; both
		// values are stored in static fields for other classes to read.
		Display display = getWindowManager().getDefaultDisplay();
		witdhScreen = display.getWidth(); // deprecated
		heightScreen = display.getHeight(); // deprecated
		// listLayout is static and shared across instances, so it is emptied before the layout is
		// built. The index lookups in initBitmapCamera and initBitmaCamera2 assume it holds only
		// this screen's cells.
		listLayout.clear();

		initTitleLayout();
		initBottomLayout();
		index = getIntent().getIntExtra("index", 1);
		type = getIntent().getIntExtra("type", 1);
		// Camera extra 1 loads images from the file paths passed in the intent. Camera extra 2
		// takes them from MainActivity.listBitmap. Any other value leaves the cells empty.
		int iscamera = getIntent().getIntExtra("camera", 0);
		// This must run before either bitmap loader, because those loaders read cells from
		// listLayout by position.
		initLayout(type, index);
		initStyle();
		if (iscamera == 1) {
			initBitmapCamera();
		}
		if (iscamera == 2) {
			initBitmaCamera2(index);
		}

		AlphaAnimation animationAlphaS = new AlphaAnimation(0.0f, 1f);
		animationAlphaS.setDuration(600);
		animationAlphaS.setFillAfter(true);

		// With no pivot given, the scale is anchored at the view's top-left corner. The view
		// starts at twice its size and shrinks to normal over 600 ms while it fades in.
		ScaleAnimation scale = new ScaleAnimation(2, 1, 2, 1);
		scale.setDuration(600);
		scale.setFillAfter(true);
		// Passing true makes both child animations share the set's interpolator.
		animation1 = new AnimationSet(true);
		animation1.addAnimation(animationAlphaS);
		animation1.addAnimation(scale);

		animationAlpha2 = new AlphaAnimation(1.0f, 0f);
		animationAlpha2.setDuration(600);
		// With fill-after, the view stays transparent once the fade ends instead of snapping back.
		animationAlpha2.setFillAfter(true);

		// A 1000 ms pass in REVERSE mode gives a 2-second pulse between 30% and full opacity that
		// never stops on its own.
		animationAlphaLoop = new AlphaAnimation(0.3f, 1.0f);

		animationAlphaLoop.setDuration(1000);
		animationAlphaLoop.setRepeatCount(Animation.INFINITE);
		animationAlphaLoop.setRepeatMode(Animation.REVERSE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// listBitmap is shared through MainActivity, so it is emptied here to release the bitmaps
		// when this screen goes away.
		MainActivity.listBitmap.clear();
	}

	/**
	 * Grid of index × index cells, filled from MainActivity.listBitmap in order. Index 3 fills 9
	 * cells and index 6 fills 36, so both listBitmap and listLayout must hold at least index²
	 * entries, or get(i) throws IndexOutOfBoundsException. Indexes outside 1 to 6 fill nothing.
	 */
	public void initBitmaCamera2(int index) {
		// This branch does not clear listBitmap; only onDestroy empties it afterwards.
		if (index == 1) {
			Bitmap b1 = MainActivity.listBitmap.get(0);
			CustomLayout lay = listLayout.get(0);
			
			// A colour with alpha 00 is fully transparent, so the cell's stroke disappears once it
			// holds an image.
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			
			lay.isSelect = false;

			
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, false);
			task.execute();
		}
		if (index == 2) {
			Bitmap b1 = MainActivity.listBitmap.get(0);
			CustomLayout lay = listLayout.get(0);
			
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			
			lay.isSelect = false;
			

			Bitmap b2 = MainActivity.listBitmap.get(1);
			CustomLayout lay2 = listLayout.get(1);
			
			lay2.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay2.updateOrignalColor(Color.parseColor("#00FFFFFF"));

			lay2.isSelect = false;
			Bitmap b3 = MainActivity.listBitmap.get(2);
			CustomLayout lay3 = listLayout.get(2);
			
			lay3.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay3.updateOrignalColor(Color.parseColor("#00FFFFFF"));

			lay3.isSelect = false;
			Bitmap b4 = MainActivity.listBitmap.get(3);
			CustomLayout lay4 = listLayout.get(3);

			lay4.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay4.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			
			lay4.isSelect = false;
			addImageButton.setVisibility(View.INVISIBLE);

			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, false);
			task.execute();
			TaskSetFrame task2 = new TaskSetFrame(this, lay2, type, index,
					lay.indexLayout, b2, false);
			task2.execute();
			TaskSetFrame task3 = new TaskSetFrame(this, lay3, type, index,
					lay.indexLayout, b3, false);
			task3.execute();
			TaskSetFrame task4 = new TaskSetFrame(this, lay4, type, index,
					lay.indexLayout, b4, false);
			task4.execute();
			// Each task already holds its own Bitmap reference, so clearing the shared list here
			// does not take the images away from the tasks started above.
			MainActivity.listBitmap.clear();
		}
		if (index == 3) {
			for (int i = 0; i < 9; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
				lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
				lay.isSelect = false;
				TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
						lay.indexLayout, b1, false);
				task.execute();
			}
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);
			MainActivity.listBitmap.clear();
		}
		if (index == 4) {
			for (int i = 0; i < 16; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
				lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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
			for (int i = 0; i < 25; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
				lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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
			for (int i = 0; i < 36; i++) {
				Bitmap b1 = MainActivity.listBitmap.get(i);
				CustomLayout lay = listLayout.get(i);
				lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
				lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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
	 * Cell count equals type: type 3 reads extras image1 to image3 into cells 0 to 2. Each of
	 * those extras must be present, because Uri.parse and new File both throw on a null path.
	 */
	public void initBitmapCamera() {
		if (type == 5) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
			lay.isSelect = false;
			

			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay2.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;
			

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay3.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay3.updateUri(Uri.parse(link3));
			lay3.isSelect = false;
			

			String link4 = getIntent().getStringExtra("image4");
			Bitmap b4 = loadBitmap(link4);
			CustomLayout lay4 = listLayout.get(3);
			lay4.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay4.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay4.updateUri(Uri.parse(link4));
			lay4.isSelect = false;
			
			String link5 = getIntent().getStringExtra("image5");
			Bitmap b5 = loadBitmap(link5);
			CustomLayout lay5 = listLayout.get(4);
			lay5.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay5.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay5.updateUri(Uri.parse(link5));
			lay5.isSelect = false;
			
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
			TaskSetFrame task5 = new TaskSetFrame(this, lay5, type, index,
					lay5.indexLayout, b5, true);
			task5.execute();
			// The source files are deleted as soon as the tasks are started. Anything that needs
			// the file contents must read them before this point; the bitmaps above were loaded
			// before it.
			DeleteRecursive(new File(link1));
			DeleteRecursive(new File(link2));
			DeleteRecursive(new File(link3));
			DeleteRecursive(new File(link4));
			DeleteRecursive(new File(link5));
		}
		if (type == 4) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
					lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay2.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;
			

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay3.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay3.updateUri(Uri.parse(link3));
			lay3.isSelect = false;
			

			String link4 = getIntent().getStringExtra("image4");
			Bitmap b4 = loadBitmap(link4);
			CustomLayout lay4 = listLayout.get(3);
			lay4.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay4.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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
			

			DeleteRecursive(new File(link1));
			DeleteRecursive(new File(link2));
			DeleteRecursive(new File(link3));
			DeleteRecursive(new File(link4));
		}
		if (type == 3) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
					lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay2.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay2.updateUri(Uri.parse(link2));
			lay2.isSelect = false;

			String link3 = getIntent().getStringExtra("image3");
			Bitmap b3 = loadBitmap(link3);
			CustomLayout lay3 = listLayout.get(2);
			lay3.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay3.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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

			DeleteRecursive(new File(link1));
			DeleteRecursive(new File(link2));
			DeleteRecursive(new File(link3));
		}
		if (type == 2) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
			lay.isSelect = false;
			String link2 = getIntent().getStringExtra("image2");
			Bitmap b2 = loadBitmap(link2);
			CustomLayout lay2 = listLayout.get(1);
			lay2.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay2.updateOrignalColor(Color.parseColor("#00FFFFFF"));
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
			DeleteRecursive(new File(link1));
			DeleteRecursive(new File(link2));
		}
		if (type == 1) {
			String link1 = getIntent().getStringExtra("image1");
			Bitmap b1 = loadBitmap(link1);
			CustomLayout lay = listLayout.get(0);
			lay.updateColorStokre(Color.parseColor("#00FFFFFF"));
			lay.updateOrignalColor(Color.parseColor("#00FFFFFF"));
			lay.updateUri(Uri.parse(link1));
			lay.isSelect = false;
		
			addImageButton.setVisibility(View.INVISIBLE);
			addImageButton.setAnimation(animationAlpha2);

			TaskSetFrame task = new TaskSetFrame(this, lay, type, index,
					lay.indexLayout, b1, true);
			task.execute();
			DeleteRecursive(new File(link1));
		}
	}

	/**
	 * Children are removed first because File.delete fails on a non-empty directory. A directory
	 * must be listable, since the loop iterates listFiles() directly. A failed delete goes
	 * unreported.
	 */
	public static void DeleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				DeleteRecursive(child);

		fileOrDirectory.delete();
	}

	/**
	 * Every layer is witdhScreen × witdhScreen, so the collage is square. A 1080-pixel-wide screen
	 * gives 1080 × 1080 layers, whatever the screen height.
	 */
	public void initLayout(int type, int index) {
		if (layoutRootSave == null) {
			layoutRootSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutContainSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			layoutFilterSave = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);
			borLayout = Util.createLayer(this, 0, 0, witdhScreen,
					witdhScreen);

			layoutContainSave.setBackgroundColor(Color.parseColor("#ffffff"));
			// The order of these addView calls sets the stacking: content at the bottom, then the
			// filter layer, with the border layer on top.
			layoutRootSave.addView(layoutContainSave);
			layoutRootSave.addView(layoutFilterSave);
			layoutRootSave.addView(borLayout);
			layoutRoot.addView(layoutRootSave);

		} else {

			// Rebuilding on a later call first empties the old layers, then creates fresh ones of
			// the same size.
			layoutFilterSave.removeAllViews();
			layoutContainSave.removeAllViews();

			layoutRootSave.removeAllViews();
			borLayout.removeAllViews();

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

		// Only types 1 to 5 and 10 build cells. Any other type leaves the content layer empty
		// apart from its background.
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
		if (type == 10) {
			initLayout10(index);
		}
		// A currentBackground of 0 means use the plain colour; any other value is treated as a
		// drawable resource id.
		if (currentBackground == 0) {
			layoutContainSave.setBackgroundColor(currentColorBackgorund);
		} else {
			layoutContainSave.setBackgroundResource(currentBackground);
		}

	}
}
