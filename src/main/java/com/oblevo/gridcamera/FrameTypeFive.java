/*
 * Resizes a bitmap for one cell of a five-cell collage layout through Utils.resizeFill, with both
 * size arguments taken as fractions of the shared MainCollage.witdhScreen. The caller passes the
 * layout number in type (1 to 11 here) and the cell number in posID (1 to 5), and each type block
 * picks the pair of sizes for that cell. Before any sizing, the shared screen fields are filled
 * from MainCollageCamera when MainCollage has not set them, so the method works whichever screen
 * stored its size first.
 */
package com.oblevo.gridcamera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvivo.ls.MainCollage;

import lib.list.Utils;

public class FrameTypeFive {

	public static Bitmap prepareImage(Context context, int type, int posID,
			Bitmap resb) {
		// A zero width means MainCollage has not stored its size yet, and without this copy every
		// size computed below would be 0. The height is copied too, although only the width is
		// read here.
		if (MainCollage.witdhScreen == 0) {
			MainCollage.witdhScreen = MainCollageCamera.witdhScreen;
			MainCollage.heightScreen = MainCollageCamera.heightScreen;
		}

		// A null bitmap is returned as null. The type checks are separate ifs rather than else-if,
		// but their type values never overlap, so at most one resize runs. A type or posID with no
		// branch returns the input unchanged.
		if (resb != null) {
			if (type == 11) {
				if (posID == 1 || posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen / 2);
				} else if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 3 / 4, MainCollage.witdhScreen * 3 / 4);
				} else if (posID == 4 || posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 3 / 8, MainCollage.witdhScreen / 4);
				}
			}
			if (type == 9 || type == 10) {
				if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen / 4);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen / 2);
				} else if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen / 4);
				} else if (posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 3 / 4, MainCollage.witdhScreen / 4);
				} else if (posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 3 / 4, MainCollage.witdhScreen * 3 / 4);
				}
			}

			if (type == 7 || type == 8) {
				if (posID == 1 || posID == 2 || posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 3);
				} else if (posID == 4 || posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 2);
				}
			}

			if (type == 5 || type == 6) {
				if (posID == 1) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen / 4);
				} else if (posID == 2) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 4);
				} else if (posID == 3) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 2);
				} else if (posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 3, MainCollage.witdhScreen / 4);
				} else if (posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen * 2 / 3, MainCollage.witdhScreen / 4);
				}
			}
			if (type == 3 || type == 4) {
				if (posID == 1 || posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen / 4);
				} else if (posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 2, MainCollage.witdhScreen);
				}
			}
			if (type == 1 || type == 2) {
				if (posID == 1 || posID == 2 || posID == 3 || posID == 4) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen / 4, MainCollage.witdhScreen / 2);
				} else if (posID == 5) {
					resb = Utils.resizeFill(resb, MainCollage.witdhScreen, MainCollage.witdhScreen / 2);
				}
			}
		}
		return resb;
	}
}
