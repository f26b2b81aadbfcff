/*
 * Keeps one decoded image in a static field for later use. prepareImage reads the screen size from
 * MainMagazineActivity and decodes the Uri's content into bitmap1 when pic is 1. For indexFrame 1
 * or above, it then resizes the image to the screen size with Utils.resizeFill. destroy recycles
 * the bitmap and clears the field.
 */
package com.telvivo.magzine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import lib.list.Utils;

public class FrameTypeOneMagazine {

	public static void destroy() {
		if (bitmap1 != null)
			bitmap1.recycle();

		bitmap1 = null;
	}

	public static int screenWidth;

	public static int screenHeight;
	public static Bitmap bitmap1;

	public static void prepareImage(Context context, int indexFrame, int pic,
			Uri stream) {
		screenWidth = MainMagazineActivity.screenWidth;
		screenHeight = MainMagazineActivity.screenHeight;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			InputStream ist = context.getContentResolver().openInputStream(stream);
			// Only pic 1 decodes; any other value leaves bitmap1 as it was, and the resize below
			// can still act on it.
			if (pic == 1)
				bitmap1 = BitmapFactory.decodeStream(ist, null, options);
			ist.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A stream that is not a decodable image leaves bitmap1 null, and the method stops before
		// resizing.
		if (bitmap1 == null && pic == 1)
			return;
	
		// indexFrame 0 keeps the image at its decoded size.
		if (indexFrame >= 1) {
			bitmap1 = Utils.resizeFill(bitmap1, screenWidth, screenHeight);
		}
	}

}
