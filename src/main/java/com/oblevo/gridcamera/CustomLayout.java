/*
 * Builds a closed Path once in the constructor from the given points, then strokes or fills it on
 * every draw. Padding on each side is set as a fraction of a base padding. updateColorStroke
 * changes the colour and updateFill changes the style, and each forces a redraw;
 * updateOriginalColor only stores the colour to return to. A Uri can be attached with updateUri
 * and read back with getStream. isSelect and indexLayout are public so other classes can read and
 * set them.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.net.Uri;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A FrameLayout that draws the closed polygon listPoint in colorFill. originalColor is the colour
 * restored when selection is cleared.
 */
public class CustomLayout extends FrameLayout {
	Paint paint;
	Path path;
	Region region;

	/**
	 * Padding ratios for each side, multiplied by the base padding passed to the constructor.
	 */
	public float l, t, r, b;

	public int originalColor;

	Uri stream;

	int stoke = 0;

	public int colorFill;

	public boolean isSelect = false;
	public int indexLayout;
	List<Point> listPoint;

	/**
	 * listPoint must hold at least one point, since get(0) starts the path; the points are in this
	 * view's own pixel coordinates. This form always draws an outline of width w.
	 */
	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int w, float ratioPadL, float ratioPadT, float ratioPadR,
			float ratioPadB, int indexLayout, int currentPading) {
		super(context);
		this.setBackgroundColor(Color.TRANSPARENT);

		this.listPoint = listPoint;
		this.originalColor = colorFill;
		this.colorFill = colorFill;

		paint = new Paint();

		l = ratioPadL;
		t = ratioPadT;
		r = ratioPadR;
		b = ratioPadB;
		this.indexLayout = indexLayout;
		paint.setStrokeWidth(w);
		paint.setStyle(Paint.Style.STROKE);
		path = new Path();
		this.setLayerType(FrameLayout.LAYER_TYPE_SOFTWARE, null);
		// The path is built only here, so later changes to listPoint do not reshape what is drawn.
		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
		}
		path.close();

		// Each side's padding is the base times its ratio, truncated: a base of 30 with a ratio of
		// 0.25 gives 7 pixels.
		this.setPadding((int) (currentPading * l), (int) (currentPading * t),
				(int) (currentPading * r), (int) (currentPading * b));

	}

	/**
	 * Same as the first constructor, except that stroke chooses between an outline (true) and a
	 * filled polygon (false).
	 */
	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int w, float ratioPadL, float ratioPadT, float ratioPadR,
			float ratioPadB, int indexLayout, int currentPading, boolean stroke) {
		super(context);
		this.setBackgroundColor(Color.TRANSPARENT);

		this.listPoint = listPoint;
		this.originalColor = colorFill;
		this.colorFill = colorFill;

		paint = new Paint();

		l = ratioPadL;
		t = ratioPadT;
		r = ratioPadR;
		b = ratioPadB;
		this.indexLayout = indexLayout;
		paint.setStrokeWidth(w);

		if (!stroke)
			paint.setStyle(Paint.Style.FILL);
		else
			paint.setStyle(Paint.Style.STROKE);

		path = new Path();
		this.setLayerType(FrameLayout.LAYER_TYPE_SOFTWARE, null);
		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
		}
		path.close();
		this.setPadding((int) (currentPading * l), (int) (currentPading * t),
				(int) (currentPading * r), (int) (currentPading * b));
	}

	public void updateUri(Uri stream) {
		this.stream = stream;
	}

	public Uri getStream() {
		return stream;
	}

	public void updateFill(boolean fill) {
		if (fill)
			paint.setStyle(Paint.Style.FILL);
		else
			paint.setStyle(Paint.Style.STROKE);
		invalidate();
	}

	public void updateColorStroke(int color) {
		// Only colorFill is drawn, so this is the call that changes what appears; originalColor
		// stays as the colour to restore.
		colorFill = color;
		invalidate();
	}

	public void updateOriginalColor(int color) {
		// Changes only the stored restore colour; the drawn colour stays the same until
		// updateColorStroke is called.
		originalColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (paint != null) {
			// The colour is read on every draw, so updateColorStroke shows after its invalidate.
			paint.setColor(colorFill);
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
			canvas.drawPath(path, paint);
			canvas.clipPath(path);
			canvas.restore();
		}
	}

}
