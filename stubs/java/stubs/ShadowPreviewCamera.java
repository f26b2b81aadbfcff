/*
 * Stand-in for the phone's camera device (not the app's code). Robolectric's camera hands
 * takePicture an empty picture; this one keeps the last preview frame that a driver feeds it with
 * invokePreviewCallback (what the camera sees) and hands the JPEG callback that frame as JPEG,
 * later on the main looper, as a device does.
 */
package stubs;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowPreviewCamera extends ShadowCamera {
	@RealObject
	private Camera camera;
	private byte[] lastFrame;

	@Override
	public void invokePreviewCallback(byte[] data) {
		lastFrame = data;
		super.invokePreviewCallback(data);
	}

	@Implementation
	@Override
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			final Camera.PictureCallback jpeg) {
		stopPreview();
		Camera.Parameters parameters = camera.getParameters();
		int width = parameters.getPreviewSize().width;
		int height = parameters.getPreviewSize().height;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (lastFrame != null) {
			new YuvImage(lastFrame, parameters.getPreviewFormat(), width, height, null)
					.compressToJpeg(new Rect(0, 0, width, height), 90, out);
		}
		final byte[] picture = out.toByteArray();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (jpeg != null)
					jpeg.onPictureTaken(picture, camera);
			}
		});
	}
}
