package com.cs.cameramirror;

import android.app.Activity;
import android.hardware.Camera;

/** A CameraPreview whose every preview frame goes to the given callback. */
public class ResizableCameraPreview extends CameraPreview {

	public ResizableCameraPreview(Activity activity, int cameraId, LayoutMode mode,
			boolean addReversedSizes, Camera.PreviewCallback previewCallback) {
		super(activity, cameraId, mode);
		mCamera.setPreviewCallback(previewCallback);
	}
}
