/*
 * Draws one bitmap centred on a movable point at a pinch-controlled scale, and turns touches on
 * itself into drags, pinches or selection taps. Each touch event goes into a TouchManager: one
 * finger shifts the position, and two fingers change the scale by the ratio of finger distances.
 * onDraw rebuilds the matrix from the position and scale on every frame. A tap without movement
 * toggles selection of the parent CustomLayout, resets stroke colours across
 * MainCollage.listLayout and shows or hides the add button. Placeholder icons replace the bitmap
 * when the parent has no stream.
 */
package lib.san;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.telvivo.ls.MainCollage;
import com.oblevo.gridcamera.CustomLayout;
import com.oblevo.gridcamera.MainCollageCamera;
import com.oblevo.gridcamera.R;

public class SandboxView2 extends View implements View.OnTouchListener {
	private Bitmap bitmap;
	private Uri streamBitmap;
	private Matrix transform = new Matrix();
	private TouchManager touchManager = new TouchManager(2);
	/**
	 * The screen point where the bitmap's centre is drawn. It is set to the view's centre on the
	 * first draw.
	 */
	private Vector2D position = new Vector2D();
	private float scale = 1.0f;
	private float angle = 0.0f;
	/**
	 * getWidth and getHeight are zero before layout, so centring waits for the first onDraw.
	 */
	private boolean isInitialized = false;
	/**
	 * Size of the current bitmap, kept in step by the constructor and updateBitmap so that
	 * centring uses the right half-size.
	 */
	private int width = 0, height = 0;
	Paint paint;
	Activity context;
	Paint mShadow;
	Bitmap bitmapEmpty, bitmapClick;

	public SandboxView2(Activity context, Bitmap bitmap, int KEYRETURN) {
		super(context);
		this.KEYRETURN = KEYRETURN;
		this.context = context;
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		setOnTouchListener(this);
		paint = new Paint();
		bitmapEmpty = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_empty);
		bitmapClick = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_taphere);
		// A zero width means MainCollage has not stored a screen size, so it is copied from
		// MainCollageCamera; otherwise the icon below would get a zero size.
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}
		// The tap icon becomes a square one fifth of the screen width, for example 216x216 on a
		// 1080-wide screen.
		bitmapClick = Util
				.getResizedBitmap(bitmapClick,
						(int) (MainCollage.witdhScreen * 0.2),
						(int) (MainCollage.witdhScreen * 0.2));

	}

	public void setStreamBitmap(Uri stream) {
		this.streamBitmap = stream;
	}

	public Uri getStream() {
		return this.streamBitmap;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	/**
	 * Only the bitmap and its size change. Position and scale are kept, so the new image appears
	 * at the same place and zoom.
	 */
	public void updateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		invalidate();
	}

	private Paint createShadow() {
		Paint mShadow = new Paint();
		final float shadowRadius = 10f;
		final float xOffset = 0f;
		final float yOffset = 2f;
		final int color = Color.BLACK;
		mShadow.setShadowLayer(shadowRadius, xOffset, yOffset, color);
		return mShadow;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isInitialized) {

			int w = getWidth();
			int h = getHeight();
			position.set(w / 2, h / 2);
			isInitialized = true;
		}
		// This moves the bitmap's centre to the origin, scales about it, then moves it to
		// position. For a 200x100 bitmap at scale 2 and position (540,960), the corner (0,0) goes
		// to (-100,-50), then (-200,-100), then (340,860).
		transform.reset();
		transform.postTranslate(-width / 2f, -height / 2f);
		transform.postScale(scale, scale);
		transform.postTranslate(position.getX(), position.getY());
		// A recycled bitmap cannot be drawn, so the frame stays empty instead.
		if (!bitmap.isRecycled())
			canvas.drawBitmap(bitmap, transform, paint);
	}

	private static float getDegreesFromRadians(float angle) {
		return (float) (angle * 180.0 / Math.PI);
	}

	private Vector2D vca = null;
	private Vector2D vcb = null;
	private Vector2D vpa = null;
	private Vector2D vpb = null;
	/**
	 * Set on any move or two-finger gesture and cleared on ACTION_DOWN, so an ACTION_UP with it
	 * still false counts as a tap.
	 */
	public boolean flag_move = false;
	int KEYRETURN;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		vca = null;
		vcb = null;
		vpa = null;
		vpb = null;
		try {
			touchManager.update(event);
			if (event.getAction() == MotionEvent.ACTION_MOVE)
				flag_move = true;
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				flag_move = false;

			// A tap without movement toggles the selection of the parent layout
			if (event.getAction() == MotionEvent.ACTION_UP) {

				if (flag_move == false) {

					int i = 0;
					for (i = 0; i < MainCollage.listLayout.size(); i++) {
						MainCollage.listLayout.get(i).updateColorStroke(
								MainCollage.listLayout.get(i).originalColor);
					}
					// The cast requires the parent to be a CustomLayout. Any other parent throws,
					// and the catch below swallows it.
					CustomLayout customLayout = (CustomLayout) this.getParent();
					if (customLayout.isSelect == false) {
						customLayout.updateColorStroke(Color.RED);
						customLayout.isSelect = true;
						MainCollage.addImageButton
								.startAnimation(MainCollage.animation1);
						MainCollage.addImageButton.setVisibility(View.VISIBLE);
						for (i = 0; i < MainCollage.listLayout.size(); i++) {
							if (MainCollage.listLayout.get(i).colorFill != Color.RED) {
								MainCollage.listLayout.get(i).isSelect = false;
							}
						}
						// An empty slot shows the empty icon while selected and the tap-here icon
						// once deselected.
						if (customLayout.getStream() == null) {
							updateBitmap(bitmapEmpty);
						}
					} else {
						customLayout.isSelect = false;
						MainCollage.addImageButton.setVisibility(View.INVISIBLE);
						MainCollage.addImageButton
								.startAnimation(MainCollage.animationAlpha2);

						if (customLayout.getStream() == null) {
							updateBitmap(bitmapClick);
						}
					}

				}

			}

			if (touchManager.getPressCount() == 1) {
				// Move
				vca = touchManager.getPoint(0);
				vpa = touchManager.getPreviousPoint(0);

				// We do not move the bitmap, but we move the origin of the
				// bitmap: the final result looks as if we had moved the bitmap.
				position.add(touchManager.moveDelta(0));
			} else if (touchManager.getPressCount() == 2) {
				vca = touchManager.getPoint(0);
				vpa = touchManager.getPreviousPoint(0);
				vcb = touchManager.getPoint(1);
				vpb = touchManager.getPreviousPoint(1);
				// Touch events for two touch points

				// A vector between the two first touch points, both in the
				// previous time,
				// and currently.
				Vector2D current = touchManager.getVector(0, 1);
				Vector2D previous = touchManager.getPreviousVector(0, 1);

				// Scale the bitmap in relation to the change in distance
				float currentLength = current.getLength();
				float previousLength = previous.getLength();
				// Equal previous points would divide by zero. Otherwise a distance going from 100
				// to 150 multiplies the scale by 1.5.
				if (previousLength != 0) {
					scale *= currentLength / previousLength;
				}

				// This marks a pinch as movement, so lifting the fingers afterwards does not
				// toggle selection.
				flag_move = true;

				// Track the change in angle
				angle -= Vector2D.getSignedAngleBetween(current, previous);
			}

			invalidate();
		} catch (Throwable e) {
		}
		// Returning true consumes the event, so the view keeps receiving the rest of the gesture,
		// even after an exception.
		return true;
	}
}
