/*
 * Resizes a bitmap for one cell of a four-cell collage layout through Utils.resizeFill. The layout
 * number type (1 to 12 here) selects a block, and posID (1 to 4) selects the cell within it. Both
 * size arguments are fractions of the shared MainCollage.witdhScreen, which is first filled from
 * MainCollageCamera while it is still zero. Null input, or a type and posID pair with no branch,
 * comes back unchanged.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvivo.ls.MainCollage;

import lib.list.Utils;

public class FrameTypeFour {

	public static Bitmap prepareImage(Context context, int type, int posID, Bitmap resb) {

		// Zero means MainCollage stored no screen width, and copying the camera screen's values
		// keeps every size below from collapsing to 0.
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}

		if (resb != null) {
			if (type == 12) {
				if (posID == 2 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 2);
				} else if (posID == 1 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen);
				}
			}
			if (type == 10 || type == 11) {
				if (posID == 2) {
					// Multiplying before dividing keeps more precision in int arithmetic. For a
					// width of 1001, 1001 * 2 / 3 gives 667, while 1001 / 3 * 2 would give 666.
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen * 2 / 3);
				} else if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen / 3);
				} else if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen * 2 / 3);
				} else if (posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 3);
				}
			}

			if (type == 8 || type == 9) {
				if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen * 2 / 3);
				} else if (posID == 2 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 3);
				} else if (posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 3);
				}
			}

			if (type == 6 || type == 7) {
				if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 2);
				} else if (posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 2);
				}
			}
			if (type == 4 || type == 5) {
				if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen);
				} else if (posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 3);
				}
			}

			// Types 1 to 3 use one size for all four cells. For example, type 3 gives 540 and 540
			// for every cell when the width is 1080.
			if (type == 3) {
				if (posID == 1 || posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 2);
				}
			}
			if (type == 2) {
				if (posID == 1 || posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 4);
				}
			}
			if (type == 1) {
				if (posID == 1 || posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen);
				}
			}
		}
		return resb;
	}
}
