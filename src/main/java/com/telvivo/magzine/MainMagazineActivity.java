/*
 * Stacks two full-screen image views in the layout root: the photo underneath and a frame image
 * from the assets on top, stretched with FIT_XY. A tap anywhere starts a gallery pick. The result
 * goes through FrameTypeOneMagazine.prepareImage, and the photo view then shows
 * FrameTypeOneMagazine.bitmap1 if that static is set. onDestroy hands cleanup to
 * FrameTypeOneMagazine.destroy.
 */
package com.telvivo.magzine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblevo.gridcamera.R;

import lib.san.Util;

/**
 * One magazine frame over a photo: a tap picks the photo from the gallery and
 * FrameTypeOneMagazine fits it to the screen.
 */
public class MainMagazineActivity extends Activity {
	/**
	 * Set from the default display in pixels on every onCreate.
	 */
	public static int screenWidth, screenHeight;
	/**
	 * Lets onActivityResult tell this gallery pick apart from other results.
	 */
	private static final int REQUEST_PICK = 1;
	int type, currentIndexFrame;
	ImageView photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Flags and features must be set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_magazine);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// Both extras default to 1 when absent. Together they name the frame asset: type 2 with
		// frame 3 loads 2_icon_ma_background3.png.
		type = getIntent().getIntExtra("type", 1);
		currentIndexFrame = getIntent().getIntExtra("current_index_frame", 1);

		FrameLayout root = (FrameLayout) findViewById(R.id.layout_root);
		root.setBackgroundColor(Color.BLACK);
		// With zero offsets and the screen size, the centred view covers the whole root.
		photo = Util.createImageView(this, 0, 0, screenWidth, screenHeight);
		root.addView(photo);
		ImageView frame = Util.createImageView(this, 0, 0, screenWidth, screenHeight);
		frame.setScaleType(ImageView.ScaleType.FIT_XY);
		// getBitmapFromAsset returns null for an asset it cannot read, which leaves the frame view
		// empty.
		frame.setImageBitmap(Util.getBitmapFromAsset(this, type + "_icon_ma_background" + currentIndexFrame + ".png"));
		// Added after the photo, so the frame draws over it.
		root.addView(frame);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_PICK);
				pick.setType("image/*");
				startActivityForResult(pick, REQUEST_PICK);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or a result without data changes nothing.
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
			FrameTypeOneMagazine.prepareImage(this, currentIndexFrame, 1, data.getData());
			// When bitmap1 is null, the photo view keeps whatever it showed before.
			if (FrameTypeOneMagazine.bitmap1 != null)
				photo.setImageBitmap(FrameTypeOneMagazine.bitmap1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FrameTypeOneMagazine.destroy();
	}
}
