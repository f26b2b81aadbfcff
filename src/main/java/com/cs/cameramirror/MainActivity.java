/*
 * Runs a square camera viewfinder covered by a grid of 1x1 to 6x6 cells, fills the cells one shot
 * at a time, then opens MainCollageCamera. onResume builds the preview through
 * createCameraPreview, which also rebuilds the grid with initDemo. Each live preview frame is
 * rotated by loadBitmap and painted into each cell not yet captured. takePhoto either shoots at
 * once or starts an IncreProcess countdown. mPictureCallback stores the shot in listBitmap,
 * freezes it in the current cell, restarts the preview and, with a timer set, chains the next
 * countdown; iscameraBusy, indexCurrentCapture and listFrameGrid are shared by all these paths.
 */
package com.cs.cameramirror;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblevo.gridcamera.MainCollageCamera;
import com.oblevo.gridcamera.R;
import com.telvivo.ls.SandboxView2;

import lib.list.Utils;
import lib.san.Util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {
	/**
	 * Holds a camera id that the switch button flips between 0 and 1. It starts at the
	 * CAMERA_FACING_FRONT constant, and loadBitmap compares it with that same constant to decide
	 * on the extra 180-degree turn.
	 */
	private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
	/**
	 * Set by createCameraPreview and set to null by onPause; takePhoto and the countdown check for
	 * null before reaching the camera.
	 */
	private ResizableCameraPreview mPreview;
	private FrameLayout mLayout;
	private FrameLayout bottomLayout;
	private FrameLayout topLayout;
	private FrameLayout mLayoutView;
	FrameLayout layoutDemo;
	/**
	 * Screen size in pixels, read once in onCreate. Every layout size and grid offset in this
	 * class is derived from width, so the viewfinder and the grid are width by width squares.
	 */
	private int width, height;
	/**
	 * Current grid size N for an N by N grid, 1 to 6. initDemo builds its cells from it, and it is
	 * sent to MainCollageCamera as the index extra.
	 */
	int index = 1;
	int type = 1;
	// countdown seconds per timer setting (off, 2s, 5s, 7s)
	int[] timeCapture ={0,2,5,7};
	/**
	 * Position in timeCapture, cycled 1, 2, 3, 0 by the timer button. It starts at 1 to match the
	 * icon_time_2s icon set in initMainFeature, so changing one means changing the other. The
	 * countdown reads it while running, which stays consistent only because the timer button is
	 * ignored while iscameraBusy is set.
	 */
	int indexTime = 1;
	/**
	 * showGrid is the brief centred NxN label shown after a style pick. proTextTime is the single
	 * countdown label, moved into whichever cell is being shot.
	 */
	TextView showGrid, proTextTime;
	/**
	 * Public and static, so the dialog shown before MainCollageCamera starts stays reachable from
	 * outside this activity. It is made non-cancelable, so the back key does not close it.
	 */
	public static ProgressDialog showLoading;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag and the no-title feature are applied before setContentView; the
		// platform throws if requestWindowFeature comes after content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main1);
		// The XML root is the only view taken from the layout. Every other view is built in code
		// and stacked in it in add order, so later additions draw on top.
		mLayout = (FrameLayout) findViewById(R.id.layout);
		mLayout.setBackgroundColor(Color.parseColor("#2b2e2c"));
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		bottomLayout = new FrameLayout(this);
		// Bottom control bar, a quarter of the screen height, holding the capture, timer and grid
		// buttons.
		LayoutParams pa2 = new LayoutParams(width, height / 4);
		pa2.gravity = Gravity.BOTTOM;
		bottomLayout.setLayoutParams(pa2);
		bottomLayout.setBackgroundColor(Color.parseColor("#2b2e2c"));
		mLayout.addView(bottomLayout);

		topLayout = new FrameLayout(this);
		// Top bar, a tenth of the screen height, holding the switch-camera button. Its height
		// equals the top margin of the viewfinder below.
		LayoutParams pa211 = new LayoutParams(width, height / 10);
		pa211.gravity = Gravity.TOP;
		topLayout.setLayoutParams(pa211);
		topLayout.setBackgroundColor(Color.parseColor("#2b2e2c"));
		mLayout.addView(topLayout);

		mLayoutView = new FrameLayout(this);
		// Viewfinder holder: a width by width square pushed down by height / 10 so it starts right
		// under the top bar. createCameraPreview puts the preview in it. On a 1080 by 1920 screen
		// it is a 1080 pixel square starting at y = 192.
		LayoutParams pa1 = new LayoutParams(width, width);
		pa1.gravity = Gravity.TOP;
		pa1.topMargin = height / 10;
		mLayoutView.setLayoutParams(pa1);
		mLayoutView.setBackgroundColor(Color.parseColor("#2b2e2c"));
		// An empty listener still makes the view clickable, so taps that reach it are consumed
		// here.
		mLayoutView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mLayout.addView(mLayoutView);
		layoutDemo = new FrameLayout(this);
		LayoutParams pa = new LayoutParams(width, height * 3 / 4);
		pa.gravity = Gravity.CENTER;
		// layoutDemo takes pa1, the same square and top margin as mLayoutView, and is added after
		// it, so the grid cells sit exactly over the live preview. The offsets in initDemo are
		// measured from this square's centre.
		layoutDemo.setLayoutParams(pa1);
		mLayout.addView(layoutDemo);
		// Order matters. initMainFeature fills the bars made above, initListGrid loads showAni,
		// which the style buttons use, and initLoading creates proTextTime, which takePhoto
		// dereferences. The camera itself is opened later, in onResume.
		initMainFeature();
		initListGrid();
		initLoading();
	}

	ImageView imageView1;

	/**
	 * Adds the four controls: switch camera in the top bar, and capture, timer and grid-list
	 * toggle in the bottom bar.
	 */
	public void initMainFeature() {
		ImageView switchCamera = Util.createImageView(this, 0, 0, width / 10,
				width / 10);
		switchCamera.setBackgroundResource(R.drawable.switch_camera);
		topLayout.addView(switchCamera);
		switchCamera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swapping cameras tears down the current preview and builds a new one.
				// createCameraPreview also calls initDemo, so any cells already captured are
				// discarded. The tap is ignored while a shot or countdown is running.
				if (!iscameraBusy) {
					mPreview.stop();
					mLayoutView.removeView(mPreview);
					// Flips the id between 0 and 1.
					mCameraId = 1 - mCameraId;
					createCameraPreview();
				}

			}
		});
		ImageView capture = Util.createImageView(this, 0, 0, width / 7,
				width / 7);
		capture.setBackgroundResource(R.drawable.icon_capture);
		bottomLayout.addView(capture);
		capture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// takePhoto applies the busy check itself, so this tap does nothing while a shot
				// is in progress.
				takePhoto();

			}
		});
		// timer button cycles off / 2s / 5s / 7s
		ImageView time = Util.createImageView(this, width / 3, 0, width / 10,
				width / 10);
		time.setBackgroundResource(R.drawable.icon_time_2s);
		bottomLayout.addView(time);
		time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The delay is looked up in timeCapture only when a countdown starts, so a change
				// applies to the next shot.
				if (!iscameraBusy) {
					indexTime++;
					if (indexTime > 3) {
						indexTime = 0;
					}
					if (indexTime == 0) {
						time.setBackgroundResource(R.drawable.icon_time_off);
					}
					if (indexTime == 1) {
						time.setBackgroundResource(R.drawable.icon_time_2s);
					}
					if (indexTime == 2) {
						time.setBackgroundResource(R.drawable.icon_time_5s);
					}
					if (indexTime == 3) {
						time.setBackgroundResource(R.drawable.icon_time_7s);
					}
				}
			}
		});
		// Grid-list toggle. It first shows the 1x1 icon to match the initial index of 1; each
		// style button later replaces its background with its own icon.
		icon_grid = Util.createImageView(this, -width / 3, 0, width / 14,
				width / 14);
		Bitmap bitmap = Util.getBitmapFromAsset(this, "icon_1x1.png");
		BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
		icon_grid.setBackgroundDrawable(ob);
		bottomLayout.addView(icon_grid);
		icon_grid.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows or hides the style panel built in initListGrid. This toggle does not check
				// iscameraBusy, so it also works mid-shot.
				if (layoutListgrid.getVisibility() == View.VISIBLE) {
					layoutListgrid.setVisibility(View.INVISIBLE);
				} else
					layoutListgrid.setVisibility(View.VISIBLE);
			}
		});

	}

	FrameLayout layoutListgrid;
	ImageView icon_grid;

	/**
	 * Builds the style panel. It has the same size and gravity as bottomLayout but is added later,
	 * so when visible it fully covers the bottom bar.
	 */
	public void initListGrid() {
		layoutListgrid = new FrameLayout(this);
		LayoutParams pa = new LayoutParams(width, height / 4);
		pa.gravity = Gravity.BOTTOM;
		layoutListgrid.setLayoutParams(pa);
		layoutListgrid.setBackgroundColor(Color.parseColor("#2b2e2c"));
		mLayout.addView(layoutListgrid);
		// Starts hidden; icon_grid and the down arrow change its visibility.
		layoutListgrid.setVisibility(View.INVISIBLE);
		ImageView down = new ImageView(this);
		LayoutParams pa2 = new LayoutParams(width / 12,width / 12);
		pa2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		down.setLayoutParams(pa2);
		down.setBackgroundResource(R.drawable.icon_down);
		layoutListgrid.addView(down);
		down.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				layoutListgrid.setVisibility(View.INVISIBLE);
			}
		});
		// The scroll strip takes the top height / 5 of the panel's height / 4, leaving the lower
		// part for the down arrow.
		HorizontalScrollView ho = new HorizontalScrollView(this);
		ho.setHorizontalScrollBarEnabled(false);
		ho.setBackgroundColor(Color.parseColor("#282828"));
		LayoutParams pa3 = new LayoutParams(width, height / 5);
		pa3.gravity = Gravity.TOP;
		ho.setLayoutParams(pa3);
		layoutListgrid.addView(ho);

		LinearLayout layout_style_contain = new LinearLayout(this);
		// WRAP_CONTENT lets the row grow with the buttons, so the scroll view can scroll it.
		LayoutParams pa4 = new LayoutParams(LayoutParams.WRAP_CONTENT, height / 5);
		pa4.gravity = Gravity.LEFT;
		layout_style_contain.setLayoutParams(pa4);
		ho.addView(layout_style_contain);
		layout_style_contain.removeAllViews();
		// Six buttons in scroll order. The third argument is the grid size a tap selects, and it
		// must agree with the icon file and with the cases in initDemo.
		FrameLayout btn1 = addStyleButton("icon_1x1.png", 1, 1);
		layout_style_contain.addView(btn1);
		FrameLayout btn2 = addStyleButton("icon_2x2.png", 1, 2);
		layout_style_contain.addView(btn2);
		 FrameLayout btn3 = addStyleButton("icon_3x3.png", 1, 3);
		 layout_style_contain.addView(btn3);
		FrameLayout btn4 = addStyleButton("icon_4x4.png", 1, 4);
		layout_style_contain.addView(btn4);
		FrameLayout btn5 = addStyleButton("icon_5x5.png", 1, 5);
		layout_style_contain.addView(btn5);
		FrameLayout btn6 = addStyleButton("icon_6x6.png", 1, 6);
		layout_style_contain.addView(btn6);

		// One animation object is shared by every style button and rewound before each use;
		// setFillAfter keeps its final state once it ends.
		showAni = AnimationUtils.loadAnimation(this, R.anim.showgrid);
		showAni.setFillAfter(true);

	}

	/**
	 * Builds one style button inside a dark square background and returns the wrapper for the
	 * scroll row. f is the icon's width divided by its height; it scales both sides of the wrapper
	 * and the button's width. With a square icon on a 1080 pixel wide screen, the wrapper is 98 by
	 * 98 and the button 83 by 83, each with 20 and 10 pixel margins.
	 */
	public FrameLayout addStyleButton(String linkicon, int type, final int index) {
		final Button btn1 = new Button(this);
		Bitmap icon = Util.getBitmapFromAsset(getApplicationContext(), linkicon);
		float f = (float) icon.getWidth() / icon.getHeight();
		FrameLayout layoutBackground = new FrameLayout(this);
		LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams((int) (width * f / 11),
				(int) (width * f / 11));
		layoutBackground.setBackgroundColor(Color.parseColor("#282828"));
		pa.setMargins(20, 10, 20, 10);
		pa.gravity = Gravity.CENTER;
		layoutBackground.setLayoutParams(pa);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				(int) (width * f / 13), width / 13);
		lp.setMargins(20, 10, 20, 10);
		lp.gravity = Gravity.CENTER;
		btn1.setLayoutParams(lp);
		// This one drawable instance is used by the button and, once the button is picked, by
		// icon_grid too.
		final BitmapDrawable bdrawable = new BitmapDrawable(icon);
		// setBackground exists from Jelly Bean on; older releases fall back to
		// setBackgroundDrawable.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			btn1.setBackground(bdrawable);
		} else {
			btn1.setBackgroundDrawable(bdrawable);
		}
		// selecting a style switches the grid size
		btn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!iscameraBusy){
					// Only one label exists at a time: the previous one is detached from its
					// parent before a new one is made.
					if (showGrid != null) {
						FrameLayout parent = (FrameLayout) showGrid.getParent();
						if (parent != null) {
							parent.removeView(showGrid);
						}
						showGrid = null;
					}
					
					showGrid = new TextView(MainActivity.this);
					LayoutParams pagr = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					pagr.gravity = Gravity.CENTER;
					showGrid.setLayoutParams(pagr);
					showGrid.setTextColor(Color.WHITE);
					// setTextSize takes scaled pixels, so a 1080 pixel wide screen gives 36 sp
					// text.
					showGrid.setTextSize(width / 30);
					mLayout.addView(showGrid);
					// The shared animation gets a one-second duration and is rewound, so each pick
					// replays it from the start.
					showAni.setDuration(1000);
					showAni.reset();
					showGrid.clearAnimation();
					if (index == 1) {
						showGrid.setText("1X1");
					}
					if (index == 2) {
						showGrid.setText("2X2");
					}
					if (index == 3) {
						showGrid.setText("3X3");
					}
					if (index == 4) {
						showGrid.setText("4X4");
					}
					if (index == 5) {
						showGrid.setText("5X5");
					}
					if (index == 6) {
						showGrid.setText("6X6");
					}
					showGrid.setAnimation(showAni);
					// Shots from the old grid are dropped here; initDemo clears the list again
					// along with the cells.
					listBitmap.clear();
					icon_grid.setBackground(bdrawable);
					// The parameter index shadows the field, hence the qualified name. initDemo
					// reads the field, so it must be set before that call.
					MainActivity.this.index = index;
					initDemo();
				}
				
			}
		});
		layoutBackground.addView(btn1);
		return layoutBackground;
	}

	/**
	 * Opens a preview on mCameraId as a width by width square and inserts it at child position 0
	 * of mLayoutView, so anything else there draws above it. It then rebuilds the grid, which
	 * resets capture progress. It also clears iscameraBusy, so after a pause or camera switch the
	 * controls respond again even if a shot was under way.
	 */
	private void createCameraPreview() {

		mPreview = new ResizableCameraPreview(this, mCameraId,
				CameraPreview.LayoutMode.NoBlank, false, mPreviewCallback);
		FrameLayout.LayoutParams previewLayoutParams = new FrameLayout.LayoutParams(
				width, width);
		mLayoutView.addView(mPreview, 0, previewLayoutParams);
		initDemo();
		iscameraBusy = false;

	}

	@Override
	protected void onResume() {
		super.onResume();
		createCameraPreview();

	};

	@Override
	protected void onPause() {
		super.onPause();
		// The preview is removed as a surface callback first, so later surface events no longer
		// reach it. mPreview is then nulled, and the countdown's preview comparison and
		// takePhoto's null check depend on that.
		mPreview.getHolder().removeCallback(mPreview);
		mPreview.stop();
		mLayoutView.removeView(mPreview);
		mPreview = null;
	}

	/**
	 * Rebuilds the grid for the current index. It clears layoutDemo, listFrameGrid, listBitmap and
	 * the capture counter, then adds N by N cells. Each cell is a FrameLayout: child 0 is a
	 * SandboxView2 showing the image, and child 1 is a black overlay that dims the cell until it
	 * is captured. The callbacks fetch both by position, so that child order must not change. With
	 * Gravity.CENTER, FrameLayout shifts a centred child by its leftMargin and topMargin, so each
	 * margin is the cell's offset from the square's centre.
	 */
	public void initDemo() {
		int witdhScreen = width;
		layoutDemo.removeAllViews();
		indexCurrentCapture = 0;
		listFrameGrid.clear();
		listBitmap.clear();

		// 1x1
		if (index == 1) {
			// One full-square cell with no offset.
			final FrameLayout layout1 = new FrameLayout(this);
			LayoutParams par1 = new LayoutParams(witdhScreen, witdhScreen);
			par1.topMargin = 0;
			par1.gravity = Gravity.CENTER;
			layout1.setLayoutParams(par1);
			SandboxView2 san1 = new SandboxView2(this, null, 1);
			layout1.addView(san1);
			layoutDemo.addView(layout1);
			listFrameGrid.add(layout1);
			FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen, witdhScreen);
			layoutBackground1.setBackgroundColor(Color.BLACK);
			layoutBackground1.setAlpha((float) 0.6);
			layout1.addView(layoutBackground1);
		}
		// 2x2
		if (index == 2) {
			// Four half-width cells, each offset a quarter width from the centre in both
			// directions. With width 1080, a 540 pixel cell at offset -270 has its left edge at
			// 270 - 270 = 0. They are added top-left, top-right, bottom-right, bottom-left, and
			// shots fill them in that order.
			final FrameLayout layout1 = new FrameLayout(this);
			LayoutParams par1 = new LayoutParams(witdhScreen / 2,witdhScreen / 2);

			par1.topMargin = -witdhScreen / 4;
			par1.gravity = Gravity.CENTER;
			par1.leftMargin = -witdhScreen / 4;
			layout1.setLayoutParams(par1);
			SandboxView2 san1 = new SandboxView2(this, null, 1);
			layout1.addView(san1);
			layoutDemo.addView(layout1);
			listFrameGrid.add(layout1);
			FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 2,
					witdhScreen / 2);
			layoutBackground1.setBackgroundColor(Color.BLACK);
			layoutBackground1.setAlpha((float) 0.6);
			layout1.addView(layoutBackground1);
			final FrameLayout layout2 = new FrameLayout(this);
			LayoutParams par2 = new LayoutParams(witdhScreen / 2, witdhScreen / 2);

			par2.topMargin = -witdhScreen / 4;
			par2.gravity = Gravity.CENTER;
			par2.leftMargin =witdhScreen / 4;
			layout2.setLayoutParams(par2);
			SandboxView2 san2 = new SandboxView2(this, null, 1);
			layout2.addView(san2);
			layoutDemo.addView(layout2);
			listFrameGrid.add(layout2);
			FrameLayout layoutBackground2 = Util.createLayer(this, 0, 0, witdhScreen / 2,
					witdhScreen / 2);
			layoutBackground2.setBackgroundColor(Color.BLACK);
			layoutBackground2.setAlpha((float) 0.6);
			layout2.addView(layoutBackground2);
			final FrameLayout layout3 = new FrameLayout(this);
			LayoutParams par3 = new LayoutParams(witdhScreen / 2, witdhScreen / 2);
			
			par3.topMargin = witdhScreen / 4;
			par3.gravity = Gravity.CENTER;
			par3.leftMargin = witdhScreen / 4;
			layout3.setLayoutParams(par3);
			SandboxView2 san3 = new SandboxView2(this, null, 1);
			layout3.addView(san3);
			layoutDemo.addView(layout3);
			listFrameGrid.add(layout3);
			FrameLayout layoutBackground3 = Util.createLayer(this, 0, 0, witdhScreen / 2,
					witdhScreen / 2);
			layoutBackground3.setBackgroundColor(Color.BLACK);
			layoutBackground3.setAlpha((float) 0.6);
			layout3.addView(layoutBackground3);
			final FrameLayout layout4 = new FrameLayout(this);
			LayoutParams par4 = new LayoutParams(witdhScreen / 2, witdhScreen / 2);
			
			par4.topMargin = witdhScreen / 4;
			par4.gravity = Gravity.CENTER;
			par4.leftMargin = -witdhScreen / 4;
			layout4.setLayoutParams(par4);
			SandboxView2 san4 = new SandboxView2(this, null, 1);
			layout4.addView(san4);
			layoutDemo.addView(layout4);
			listFrameGrid.add(layout4);
			FrameLayout layoutBackground4 = Util.createLayer(this, 0, 0, witdhScreen / 2,
					witdhScreen / 2);
			layoutBackground4.setBackgroundColor(Color.BLACK);
			layoutBackground4.setAlpha((float) 0.6);
			layout4.addView(layoutBackground4);
		}
		// 3x3
		if (index == 3) {

			// Nine third-width cells, offset by -width / 3, 0 or width / 3. They are listed
			// top-left, top-middle, top-right, middle-right, bottom-right, bottom-middle,
			// bottom-left, middle-left, then centre: a clockwise spiral ending in the middle.
			// Shots fill them in that order.
			final FrameLayout layout1 = new FrameLayout(this);
			LayoutParams par1 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par1.topMargin = -witdhScreen / 3;
			par1.gravity = Gravity.CENTER;
			par1.leftMargin = -witdhScreen / 3;
			layout1.setLayoutParams(par1);
			SandboxView2 san1 = new SandboxView2(this, null, 1);
			layout1.addView(san1);
			layoutDemo.addView(layout1);
			listFrameGrid.add(layout1);
			FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground1.setBackgroundColor(Color.BLACK);
			layoutBackground1.setAlpha((float) 0.6);
			layout1.addView(layoutBackground1);
			final FrameLayout layout2 = new FrameLayout(this);
			LayoutParams par2 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par2.topMargin = -witdhScreen / 3;
			par2.gravity = Gravity.CENTER;
			layout2.setLayoutParams(par2);
			SandboxView2 san2 = new SandboxView2(this, null, 1);
			layout2.addView(san2);
			layoutDemo.addView(layout2);
			listFrameGrid.add(layout2);
			FrameLayout layoutBackground2 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground2.setBackgroundColor(Color.BLACK);
			layoutBackground2.setAlpha((float) 0.6);
			layout2.addView(layoutBackground2);
			final FrameLayout layout3 = new FrameLayout(this);
			LayoutParams par3 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par3.topMargin = -witdhScreen / 3;
			par3.gravity = Gravity.CENTER;
			par3.leftMargin = witdhScreen / 3;
			layout3.setLayoutParams(par3);
			SandboxView2 san3 = new SandboxView2(this, null, 1);
			layout3.addView(san3);
			layoutDemo.addView(layout3);
			listFrameGrid.add(layout3);
			FrameLayout layoutBackground3 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground3.setBackgroundColor(Color.BLACK);
			layoutBackground3.setAlpha((float) 0.6);
			layout3.addView(layoutBackground3);
			final FrameLayout layout4 = new FrameLayout(this);
			LayoutParams par4 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			// No topMargin is set for this cell or for the last two, so all three sit on the
			// middle row.
			par4.gravity = Gravity.CENTER;
			par4.leftMargin = witdhScreen / 3;
			layout4.setLayoutParams(par4);
			SandboxView2 san4 = new SandboxView2(this, null, 1);
			layout4.addView(san4);
			layoutDemo.addView(layout4);
			listFrameGrid.add(layout4);
			FrameLayout layoutBackground4 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground4.setBackgroundColor(Color.BLACK);
			layoutBackground4.setAlpha((float) 0.6);
			layout4.addView(layoutBackground4);
			final FrameLayout layout5 = new FrameLayout(this);
			LayoutParams par5 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par5.topMargin = witdhScreen / 3;
			par5.gravity = Gravity.CENTER;
			par5.leftMargin = witdhScreen / 3;
			layout5.setLayoutParams(par5);
			SandboxView2 san5 = new SandboxView2(this, null, 1);
			layout5.addView(san5);
			layoutDemo.addView(layout5);
			listFrameGrid.add(layout5);
			FrameLayout layoutBackground5 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground5.setBackgroundColor(Color.BLACK);
			layoutBackground5.setAlpha((float) 0.6);
			layout5.addView(layoutBackground5);
			final FrameLayout layout6 = new FrameLayout(this);
			LayoutParams par6 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par6.topMargin = witdhScreen / 3;
			par6.gravity = Gravity.CENTER;
			layout6.setLayoutParams(par6);
			SandboxView2 san6 = new SandboxView2(this, null, 1);
			layout6.addView(san6);
			layoutDemo.addView(layout6);
			listFrameGrid.add(layout6);
			FrameLayout layoutBackground6 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground6.setBackgroundColor(Color.BLACK);
			layoutBackground6.setAlpha((float) 0.6);
			layout6.addView(layoutBackground6);
			final FrameLayout layout7 = new FrameLayout(this);
			LayoutParams par7 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par7.topMargin = witdhScreen / 3;
			par7.gravity = Gravity.CENTER;
			par7.leftMargin = -witdhScreen / 3;
			layout7.setLayoutParams(par7);
			SandboxView2 san7 = new SandboxView2(this, null, 1);
			layout7.addView(san7);
			layoutDemo.addView(layout7);
			listFrameGrid.add(layout7);
			FrameLayout layoutBackground7 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground7.setBackgroundColor(Color.BLACK);
			layoutBackground7.setAlpha((float) 0.6);
			layout7.addView(layoutBackground7);
			final FrameLayout layout8 = new FrameLayout(this);
			LayoutParams par8 = new LayoutParams(witdhScreen / 3, witdhScreen / 3);
			
			par8.gravity = Gravity.CENTER;
			par8.leftMargin = -witdhScreen / 3;
			layout8.setLayoutParams(par8);
			SandboxView2 san8 = new SandboxView2(this, null, 1);
			layout8.addView(san8);
			layoutDemo.addView(layout8);
			listFrameGrid.add(layout8);
			FrameLayout layoutBackground8 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground8.setBackgroundColor(Color.BLACK);
			layoutBackground8.setAlpha((float) 0.6);
			layout8.addView(layoutBackground8);

			final FrameLayout layout9 = new FrameLayout(this);
			LayoutParams par9 = new LayoutParams(witdhScreen / 3,witdhScreen / 3);
			
			par9.gravity = Gravity.CENTER;
			layout9.setLayoutParams(par9);
			SandboxView2 san9 = new SandboxView2(this, null, 1);
			layout9.addView(san9);
			layoutDemo.addView(layout9);
			listFrameGrid.add(layout9);
			FrameLayout layoutBackground9 = Util.createLayer(this, 0, 0, witdhScreen / 3,
					witdhScreen / 3);
			layoutBackground9.setBackgroundColor(Color.BLACK);
			layoutBackground9.setAlpha((float) 0.6);
			layout9.addView(layoutBackground9);

		}
		// 4x4, one loop per row
		if (index == 4) {
			// Rows are built top to bottom and each row left to right, so cells fill in reading
			// order. Quarter-width cells start at -3/8 width and step by a quarter. With width
			// 1080 the offsets are -405, -135, 135 and 405, and the centred 270 pixel cell at -405
			// has its left edge at 405 - 405 = 0.
			for (int i = 0; i < 4; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 4, witdhScreen / 4);
				
				par1.topMargin = -witdhScreen * 3 / 8;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 3 / 8 + i * witdhScreen / 4;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 4,
						witdhScreen / 4);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 4; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 4, witdhScreen / 4);
				
				par1.topMargin = -witdhScreen * 1 / 8;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 3 / 8 + i * witdhScreen / 4;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 4,
						witdhScreen / 4);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 4; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 4, witdhScreen / 4);
				
				par1.topMargin = witdhScreen * 1 / 8;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 3 / 8 + i * witdhScreen / 4;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 4,
						witdhScreen / 4);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 4; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 4, witdhScreen / 4);
				
				par1.topMargin = witdhScreen * 3 / 8;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 3 / 8 + i * witdhScreen / 4;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 4,
						witdhScreen / 4);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}

		}
		// 5x5, one loop per row
		if (index == 5) {
			// Fifth-width cells step by width / 5 from -2/5 width. With width 1080 the offsets are
			// -432, -216, 0, 216 and 432, in reading order as for 4x4.
			for (int i = 0; i < 5; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 5, witdhScreen / 5);
				
				par1.topMargin = -witdhScreen * 2 / 5;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 2 / 5 + i * witdhScreen / 5;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 5,
						witdhScreen / 5);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 5; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 5, witdhScreen / 5);
				
				par1.topMargin = -witdhScreen / 5;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 2 / 5 + i * witdhScreen / 5;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 5,
						witdhScreen / 5);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			// No topMargin: this is the centre row.
			for (int i = 0; i < 5; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 5, witdhScreen / 5);
				
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 2 / 5 + i * witdhScreen / 5;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 5,
						witdhScreen / 5);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 5; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 5, witdhScreen / 5);
				
				par1.topMargin = witdhScreen / 5;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 2 / 5 + i * witdhScreen / 5;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 5,
						witdhScreen / 5);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 5; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 5, witdhScreen / 5);
				
				par1.topMargin = witdhScreen * 2 / 5;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 2 / 5 + i * witdhScreen / 5;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 5,
						witdhScreen / 5);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.6);
				layout.addView(layoutBackground1);
			}
		}
		// 6x6, one loop per row
		if (index == 6) {
			// Sixth-width cells step by width / 6 from -5/12 width, and each row adds another
			// width / 6 to the top offset. With width 1080 the offsets are -450, -270, -90, 90,
			// 270 and 450. These overlays use 0.5 alpha instead of 0.6.
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen / 6;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 2 / 6;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 3 / 6;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 4 / 6;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);
				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
			for (int i = 0; i < 6; i++) {
				final FrameLayout layout = new FrameLayout(this);
				LayoutParams par1 = new LayoutParams(witdhScreen / 6, witdhScreen / 6);
				
				par1.topMargin = -witdhScreen * 5 / 12 + witdhScreen * 5 / 6;
				par1.gravity = Gravity.CENTER;
				par1.leftMargin = -witdhScreen * 5 / 12 + i * witdhScreen / 6;
				layout.setLayoutParams(par1);

				SandboxView2 san1 = new SandboxView2(this, null, 1);
				layout.addView(san1);
				layoutDemo.addView(layout);
				listFrameGrid.add(layout);
				FrameLayout layoutBackground1 = Util.createLayer(this, 0, 0, witdhScreen / 6,
						witdhScreen / 6);
				layoutBackground1.setBackgroundColor(Color.BLACK);
				layoutBackground1.setAlpha((float) 0.5);
				layout.addView(layoutBackground1);
			}
		}
	}

	// live preview frames fill every cell not yet captured
	public Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
		// Each frame is converted before any view is touched. The raw preview bytes, in the format
		// the camera reports, are compressed to JPEG at quality 50, decoded to a Bitmap and turned
		// by loadBitmap. Only the view updates are posted with runOnUiThread.
		public void onPreviewFrame(byte[] data, Camera camera) {

			Camera.Parameters parameters = camera.getParameters();
			// These locals hold the preview size and shadow the activity's screen width and height
			// inside this method.
			int width = parameters.getPreviewSize().width;
			int height = parameters.getPreviewSize().height;
			YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(),
					width, height, null);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			yuv.compressToJpeg(new Rect(0, 0, width, height), 50, out);
			byte[] bytes = out.toByteArray();
			final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
			// loadBitmap returns null if rotation runs out of memory.
			final Bitmap bitmap = loadBitmap(bmp);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Bitmap bmpResidFill = null;
					// All cells of a grid share one size, so the frame is scaled once to the first
					// cell's size and that one bitmap goes to each cell. With an empty grid
					// nothing is scaled, and the loop below does not run.
					if (listFrameGrid.size() > 0) {
						bmpResidFill = Utils.resizeFill(bitmap, listFrameGrid.get(0)
								.getWidth(), listFrameGrid.get(0).getHeight());
					}

					// Starting at indexCurrentCapture leaves captured cells showing their still
					// image, while later cells keep following the live preview.
					for (int i = indexCurrentCapture; i < listFrameGrid.size(); i++) {
						SandboxView2 imageView = (SandboxView2) listFrameGrid
								.get(i).getChildAt(0);
						imageView.updateBitmap(bmpResidFill);
					}
				}
			});

		}
	};
	/**
	 * Count of cells already captured, which is also the position of the next one in
	 * listFrameGrid. initDemo and the end of a full grid reset it to 0.
	 */
	int indexCurrentCapture = 0;
	/**
	 * Runs after takePicture with the JPEG bytes. If a cell is left, it scales the rotated shot to
	 * the first cell's size, appends it to listBitmap and shows it in the current cell. It then
	 * drops that cell's dim overlay to alpha 0 and advances indexCurrentCapture.
	 */
	Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, final Camera camera) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			Bitmap bitmap2 = loadBitmap(bitmap);
			if (indexCurrentCapture < listFrameGrid.size()) {
				Bitmap bmpResidFill = Utils.resizeFill(bitmap2, listFrameGrid.get(
						0).getWidth(), listFrameGrid.get(0).getHeight());
				listBitmap.add(bmpResidFill);
				SandboxView2 san = (SandboxView2) listFrameGrid.get(
						indexCurrentCapture).getChildAt(0);
				san.updateBitmap(bmpResidFill);
				listFrameGrid.get(indexCurrentCapture)
						.getChildAt(1).setAlpha((float) 0.0);
				indexCurrentCapture++;
			}
			try {
				// The camera stops its preview after takePicture, so the preview is restarted on
				// the current holder.
				camera.setPreviewDisplay(mPreview.getHolder());
				camera.startPreview();
				// Cleared before the chained takePhoto below, which would otherwise find the flag
				// still set and do nothing.
				iscameraBusy = false;
			} catch (Exception e) {
			}
			// If the grid now has no cells left to fill, the else branch resets capture state and
			// opens the collage screen.
			// Only with a timer set does the next cell's countdown start on its own. With the
			// timer off, each remaining cell waits for another tap on the capture button.
			if (indexCurrentCapture < listFrameGrid.size()) {
				if(indexTime!=0){
					takePhoto();
				}
				
			} else {
				// The Intent carries only the type, index and camera integers; the shots stay in
				// the static listBitmap.
				showLoading = new ProgressDialog(MainActivity.this);
				showLoading.setCancelable(false);
				showLoading.show();
				Intent in = new Intent(MainActivity.this, MainCollageCamera.class);
				in.putExtra("type", 10);
				in.putExtra("index", index);
				in.putExtra("camera", 2);
				startActivity(in);
				// listFrameGrid is emptied, but the cells stay in layoutDemo until initDemo runs
				// again. Until then, preview frames update none of them.
				indexCurrentCapture = 0;
				listFrameGrid.clear();
				iscameraBusy = false;
			}
		}

	};
	boolean iscameraBusy = false;

	/**
	 * Cells of the current grid in capture order, as built by initDemo. Both callbacks address a
	 * cell by its position here.
	 */
	ArrayList<FrameLayout> listFrameGrid = new ArrayList<FrameLayout>();
	/**
	 * Scaled shots in capture order. Being static, it outlives this activity instance; it is
	 * emptied by initDemo and by a style pick.
	 */
	public static ArrayList<Bitmap> listBitmap = new ArrayList<Bitmap>();

	/**
	 * Starts one shot for the cell at indexCurrentCapture. With the timer off it calls takePicture
	 * directly; otherwise it moves the countdown label into that cell and starts IncreProcess. The
	 * capture button calls it, and so does mPictureCallback for the cells that follow.
	 */
	public void takePhoto() {
		// Set first so that repeated taps, the switch button, the timer button and the style
		// buttons are ignored until mPictureCallback or createCameraPreview clears the flag.
		if (!iscameraBusy) {
			iscameraBusy = true;
			// A view can have only one parent, so the countdown label is detached from the
			// previous cell before being added to the current one.
			FrameLayout parent = (FrameLayout) proTextTime.getParent();
			if (parent != null) {
				parent.removeView(proTextTime);
			}
			// Nothing is shot once every cell is filled.
			if(indexCurrentCapture<listFrameGrid.size()){
			if (indexTime == 0) {
				if (mPreview != null && mPreview.mCamera != null) {
					mPreview.mCamera.takePicture(null, null, mPictureCallback);
				}
			} else {
				// Added as the cell's third child, after the image and overlay, so getChildAt(0)
				// and getChildAt(1) in the callbacks still find those two.
				listFrameGrid.get(indexCurrentCapture).addView(proTextTime);
				new IncreProcess(proTextTime, 1000).execute();
			}
			}
		}

	}

	/**
	 * Loaded once in initListGrid and reused by every style button.
	 */
	Animation showAni;

	/**
	 * Builds the single countdown label reused for every shot. It is attached nowhere until
	 * takePhoto puts it in a cell. With width 1080 its text size is 72 sp.
	 */
	public void initLoading() {
		proTextTime = new TextView(this);

		LayoutParams pa2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		proTextTime.setTextColor(Color.WHITE);
		proTextTime.setTextSize(width / 15);
		pa2.gravity = Gravity.CENTER;
		proTextTime.setLayoutParams(pa2);
	}

	/**
	 * Turns a frame or shot for display: 90 degrees, plus 180 more when mCameraId equals
	 * CAMERA_FACING_FRONT, 270 degrees in all. It returns the filtered copy; if building it runs
	 * out of memory, the error is logged and null is returned.
	 */
	public Bitmap loadBitmap(Bitmap bmpSource) {
		Bitmap bitmap = null;
		try {
			Matrix mtx = new Matrix();
			mtx.postRotate(90);
			if (Camera.CameraInfo.CAMERA_FACING_FRONT == mCameraId) {
				mtx.postRotate(180);
			}
			bitmap = Bitmap.createBitmap(bmpSource, 0, 0, bmpSource.getWidth(),
					bmpSource.getHeight(), mtx, true);
		} catch (java.lang.OutOfMemoryError e) {
			Log.w("TAG", "-- OOM Error in setting image");
		}
		return bitmap;

	}

	// counts down once per second, then takes the picture
	public class IncreProcess extends AsyncTask<Void, Integer, Void> {
		TextView pro;
		int time;
		/**
		 * Countdown animation, restarted endlessly while the label shows and cleared once the shot
		 * is taken.
		 */
		Animation firstAnimation;
		// the preview this countdown was started on; a pause replaces it
		ResizableCameraPreview preview = mPreview;

		public IncreProcess(TextView pro, int time) {
			this.pro = pro;
			this.time = time;
			firstAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.countdown);
			firstAnimation.setRepeatCount(Animation.INFINITE);
			firstAnimation.setRepeatMode(Animation.RESTART);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pro.setText("");
			pro.setVisibility(View.VISIBLE);
			pro.setAnimation(firstAnimation);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// If the activity was paused or the camera switched since the countdown began, the
			// steps are ignored and no picture is taken.
			if (preview != mPreview)
				return;
			pro.setText(values[0] + 1 + "");
			if (values[0] == timeCapture[indexTime]) {
				pro.setText("");
				if (mPreview != null && mPreview.mCamera != null) {
					mPreview.mCamera.takePicture(null, null, mPictureCallback);
				}
				pro.setVisibility(View.INVISIBLE);
				pro.clearAnimation();
			}

		}

		@Override
		protected Void doInBackground(Void... params) {

			int i = 0;
			while (i <= timeCapture[indexTime]) {
				try {
					publishProgress(i);
					Thread.sleep(1000);
					i++;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

	}
}
