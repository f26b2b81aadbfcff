package com.oblevo.gridcamera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The phone's part in the tests: the menu's taps, the cameras, the surface, the gallery. */
public class Phone {

	/** Opens the screen behind the menu button at position (as the user taps it). */
	public static <T extends Activity> T fromMenu(int button, Class<T> screen) {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	public static void registerCameras() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(1, front);
	}

	/** Plays the first surface callbacks of the surface view found under root. */
	public static SurfaceView startSurface(View root) {
		SurfaceView view = find(root, SurfaceView.class);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
		}
		return view;
	}

	/** One camera frame in NV21 of a single colour (luma y, chroma u and v). */
	public static byte[] nv21(int width, int height, int y, int u, int v) {
		byte[] frame = new byte[width * height * 3 / 2];
		for (int i = 0; i < width * height; i++)
			frame[i] = (byte) y;
		for (int i = width * height; i < frame.length; i += 2) {
			frame[i] = (byte) v;
			frame[i + 1] = (byte) u;
		}
		return frame;
	}

	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds; background tasks run in real time. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** A PNG of one colour in a file, as the gallery would hand it back. */
	public static Uri picture(File folder, String name, int width, int height, int colour) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		File file = new File(folder, name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}

	/** The gallery answers the activity's ACTION_PICK with the given picture. */
	public static void pick(Activity activity, Uri picture) {
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertTrue(Intent.ACTION_PICK.equals(request.getAction()));
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
	}
}
