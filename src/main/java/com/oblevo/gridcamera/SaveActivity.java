package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;

import com.telvivo.ls.TouchImageView;

/** Shows the picture just saved (path in "linksave"), pinch to zoom and drag to pan. */
public class SaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_save);
		TouchImageView image = (TouchImageView) findViewById(R.id.image_save);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("linksave")));
	}
}
