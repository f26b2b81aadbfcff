/*
 * Draws one bitmap centred on a movable point at an adjustable scale: a one-finger drag moves it
 * and a two-finger pinch resizes it, with touches read through a two-pointer TouchManager. A tap
 * is a release within 5 pixels of the press with no pinch, and it toggles selection of the parent
 * CustomLayout. On a tap, every layout in MainCollage.listLayout gets its original colour back.
 * The tapped one then turns red and the add-image button appears, or a second tap hides the button
 * again. When the parent has no Uri, the cell swaps in an empty or tap-here placeholder. The
 * selection state and the button are shared statics in MainCollage.
 */
package com.telvivo.ls;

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
import android.view.View.OnTouchListener;

import com.oblevo.gridcamera.R;
import com.lib.CustomLayout;

import lib.san.TouchManager;
import lib.san.Util;
import lib.san.Vector2D;

public class SandboxView2 extends View implements OnTouchListener {

	/**
	 * Rebuilt from position and scale on every draw rather than updated step by step.
	 */
	private Matrix transform = new Matrix();

	private Bitmap bitmap;

	private TouchManager touchManager = new TouchManager(2);

	/**
	 * Where the bitmap's centre sits, in view pixels; set to the view centre on the first draw.
	 */
	private Vector2D position = new Vector2D();

	private float scale = 1;

	private float angle = 0;

	private boolean isInitialized = false;

	/**
	 * Bitmap size, used to move the bitmap's centre to the origin before scaling.
	 */
	private int width = 0, height = 0;

	private Vector2D vca = null;
	private Vector2D vcb = null;
	private Vector2D vpa = null;
	private Vector2D vpb = null;

	Activity context;
	float x1=0, y1=0;
	
	float x2=0, y2=0;
	
	/**
	 * Set once a gesture counts as a move or a pinch, so its release is not treated as a tap.
	 */
	public boolean flag_move=false;

	Paint paint;
	int KEYRETURN;

	public SandboxView2(Activity context, final Bitmap bitmap, int KEYRETURN) {

		super(context);
		this.KEYRETURN=KEYRETURN;
		this.context = context;
		this.bitmap = bitmap;
		// MainActivity's cells start with no bitmap and get one from the first preview frame.
		this.width = bitmap == null ? 0 : bitmap.getWidth();
		this.height = bitmap == null ? 0 : bitmap.getHeight();
		setOnTouchListener(this);
		
		paint = new Paint();
		bitmapEmpty = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_empty);

