/*
 * Resizes a bitmap for one cell of a three-cell collage layout through Utils.resizeFill, choosing
 * the size pair from the layout number type (1 to 14) and the cell number posID (1 to 3). Every
 * size is a fraction of the shared MainCollage.witdhScreen, which is copied from MainCollageCamera
 * first if it is still zero. Several types share one block, and a null bitmap or an unmatched pair
 * is returned as given.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvivo.ls.MainCollage;

import lib.list.Utils;

public class FrameTypeThree {

	public static Bitmap prepareImage(Context context, int type, int posID, Bitmap resb) {

		// Without this copy, a width MainCollage never set would make every size below 0.
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}

		if (resb != null) {
			// With a width of 900, type 14 gives cell 3 the sizes 900 and 300, cell 1 the sizes
			// 300 and 600, and cell 2 the sizes 600 and 600. The int division truncates widths
			// that are not multiples of 3.
			if (type == 14) {
				if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 3);
				} else if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen * 2 / 3);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen * 2 / 3);
				}
			}
			if (type == 10 || type == 11 || type == 12 || type == 13) {
				if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen * 2 / 3);
				} else if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 3);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen);
				}
			}

			if (type == 9) {
				if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 2);
				} else if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 3);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen);
				}
			}

			if (type == 7 || type == 8) {
				if (posID == 1 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 3);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen);
				}
			}

			if (type == 5 || type == 6) {
				if (posID == 1 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 2);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 2);
				}
			}
			if (type == 3 || type == 4) {
				if (posID == 1 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 2);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen);
				}
			}

			// Types 1 and 2 give all three cells the same size: one third of the width on one axis
			// and the full width on the other, swapped between the two types.
			if (type == 1) {
				if (posID == 1 || posID == 2 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen);
				}
			}
			if (type == 2) {
				if (posID == 1 || posID == 2 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 3);
				}
			}
		}
		return resb;
	}
}
