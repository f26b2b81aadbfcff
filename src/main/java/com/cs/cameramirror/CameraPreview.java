package com.cs.cameramirror;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of one camera. The display is set when the surface exists and the preview starts
 * once the surface has its size.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	/** How the preview fills its view. */
	public enum LayoutMode {
		/** The preview covers the whole view with no blank bars; what overflows is cropped. */
		NoBlank
	}

	public Camera mCamera;

	public CameraPreview(Activity activity, int cameraId, LayoutMode mode) {
		super(activity);
		mCamera = Camera.open(cameraId);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mCamera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
	}

	/**
	 * NoBlank: the preview (turned upright) is scaled until it covers the space the parent gives,
	 * so the parent, which clips its children, crops what overflows.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (mCamera != null) {
			Camera.Size size = mCamera.getParameters().getPreviewSize();
			float scale = Math.max((float) width / size.height, (float) height / size.width);
			width = Math.round(size.height * scale);
			height = Math.round(size.width * scale);
		}
		setMeasuredDimension(width, height);
	}

	/** Stops the preview, drops the preview callback and releases the camera. */
	public void stop() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}
}
