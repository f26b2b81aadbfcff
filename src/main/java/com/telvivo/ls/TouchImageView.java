package com.telvivo.ls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * An ImageView zoomed by pinch between MIN_ZOOM and MAX_ZOOM and panned within bounds derived from
 * the display size.
 */
public class TouchImageView extends ImageView {
	private static float MIN_ZOOM = 1f, MAX_ZOOM = 5f;
	private float scaleFactor = 1.f;
	private ScaleGestureDetector detector;

	private static int NONE = 0, DRAG = 1, ZOOM = 2;
	private int mode;

	private float startX = 0f, startY = 0f, translateX = 0f, translateY = 0f,
			previousTranslateX = 0f, previousTranslateY = 0f;
	private boolean dragged;

	private float displayWidth, displayHeight;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		detector = new ScaleGestureDetector(getContext(), new ScaleListener());

		// We are going to determine the display specs so we know the maximum
		// size in which the image has to be drawn
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// We inform the object with touch-events which occur on the imageview
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Remember where we started
			mode = DRAG;
			// The start point subtracts the last committed offset so a new drag continues from it.
			// With previousTranslateX -50 and a touch at 200, startX is 250; moving to 180 gives
			// translateX -70.
			startX = event.getX() - previousTranslateX;
			startY = event.getY() - previousTranslateY;
			break;

		case MotionEvent.ACTION_MOVE:
			// Calculate the distance for translation
			translateX = event.getX() - startX;
			translateY = event.getY() - startY;

			double distance = Math.sqrt(Math.pow(event.getX()
					- (startX + previousTranslateX), 2)
					+ Math.pow(event.getY() - (startY + previousTranslateY), 2));

			if (distance > 0) {
				dragged = true;
			}

			break;

		case MotionEvent.ACTION_UP:
			mode = NONE;
			dragged = false;

			// The offset is committed only when a finger lifts; during a move only translateX and
			// translateY change.
			previousTranslateX = translateX;
			previousTranslateY = translateY;

			break;

		case MotionEvent.ACTION_POINTER_UP:
			mode = DRAG;

			previousTranslateX = translateX;
			previousTranslateY = translateY;

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mode = ZOOM;

			break;
		}

		// The detector sees every event, including those that set the mode above, so its scale and
		// focus follow the whole gesture.
		detector.onTouchEvent(event);

		// Redraw the canvas
		if ((mode == DRAG && scaleFactor != 1f && dragged)
				|| mode == ZOOM) {
			// At scale 1 a drag does not redraw; the bounds in onDraw would clamp any offset to 0
			// at that scale anyway.
			invalidate();
		}

		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// We are going to scale the x and y co-ordinates by the same amount
		canvas.scale(scaleFactor, scaleFactor, detector.getFocusX(),
				detector.getFocusY());

		// If translateX times -1 is lesser than zero, let's set it to zero. This
		// takes care of the left bound
		if ((translateX * -1) < 0) {
			translateX = 0;
		}

		// This is where we take care of the right bound. We compare translateX
		// times -1 to (scaleFactor - 1) * displayWidth. If translateX is
		// greater than that value, then we know that we've gone over the bound.
		// So we set the value of translateX to (1 - scaleFactor) times the
		// display width. Notice that the terms are interchanged; it's the same
		// as doing -1 * (scaleFactor - 1) * displayWidth
		else if ((translateX * -1) > (scaleFactor - 1) * displayWidth) {
			// At scale 2 on a 1080 px wide display, translateX cannot go below -1080.
			translateX = (1 - scaleFactor) * displayWidth;
		}

		if (translateY * -1 < 0) {
			translateY = 0;
		} else if ((translateY * -1) > (scaleFactor - 1) * displayHeight) {
			translateY = (1 - scaleFactor) * displayHeight;
		}

		// We need to divide by the scale factor here, otherwise we end up with
		// excessive panning based on our current zoom level. Because the canvas
		// has been scaled by scaleFactor, everything drawn at that point also
		// gets scaled. The greater our zoom factor, the more we've scaled, and
		// the more we need to reduce the panning so that the panning amount
		// matches the scaled scale factor.
		canvas.translate(translateX / scaleFactor, translateY / scaleFactor);

	}

	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scaleFactor *= detector.getScaleFactor();
			// The accumulated factor is kept within 1x to 5x whatever the pinch reports.
			scaleFactor = Math.max(MIN_ZOOM, Math.min(scaleFactor, MAX_ZOOM));
			return true;
		}
	}
}
