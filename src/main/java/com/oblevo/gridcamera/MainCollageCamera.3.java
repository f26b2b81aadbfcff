package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lib.list.Utils;
import lib.san.Util;

public class MainCollageCamera extends Activity{
	/**
	 * Side of the square collage in pixels. Every cell size and margin in initLayoutFive is a
	 * fraction of it, so it must be set before that method runs; at 0 every cell has zero size.
	 * Each product is taken before dividing, so witdhScreen*2/3 with 1001 gives 667 rather than
	 * 666. Thirds do not divide evenly: with 1000, three rows of 1000/3 = 333 cover only 999
	 * pixels.
	 */
	public static int witdhScreen;
	
	/**
	 * The five current cells. They outlive a template change: initLayoutFive reads each old cell's
	 * photo stream and color before replacing it with a new cell. They are null before the first
	 * build.
	 */
	CustomLayout layout1;
	CustomLayout layout2;
	CustomLayout layout3;
	CustomLayout layout4;
	CustomLayout layout5;
	
	/**
	 * Reads the image at namefile, redraws it through mtx and passes the result to
	 * Utils.RotateBitmap with 90. It returns null when reading throws IOException or memory runs
	 * out, after logging under the tag "TAG", so callers must check for null.
	 */
	public Bitmap loadBitmap(String namefile) {
        try{
            File f = new File(namefile);
            ExifInterface exif = new ExifInterface(f.getPath());
            Matrix mtx = new Matrix();
            mtx.postRotate(90);
            mtx.setScale(-1, 1);
            
            Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(f), null, null);

            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mtx, true);
            return Utils.RotateBitmap(bmp,90) ;
        } catch (IOException e) {
            Log.w("TAG", "-- Error in setting image");
        } catch(OutOfMemoryError oom) {
            Log.w("TAG", "-- OOM Error in setting image");
        }
        return null;
    }
	/**
	 * Static and shared. It is refilled in cell order on every build, so position i holds cell
	 * i+1.
	 */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();
	/**
	 * Must be non-null before initLayoutFive runs. That method only adds the five new cells to it
	 * and removes none.
	 */
	FrameLayout layoutContainSave;
	/**
	 * Passed unchanged as the last argument to every cell.
	 */
	int currentPading = 0;

	// Builds the five cells of the collage template selected by index, keeping any photos already picked.
	public void initLayoutFive(int index) {
		// The starting image of each cell is the old cell's photo when it had a stream, otherwise
		// a placeholder. Only cell 1 uses icon_taphere, resized to a fifth of witdhScreen, for
		// example 216x216 at 1080. Cells 2 to 5 use icon_empty at its decoded size.
		Bitmap bmp1 = null;
		Bitmap bmp2 = null;
		Bitmap bmp3 = null;
		Bitmap bmp4 = null;
		Bitmap bmp5 = null;
		
		// Null unless the old cell's stream opened. Each one is handed to updateUri so the new
		// cell keeps the same photo.
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		Uri stream4 = null;
		Uri stream5 = null;
		// Default color of a cell without a photo. It is replaced by the old cell's orginalColor
		// only once that cell's stream has opened.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		int orginal4 = Color.parseColor("#42a5be");
		int orginal5 = Color.parseColor("#42a5be");
		
		// No branch sets this to true, so cell 1's task always receives false while cells 2 to 5
		// receive true.
		boolean flagResize = false;
		if (layout1 == null) {
			bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
			bmp1 = Util.getResizedBitmap(bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
			flagResize = false;
		}else{
			if (layout1.getStream() != null) {
				// Default options, so the photo is decoded at full size with no sampling.
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					// If the saved Uri can no longer be opened, bmp1 stays null and the color and
					// stream keep their defaults. The rebuilt cell then loses the photo and its
					// task gets a null bitmap. Cells 2 to 5 behave the same way.
					ist = getContentResolver().openInputStream(layout1.getStream());
					bmp1 = BitmapFactory.decodeStream(ist, null, options);
					// These are copied whenever the stream opens, even if decodeStream then
					// returns null.
					orginal1 =  layout1.orginalColor;
					stream1 = layout1.getStream();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// Only cell 1, and only when it held a photo, has its animation cleared before
				// being replaced.
				layout1.clearAnimation();
			}else{
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
				bmp1 = Util.getResizedBitmap(bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
				flagResize = false;
			}
		}
		
		if (layout2 == null) {
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout2.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout2.getStream());
					bmp2 = BitmapFactory.decodeStream(ist, null, options);
					orginal2 =  layout2.orginalColor;
					stream2 = layout2.getStream();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else{
				bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		if (layout3 == null) {
			bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout3.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout3.getStream());
					bmp3 = BitmapFactory.decodeStream(ist, null, options);
					orginal3 =  layout3.orginalColor;
					stream3 = layout3.getStream();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else{
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		if (layout4 == null) {
			bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout4.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout4.getStream());
					bmp4 = BitmapFactory.decodeStream(ist, null, options);
					orginal4 =  layout4.orginalColor;
					stream4 = layout4.getStream();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else{
				bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		if (layout5 == null) {
			bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
		}else{
			if (layout5.getStream() != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				InputStream ist;
				try {
					ist = getContentResolver().openInputStream(layout5.getStream());
					bmp5 = BitmapFactory.decodeStream(ist, null, options);
					orginal5 =  layout5.orginalColor;
					stream5 = layout5.getStream();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}else{
				bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
				
			}
		}
		
		// Each list is one cell's outline in the cell's own coordinates: four corners, clockwise
		// from the top-left. The LayoutParams that follow give the cell the same width and height
		// as that outline and place it by left and top margins inside a square witdhScreen wide.
		List<Point> list1 = new ArrayList<Point>();
		
		List<Point> list2 = new ArrayList<Point>();
		List<Point> list3 = new ArrayList<Point>();
		List<Point> list4 = new ArrayList<Point>();
		List<Point> list5 = new ArrayList<Point>();
		// Template 11, at witdhScreen = 1080: cell 1 is 270x540 at (0,0) and cell 2 is 270x540 at
		// (0,540). Cell 3 is 810x810 at (270,0), cell 4 is 405x270 at (270,810) and cell 5 is
		// 405x270 at (675,810). Together they fill the 1080x1080 square.
		if (index == 11) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			// In every template the four float arguments follow one pattern, in the order left,
			// top, right, bottom: 1 for a side on the outer border of the square, 0.5 for a side
			// shared with another cell. Cell 1 here sits in the top-left corner, so its values are
			// 1, 1, 0.5, 0.5. When a cell is moved, these values need changing too so the pattern
			// holds. The argument after them is the cell number 1 to 5, the same number later
			// handed to TaskSetFrame.
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,1,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen*3/4,0));
			list3.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list3.add(new Point(0,witdhScreen*3/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,1,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			par3.leftMargin = witdhScreen*1/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/8,0));
			list4.add(new Point(witdhScreen*3/8,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/8,witdhScreen/4);
			par4.leftMargin = witdhScreen/4;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/8,0));
			list5.add(new Point(witdhScreen*3/8,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/8,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			par5.leftMargin = witdhScreen*5/8;
			layout5.setLayoutParams(par5);
			
		}
		// Template 10 is template 9 mirrored left to right. At 1080, cell 5 is 810x810 at (0,0)
		// and cell 4 is 810x270 at (0,810). Cells 1, 2 and 3 form the right column at x 810:
		// 270x270 at y 0, 270x540 at y 270 and 270x270 at y 810.
		if (index == 10) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par1.leftMargin = witdhScreen*3/4;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen*3/4;
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par3.leftMargin = witdhScreen*3/4;
			par3.topMargin = witdhScreen*3/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/4,0));
			list4.add(new Point(witdhScreen*3/4,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/4,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/4,0));
			list5.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list5.add(new Point(0,witdhScreen*3/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,0.5f,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 9, at 1080: cells 1, 2 and 3 form the left column as 270x270 at y 0, 270x540 at
		// y 270 and 270x270 at y 810. Cell 5 is 810x810 at (270,0) and cell 4 is 810x270 at
		// (270,810).
		if (index == 9) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/4);
			par3.topMargin = witdhScreen*3/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen*3/4,0));
			list4.add(new Point(witdhScreen*3/4,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen*3/4,witdhScreen/4);
			par4.leftMargin = witdhScreen/4;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*3/4,0));
			list5.add(new Point(witdhScreen*3/4,witdhScreen*3/4));
			list5.add(new Point(0,witdhScreen*3/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,1,1,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*3/4,witdhScreen*3/4);
			par5.leftMargin = witdhScreen/4;
			layout5.setLayoutParams(par5);
			
			
		}
		// Template 8, at 1080: cells 1 to 3 stack in the right half as 540x360 at y 0, 360 and
		// 720. Cell 4 is 540x540 at (0,0) and cell 5 is 540x540 at (0,540).
		if (index ==8) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par2.leftMargin = witdhScreen/2;
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,1,0.5f,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 7 is template 8 mirrored. Cells 1 to 3 stack in the left half, and cells 4 and
		// 5 fill the right half at y 0 and 540.
		if (index ==7) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,1,1,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par4.leftMargin = witdhScreen/2;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			par5.leftMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 6, at 1080: the top row is cell 2, 360x270 at x 0, then cell 1, 720x270 at x
		// 360. Cell 3 spans 1080x540 at y 270. The bottom row is cell 5, 720x270 at x 0, then cell
		// 4, 360x270 at x 720.
		if (index == 6) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*2/3,0));
			list1.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par1.leftMargin = witdhScreen/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,1,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen,witdhScreen/2);
			par3.topMargin = witdhScreen/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/3,0));
			list4.add(new Point(witdhScreen/3,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par4.leftMargin = witdhScreen*2/3;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*2/3,0));
			list5.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			layout5.setLayoutParams(par5);
		}
		
		// Template 5 swaps the row splits of template 6. The top row is cell 1 at 720x270, then
		// cell 2 at 360x270. The bottom row is cell 4 at 360x270, then cell 5 at 720x270 from x
		// 360.
		if (index ==5) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*2/3,0));
			list1.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,1,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par2.leftMargin =  witdhScreen*2/3;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen,witdhScreen/2);
			par3.topMargin = witdhScreen/4;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/3,0));
			list4.add(new Point(witdhScreen/3,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/3,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen*2/3,0));
			list5.add(new Point(witdhScreen*2/3,witdhScreen/4));
			list5.add(new Point(0,witdhScreen/4));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen*2/3,witdhScreen/4);
			par5.topMargin = witdhScreen*3/4;
			par5.leftMargin = witdhScreen/3;
			layout5.setLayoutParams(par5);
		}
		
		
		// Template 4, at 1080: cells 1 to 4 stack in the right half as 540x270 at y 0, 270, 540
		// and 810. Cell 5 is 540x1080 at (0,0).
		if (index == 4) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,0.5f,1,1,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,1,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par2.leftMargin = witdhScreen/2;
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,1,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par4.leftMargin = witdhScreen/2;
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen));
			list5.add(new Point(0,witdhScreen));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,0.5f,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen);
			layout5.setLayoutParams(par5);
		}
		
		// Template 3 is template 4 mirrored. Cells 1 to 4 stack in the left half, and cell 5 fills
		// the right half from (540,0).
		if (index == 3) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/4));
			list1.add(new Point(0,witdhScreen/4));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen/4));
			list2.add(new Point(0,witdhScreen/4));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,1,0.5f,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par2.topMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/4));
			list3.add(new Point(0,witdhScreen/4));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,1,0.5f,0.5f,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/2,0));
			list4.add(new Point(witdhScreen/2,witdhScreen/4));
			list4.add(new Point(0, witdhScreen/4));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,1,0.5f,0.5f,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/2,witdhScreen/4);
			par4.topMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen/2,0));
			list5.add(new Point(witdhScreen/2,witdhScreen));
			list5.add(new Point(0,witdhScreen));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,0.5f,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen/2,witdhScreen);
			par5.leftMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		// Template 2, at 1080: cell 5 spans the top as 1080x540. Cells 1 to 4 sit side by side
		// below it as 270x540 at x 0, 270, 540 and 810.
		if(index ==2){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,0.5f,0.5f,1,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par1.topMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,0.5f,0.5f,1,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen/4;
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,0.5f,0.5f,1,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			par3.topMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/4,0));
			list4.add(new Point(witdhScreen/4,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,0.5f,1,1,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par4.leftMargin = witdhScreen*3/4;
			par4.topMargin = witdhScreen/2;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen,0));
			list5.add(new Point(witdhScreen,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,1,1,0.5f,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen,witdhScreen/2);
			layout5.setLayoutParams(par5);
		}
		
		// Template 1 is template 2 flipped top to bottom. Cells 1 to 4 run across the top at y 0,
		// and cell 5 is 1080x540 at (0,540).
		if (index == 1) {
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/4,0));
			list1.add(new Point(witdhScreen/4,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			layout1 = new CustomLayout(MainCollageCamera.this,list1, orginal1,8,1,1,0.5f,0.5f,1,currentPading);
			layout1.updateUri(stream1);
			LayoutParams par1 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/4,0));
			list2.add(new Point(witdhScreen/4,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			layout2 = new CustomLayout(MainCollageCamera.this,list2, orginal2,8,0.5f,1,0.5f,0.5f,2,currentPading);
			layout2.updateUri(stream2);
			LayoutParams par2 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par2.leftMargin = witdhScreen/4;
			layout2.setLayoutParams(par2);
			
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/4,0));
			list3.add(new Point(witdhScreen/4,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			layout3 = new CustomLayout(MainCollageCamera.this,list3, orginal3,8,0.5f,1,0.5f,0.5f,3,currentPading);
			layout3.updateUri(stream3);
			LayoutParams par3 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			layout3.setLayoutParams(par3);
			
			list4.add(new Point(0,0));
			list4.add(new Point(witdhScreen/4,0));
			list4.add(new Point(witdhScreen/4,witdhScreen/2));
			list4.add(new Point(0, witdhScreen/2));
			layout4 = new CustomLayout(MainCollageCamera.this,list4, orginal4,8,0.5f,1,1,0.5f,4,currentPading);
			layout4.updateUri(stream4);
			LayoutParams par4 = new LayoutParams(witdhScreen/4,witdhScreen/2);
			par4.leftMargin = witdhScreen*3/4;
			layout4.setLayoutParams(par4);
			
			list5.add(new Point(0,0));
			list5.add(new Point(witdhScreen,0));
			list5.add(new Point(witdhScreen,witdhScreen/2));
			list5.add(new Point(0,witdhScreen/2));
			layout5 = new CustomLayout(MainCollageCamera.this,list5, orginal5,8,1,0.5f,1,1,5,currentPading);
			layout5.updateUri(stream5);
			LayoutParams par5 = new LayoutParams(witdhScreen,witdhScreen/2);
			par5.topMargin = witdhScreen/2;
			layout5.setLayoutParams(par5);
		}
		
		// An index outside 1 to 11 matches no template. In that case the old cells are listed,
		// added and passed to the tasks, and on the first call these are null.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		listLayout.add(layout4);
		listLayout.add(layout5);
		// Added in cell order. In a FrameLayout, later children draw above earlier ones.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		layoutContainSave.addView(layout4);
		layoutContainSave.addView(layout5);
		
		// The bitmap passed here can be null when a saved stream failed to open.
		new TaskSetFrame(MainCollageCamera.this,layout1,5,index,1,bmp1,flagResize).execute();
		new TaskSetFrame(MainCollageCamera.this,layout2,5,index,2,bmp2,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout3,5,index,3,bmp3,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout4,5,index,4,bmp4,true).execute();
		new TaskSetFrame(MainCollageCamera.this,layout5,5,index,5,bmp5,true).execute();
		
	}

}