		bitmapClick = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_taphere);

		// The tap-here placeholder is scaled to a square 20% of the screen width, which is 216
		// pixels on a 1080-wide screen.
		bitmapClick = Util.getResizedBitmap(bitmapClick,
				(int) (MainCollage.witdhScreen * 0.2),
				(int) (MainCollage.witdhScreen * 0.2));

	}

	private Uri streamBitmap;

	public void setStreamBitmap(Uri stream) {
		streamBitmap = stream;
	}

	public Uri getStream() {
		return streamBitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The bitmap must not be null. Position and scale are kept, so the new image appears centred
	 * where the old one's centre was.
	 */
	public void updateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		invalidate();
	}

	Paint mShadow;

	private Paint createShadow() {
		Paint paint = new Paint();
		float radius = 10;
		float xOffset = 0;
		float yOffset = 2;
		int color = Color.BLACK;
		paint.setShadowLayer(radius, xOffset, yOffset, color);
		return paint;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The view size is not known in the constructor, so centring happens on the first draw.
		if (!this.isInitialized) {
			int w = this.getWidth();
			int h = this.getHeight();

			this.position.set(w / 2, h / 2);
			this.isInitialized = true;
		}

		this.transform.reset();
		
		
		// The bitmap's centre moves to the origin, then it is scaled, then moved to position. For
		// example, a 200x100 bitmap at scale 2 and position (300, 400) covers x 100 to 500 and y
		// 300 to 500.
		this.transform.postTranslate(-this.width / 2.0f, -this.height / 2.0f);
		
		this.transform.postScale(this.scale, this.scale);
		
		this.transform.postTranslate(this.position.getX(), this.position.getY());
		
		// Skips a recycled bitmap, since drawing a recycled bitmap throws.
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(this.bitmap, transform, paint);

		}
		
	}

	private static float getDegreesFromRadians(float angle) {
		return (float) (angle * 180.0 / Math.PI);
	}

	Bitmap bitmapEmpty;
	Bitmap bitmapClick;
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The point vectors describe only the current event, so they are cleared first.
		this.vca = null;
		this.vcb = null;
		this.vpa = null;
		this.vpb = null;
		try {
			this.touchManager.update(event);

			if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			// The press point is kept for the tap test on release, and each new gesture starts as
			// not moved.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				x1 =event.getX(0);
				y1 =event.getY(0);
				flag_move=false;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// A pinch has already set flag_move, so only a single-finger release is measured.
				// The distance must be under 5 pixels: a press at (100,100) and a release at
				// (103,104) are exactly 5 apart, so that counts as a move.
				if(!flag_move){
				x2 =event.getX(0);
				y2 =event.getY(0);
				float temp1 = (x2 - x1) * (x2 - x1);
				float temp2 = (y2 - y1) * (y2 - y1);

				// distance between the down and up points
				float d = (float) Math.sqrt(temp1 + temp2);
				if (d < 5) {
					flag_move=false;
				} else {
					flag_move=true;
				}
				}
				
						
				if(!flag_move){
					
				// Every layout goes back to its original colour before the tapped one is handled,
				// so any earlier red highlight is cleared.
				for (int i = 0; i < MainCollage.listLayout.size(); i++) {
					MainCollage.listLayout.get(i).updateColorStroke(MainCollage.listLayout.get(i).originalColor);
				}
				
				// The parent must be a CustomLayout; otherwise the cast throws and the catch below
				// swallows the error.
				CustomLayout layer = (CustomLayout)this.getParent();
				if (!layer.isSelect) {
					layer.updateColorStroke(Color.RED);
					layer.isSelect = true;
					MainCollage.addImageButton.startAnimation(MainCollage.animation1);
					MainCollage.addImageButton.setVisibility(View.VISIBLE);
					// After the reset, any layout whose colour is not red loses its selection
					// flag, leaving this one as the selected layout.
					for (int i = 0; i < MainCollage.listLayout.size(); i++) {
						if (MainCollage.listLayout.get(i).colorFill != Color.RED)
							MainCollage.listLayout.get(i).isSelect = false;
					}
					
				// With no image Uri on the parent, the cell shows the empty placeholder while
				// selected and the tap-here placeholder when not.
				if(layer.getStream() == null){
					updateBitmap(bitmapEmpty);
				}
				} else {
					layer.isSelect = false;
					MainCollage.addImageButton.setVisibility(View.INVISIBLE);
					 MainCollage.addImageButton.startAnimation(MainCollage.animationAlpha2);
					if(layer.getStream() == null){
						updateBitmap(bitmapClick);
					}
				}
				}

			}
			// Single touch
			if (this.touchManager.getPressCount() == 1) {
				this.vca = this.touchManager.getPoint(0);
				this.vpa = this.touchManager.getPreviousPoint(0);
				// One finger drags the bitmap by the pointer's movement since the last event,
				// including the few pixels of a tap.
				this.position.add(this.touchManager.moveDelta(0));
			}
			// Double touch
			else if (this.touchManager.getPressCount() == 2) {
				this.vca = this.touchManager.getPoint(0);
				this.vpa = this.touchManager.getPreviousPoint(0);
				this.vcb = this.touchManager.getPoint(1);
				this.vpb = this.touchManager.getPreviousPoint(1);

				Vector2D current = this.touchManager.getVector(0, 1);
				Vector2D previous = this.touchManager.getPreviousVector(0, 1);

				// Calculate how much the fingers have moved apart
				float currentDistance = current.getLength();
				float previousDistance = previous.getLength();
				// The scale grows by the ratio of finger spacing: fingers moving from 100 to 150
				// pixels apart multiply it by 1.5. A zero previous spacing is skipped to avoid
				// dividing by zero.
				if (previousDistance != 0)
					this.scale *= (currentDistance / previousDistance);
				flag_move=true;
				this.angle -= Vector2D.getSignedAngleBetween(current, previous);
			}

			this.invalidate();

		} catch (Throwable t) {
		}

		// Consuming every event keeps the rest of the gesture coming to this listener; any error
		// caught above is dropped silently.
		return true;
	}
}
