/*
 * Resizes a single-picture collage bitmap through Utils.resizeFill, using the shared screen width
 * for both size arguments, after filling MainCollage's screen fields from MainCollageCamera when
 * they are zero. A null bitmap is returned as null.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvivo.ls.MainCollage;

import lib.list.Utils;
import lib.san.SandboxView2;

public class FrameTypeOne {
	SandboxView2 san1;

	public static Bitmap prepareImage(Context context, int type, Bitmap resb) {
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}
		if (resb != null) {
			resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen);
		}
		return resb;
	}

}
