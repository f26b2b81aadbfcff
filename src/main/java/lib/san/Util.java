package lib.san;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * View and bitmap helpers. A view made here is w x h and centred in its FrameLayout parent; x and
 * y shift it from the centre through its left and top margins.
 */
public class Util {

	private static FrameLayout.LayoutParams centred(int x, int y, int w, int h) {
		FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(w, h);
		pa.gravity = Gravity.CENTER;
		pa.leftMargin = x;
		pa.topMargin = y;
		return pa;
	}

	public static FrameLayout createLayer(Context context, int x, int y, int w, int h) {
		FrameLayout layer = new FrameLayout(context);
		layer.setLayoutParams(centred(x, y, w, h));
		return layer;
	}

	public static ImageView createImageView(Context context, int x, int y, int w, int h) {
		ImageView image = new ImageView(context);
		image.setLayoutParams(centred(x, y, w, h));
		return image;
	}

	public static Button createImageViewButton(Context context, int x, int y, int w, int h) {
		Button button = new Button(context);
		button.setLayoutParams(centred(x, y, w, h));
		return button;
	}

	/** Decodes an image from the app's assets; null when it cannot be read. */
	public static Bitmap getBitmapFromAsset(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	/** The view as it is drawn now, in a bitmap of its size. */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The outline of a circle of radius r around (cx, cy), one point per degree. */
	public static List<Point> getListCircle(int cx, int cy, int r) {
		List<Point> list = new ArrayList<Point>();
		for (int i = 0; i < 360; i++) {
			double a = Math.toRadians(i);
			list.add(new Point(cx + (int) Math.round(r * Math.cos(a)), cy + (int) Math.round(r * Math.sin(a))));
		}
		return list;
	}
}
