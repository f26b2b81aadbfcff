package lib.list;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap fitting for the collage and magazine cells. */
public class Utils {

	/**
	 * Scales the source, aspect kept, until it covers w x h, then crops the centre: the result is
	 * exactly w x h.
	 */
	public static Bitmap resizeFill(Bitmap bitmap, int w, int h) {
		float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		int sw = Math.max(w, Math.round(bitmap.getWidth() * scale));
		int sh = Math.max(h, Math.round(bitmap.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
		return Bitmap.createBitmap(scaled, (sw - w) / 2, (sh - h) / 2, w, h);
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
