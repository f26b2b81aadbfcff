/*
 * Draws a closed polygon, built once in the constructor from a list of points, as the outline or
 * filled shape of a transparent FrameLayout, and insets its children with padding scaled from four
 * side factors. The paint style is chosen at construction and can be switched by updateFill. The
 * draw colour is read from colorFill on each onDraw, so the update methods only change fields and
 * call invalidate. The view also carries an index and a Uri for its callers.
 */
package com.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout {
	Paint paint;

	/**
	 * Set to the constructor colour and changed only by updateOriginalColor; onDraw does not read
	 * it.
	 */
	public int originalColor; 
	int stoke = 0;
	public boolean isSelect= false;
	public int  colorFill;

	/**
	 * Per-side padding factors, multiplied by the constructor's pad value to give the padding in
	 * pixels.
	 */
	public float l, t, r, b;

	// index in layout
	public int indexLayout = 0;

	Uri stream;

	public void updateUri(Uri stream) {
		this.stream = stream;
	}

	public Uri getStream() {
		return stream;
	} 

	/**
	 * Switches between a filled and an outlined polygon; invalidate makes the change show on the
	 * next draw.
	 */
	public void updateFill(boolean fill) {
		if (fill) {
			paint.setStyle(Style.FILL);
		} else {
			paint.setStyle(Style.STROKE);
		}

		invalidate();
	}

	public void updateColorStroke(int color) {
		colorFill = color;
		invalidate();
	}

	public void updateOriginalColor(int color) {
		originalColor = color;
		invalidate();
	}

	Path path;
	List<Point> listPoint;

	/**
	 * listPoint must hold at least one point, because get(0) throws on an empty list. The points
	 * are joined in list order and closed back to the first. Padding is the multiplier times each
	 * factor, cut to int, so currenPadLine 2 and padingLeft 1.5 give a left padding of 3.
	 */
	@SuppressLint("NewApi")
	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int w, float padingLeft, float padingTop, float padingRight,
			float padingBottom, int index, int currenPadLine) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		this.listPoint = listPoint;
		this.originalColor = colorFill;
		this.colorFill = colorFill;
		paint = new Paint(); 
		l = padingLeft;
		t = padingTop;
		r = padingRight;
		b = padingBottom;
		indexLayout = index;
		paint.setStrokeWidth(w);
		paint.setStyle(Style.STROKE);

		path = new Path();

		// Software rendering, since clipPath is not supported under hardware acceleration on older
		// API levels.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);

		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
		}

		path.close();
		setPadding((int) (currenPadLine * l), (int) (currenPadLine * t),
				(int) (currenPadLine * r), (int) (currenPadLine * b));
	}

	/**
	 * Same as the other constructor, except that the style comes from isFillBg: false gives FILL
	 * and true gives STROKE.
	 */
	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int w, float l, float t, float r, float b, int index, int padLineCut,
			boolean isFillBg) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);		
		
		this.listPoint = listPoint;
		this.originalColor = colorFill;
		this.colorFill = colorFill;
		paint = new Paint();
		this.l = l;
		this.t = t;
		this.r = r;
		this.b = b;
		indexLayout = index;
		paint.setStrokeWidth(w);
		if (!isFillBg)
			paint.setStyle(Style.FILL);
		else {
			paint.setStyle(Style.STROKE);
		}

		path = new Path();

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);

		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
		}

		path.close();
		setPadding((int) (padLineCut * this.l), (int) (padLineCut * this.t),
				(int) (padLineCut * this.r), (int) (padLineCut * this.b));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint != null) {
			// Color is set on every draw, so updateColorStroke takes effect on the next
			// invalidate.
			paint.setColor(colorFill);
			// The canvas is restored right after the clip, so the clip does not carry over to
			// child drawing.
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
			canvas.drawPath(path, paint);
			canvas.clipPath(path);
			canvas.restore();
		}
	}

	Region region;
}
