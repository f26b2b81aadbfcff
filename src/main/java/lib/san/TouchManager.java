/*
 * Keeps two parallel arrays indexed by pointer index: each finger's position at the latest update
 * and at the update before. update must see every MotionEvent for the pair to stay in step. The
 * vector helpers read those slots and need every slot they touch to be set, meaning the finger is
 * down.
 */
package lib.san;

import android.view.MotionEvent;

/**
 * Follows up to maxNumberOfTouchPoints fingers: where each is now and where it was at the event
 * before.
 */
public class TouchManager {
	private final Vector2D[] points;
	private final Vector2D[] previousPoints;

	public TouchManager(int maxNumberOfTouchPoints) {
		points = new Vector2D[maxNumberOfTouchPoints];
		previousPoints = new Vector2D[maxNumberOfTouchPoints];
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		// Slot i follows pointer index i, not pointer id.
		for (int i = 0; i < points.length; i++) {
			// ACTION_UP and ACTION_CANCEL clear every slot; ACTION_POINTER_UP clears only the slot
			// of the lifting pointer.
			boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
					|| (action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == i);
			if (i < event.getPointerCount() && !lifted) {
				Vector2D now = new Vector2D(event.getX(i), event.getY(i));
				// A new finger's first sample doubles as its previous one, so its first moveDelta
				// is zero: a finger going down at (5,5) has both slots at (5,5).
				previousPoints[i] = points[i] == null ? now : points[i];
				points[i] = now;
			} else {
				previousPoints[i] = null;
				points[i] = null;
			}
		}
	}

	/**
	 * Counts the set slots, so at most maxNumberOfTouchPoints.
	 */
	public int getPressCount() {
		int count = 0;
		for (Vector2D point : points) {
			if (point != null)
				count++;
		}
		return count;
	}

	public Vector2D getPoint(int index) {
		return points[index];
	}

	public Vector2D getPreviousPoint(int index) {
		return previousPoints[index];
	}

	/**
	 * Current minus previous: a finger moving from (10,10) to (13,14) gives (3,4).
	 */
	public Vector2D moveDelta(int index) {
		return Vector2D.subtract(points[index], previousPoints[index]);
	}

	/**
	 * Points from finger A to finger B: B minus A.
	 */
	public Vector2D getVector(int indexA, int indexB) {
		return Vector2D.subtract(points[indexB], points[indexA]);
	}

	public Vector2D getPreviousVector(int indexA, int indexB) {
		return Vector2D.subtract(previousPoints[indexB], previousPoints[indexA]);
	}
}
