/*
 * Resizes one cell of a two-cell collage through Utils.resizeFill. For posID 1 or 2, type 1 passes
 * half the screen width and then the full width, and type 2 passes the reverse. A null bitmap or
 * any other type or posID comes back unchanged, and zero shared screen fields are first filled
 * from MainCollageCamera.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvivo.ls.MainCollage;

import lib.list.Utils;

public class FrameTypeTwo {

	public static Bitmap prepareImage(Context context, int type, int posID, Bitmap resb) {
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}
		if (resb != null) {
			if (type == 1) {
				if (posID == 1 || posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen);
				}
			}
			if (type == 2) {
				if (posID == 1 || posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 2);
				}
			}
		}
		return resb;
	}
}
