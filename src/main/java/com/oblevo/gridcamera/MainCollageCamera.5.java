package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.widget.FrameLayout;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import lib.san.Util;

/**
 * Activity that lays out a square collage of three cells, each a CustomLayout, inside
 * layoutContainSave.
 */
public class MainCollageCamera extends Activity {

	FrameLayout layoutContainSave;

		
	int currentPading = 0;
		
	CustomLayout layout1, layout2, layout3;
	/**
	 * Static, so all instances of this activity share one list. Position in the list is the slot
	 * number minus one.
	 */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();

		
			
	/**
	 * Rebuilds the three cells for layout number index, expected to be 1 to 14, since each of
	 * those branches replaces all three. The photo URI and color of the previous cells are read
	 * first and handed to the new cells, so that reading must stay before the branches that
	 * reassign layout1 to layout3.
	 */
	public void initLayoutThree(int index){
			
		Bitmap bmp1 = null, bmp2 = null, bmp3 = null;
			
		Uri stream1 = null;
		Uri stream2 = null;
		Uri stream3 = null;
		// Only slot 1 sets this. It becomes true once slot 1's stream opens, and is false when the
		// placeholder is used.
		boolean flagResize = false;
		
		
		// Default color for each slot. It is replaced by a previous cell's orginalColor only when
		// that cell's stream opened.
		int orginal1 = Color.parseColor("#42a5be");
		int orginal2 = Color.parseColor("#42a5be");
		int orginal3 = Color.parseColor("#42a5be");
		
		if(layout1 == null){
			bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);		
			// The slot 1 placeholder is scaled to a square 20% of the screen width, for example
			// 216 by 216 at 1080; the cast truncates.
			bmp1= Util.getResizedBitmap( bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));
			flagResize = false;
		}else{
			if(layout1.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				// If the stream cannot be opened, the bitmap stays null, the color keeps its
				// default and the stream variable stays null. The new cell then gets a null URI,
				// and slots 2 and 3 behave the same way.
				try {
					ist = getContentResolver().openInputStream(layout1.getStream());		
					bmp1 = BitmapFactory.decodeStream(ist, null, options);
					orginal1 = layout1.orginalColor;
					stream1 = layout1.getStream();
								
					flagResize = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}				
				layout1.clearAnimation();
			}else{
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);		
				bmp1= Util.getResizedBitmap( bmp1, (int)(witdhScreen*0.2), (int)(witdhScreen*0.2));	
				flagResize = false;
			}
		}
	
		
		// Slots 2 and 3 use a different placeholder and do not resize it.
		if(layout2 == null){			
			bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);			
		}else{
			if(layout2.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				try {
					ist = getContentResolver().openInputStream(layout2.getStream());		
					bmp2 = BitmapFactory.decodeStream(ist, null, options);
					orginal2 = layout2.orginalColor;
					stream2 = layout2.getStream();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}			
				
			}else{
				bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);					
			}
		}
		
		if(layout3 == null){			
			bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);			
		}else{
			if(layout3.getStream() != null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				InputStream ist;
		
				try {
					ist = getContentResolver().openInputStream(layout3.getStream());		
					bmp3 = BitmapFactory.decodeStream(ist, null, options);
					orginal3 = layout3.orginalColor;
					stream3 = layout3.getStream();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}					
			}else{
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);					
			}
		}
		
		
		
		// Each list holds a cell's corners in that cell's own coordinates, clockwise from (0,0);
		// only slot 1 of layout 9 differs. The far corner must match the width and height given to
		// that cell's LayoutParams, and the margins alone place the cell in the square.
		List<Point> list1 = new ArrayList<Point>();	
		List<Point> list2 = new ArrayList<Point>();	
		List<Point> list3 = new ArrayList<Point>();	
		
				
		// Layout 14: slot 1 is the left third, two thirds tall. Slot 2 fills the rest of the top,
		// and slot 3 is a full-width strip along the bottom third.
		if(index == 14){
			list1.add(new Point(0,0));
			// Multiplication comes before division, so witdhScreen*2/3 is 720 at 1080. A width not
			// divisible by 3 rounds each part down: at 1000 a third is 333 and two thirds 666, so
			// the cells end at 999 and one pixel stays uncovered.
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen*2/3));
			list1.add(new Point(0,witdhScreen*2/3));			
			// The four floats after 8 follow one rule in every branch. Taken as left, top, right,
			// bottom, a side is 0.5 where the cell touches another cell and 1 where it meets the
			// edge of the square or a strip with no cell. New or changed layouts should keep that
			// rule. The integer after the floats is the slot number, the same one passed to
			// TaskSetFrame.
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par1.leftMargin = witdhScreen*0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen*2/3));
			list2.add(new Point(0,witdhScreen*2/3));			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,0.5F, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen*2/3);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
				
		}
						
		// Layout 13: slot 2 is the left two thirds at full height. In the right column, slot 1 is
		// the top third and slot 3 the lower two thirds.
		if(index == 13){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);	
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
				
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = witdhScreen/3;
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
			
		}
		
		// Layout 12: like 13, but in the right column slot 3 takes the top two thirds and slot 1
		// the bottom third.
		if(index == 12){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,0.5F,1,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.topMargin = witdhScreen*2/3;
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);	
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
							
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = 0;
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
				
		}
		
		// Layout 11: in the left column, slot 3 is the top two thirds and slot 1 the bottom third.
		// Slot 2 is the right two thirds.
		if(index == 11){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,0.5F,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.topMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1F, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,1,0.5F,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			par3.topMargin = 0;
			layout3.setLayoutParams(par3);
			
		}
		
		// Layout 10: in the left column, slot 1 is the top third and slot 3 the rest. Slot 2 is
		// the right two thirds.
		if(index == 10){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen*1/3,0));
			list1.add(new Point(witdhScreen*1/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));					
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen*2/3));
			list3.add(new Point(0,witdhScreen*2/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen*2/3);
			
			par3.topMargin = witdhScreen/3;
						
			layout3.setLayoutParams(par3);
		}
	
		
		// Layout 9: like 10, but slot 1 takes its outline from Util.getListCricle. Slot 3 is only
		// the lower half, so the left column has no cell between a third and a half of the height.
		if(index == 9){
			// The arguments are a sixth, a sixth and a seventh of the width: 180, 180 and 154 at
			// 1080, where 180 + 154 = 334 stays under the 360-pixel cell side.
			list1 = Util.getListCricle(witdhScreen/6, witdhScreen/6, witdhScreen/7);
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
						
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/2);
			
			par3.topMargin = witdhScreen/2;
						
			layout3.setLayoutParams(par3);
			
		}
		
		// Layout 8: in the left column, slot 1 is the top third and slot 3 the bottom third, with
		// no cell in the middle third. Slot 2 is the right two thirds.
		if(index == 8){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}
			
		// Layout 7: mirror of 8, with slot 2 on the left two thirds and slots 1 and 3 in the right
		// column.
		if(index == 7){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,1, 1,currentPading);
			layout1.updateUri(stream1);			
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par1.leftMargin = witdhScreen*2/3;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen*2/3,0));
			list2.add(new Point(witdhScreen*2/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen*2/3, witdhScreen);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,1, 3,currentPading);
			layout3.updateUri(stream3);	
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen/3);
			par3.leftMargin = witdhScreen*2/3;
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}	
		
		// Layout 6: slots 1 and 3 are the top-left and top-right quarters, and slot 2 is the
		// bottom half.
		if(index == 6){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.topMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,0.5F,1,1, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/2);
			par2.topMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
		
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,0.5F, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.leftMargin = witdhScreen/2;
			
			layout3.setLayoutParams(par3);
		}
		
		// Layout 5: slot 2 is the top half, and slots 1 and 3 are the bottom-left and bottom-right
		// quarters.
		if(index == 5){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,0.5F,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.topMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/2));
			list2.add(new Point(0,witdhScreen/2));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,1,0.5F, 2,currentPading);
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/2);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
			par3.leftMargin = witdhScreen/2;			
			layout3.setLayoutParams(par3);
		}
		
		// Layout 4: slot 2 is the left half at full height. Slot 1 is the top-right quarter and
		// slot 3 the bottom-right.
		if(index == 4){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,0.5F,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.leftMargin = witdhScreen/2;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen);
			par2.leftMargin = 0;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
			par3.leftMargin = witdhScreen/2;			
			layout3.setLayoutParams(par3);
		}
		
		// Layout 3: slot 2 is the right half at full height. Slot 1 is the top-left quarter and
		// slot 3 the bottom-left.
		if(index == 3){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/2,0));
			list1.add(new Point(witdhScreen/2,witdhScreen/2));
			list1.add(new Point(0,witdhScreen/2));
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/2,0));
			list2.add(new Point(witdhScreen/2,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,1,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen);
			par2.leftMargin = witdhScreen/2;
			layout2.setLayoutParams(par2);
							
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/2,0));
			list3.add(new Point(witdhScreen/2,witdhScreen/2));
			list3.add(new Point(0,witdhScreen/2));
			
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,0.5F,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/2, witdhScreen/2);
			par3.topMargin = witdhScreen/2;
		
			layout3.setLayoutParams(par3);
		}
		
		// Layout 2: three full-width strips, with slot 1 on top.
		if(index == 2){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen,0));
			list1.add(new Point(witdhScreen,witdhScreen/3));
			list1.add(new Point(0,witdhScreen/3));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,1,0.5F, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen,0));
			list2.add(new Point(witdhScreen,witdhScreen/3));
			list2.add(new Point(0,witdhScreen/3));
			layout2 = new CustomLayout(this,list2, orginal2, 8,1,0.5F,1,0.5F, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par2.topMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen,0));
			list3.add(new Point(witdhScreen,witdhScreen/3));
			list3.add(new Point(0,witdhScreen/3));
						
			layout3 = new CustomLayout(this,list3, orginal3, 8,1,0.5F,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen/3);
			par3.topMargin = witdhScreen*2/3;
						
			layout3.setLayoutParams(par3);
		}
		
		// Layout 1: three full-height columns, with slot 1 on the left.
		if(index == 1){
			list1.add(new Point(0,0));
			list1.add(new Point(witdhScreen/3,0));
			list1.add(new Point(witdhScreen/3,witdhScreen));
			list1.add(new Point(0,witdhScreen));
			
			
			layout1 = new CustomLayout(this,list1, orginal1, 8,1,1,0.5F,1, 1,currentPading);
			layout1.updateUri(stream1);
			FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par1.leftMargin = 0;
			layout1.setLayoutParams(par1);
			
			list2.add(new Point(0,0));
			list2.add(new Point(witdhScreen/3,0));
			list2.add(new Point(witdhScreen/3,witdhScreen));
			list2.add(new Point(0,witdhScreen));
			
			
			layout2 = new CustomLayout(this,list2, orginal2, 8,0.5F,1,0.5F,1, 2,currentPading);	
			layout2.updateUri(stream2);
			FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par2.leftMargin = witdhScreen/3;
			layout2.setLayoutParams(par2);
			
			list3.add(new Point(0,0));
			list3.add(new Point(witdhScreen/3,0));
			list3.add(new Point(witdhScreen/3,witdhScreen));
			list3.add(new Point(0,witdhScreen));
			
						
			layout3 = new CustomLayout(this,list3, orginal3, 8,0.5F,1,1,1, 3,currentPading);
			layout3.updateUri(stream3);
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(witdhScreen/3, witdhScreen);
			par3.leftMargin = witdhScreen*2/3;
			layout3.setLayoutParams(par3);
		}
		
		
		
		// The list is refilled only after the branches, so it holds the new cells and not the ones
		// whose streams were read above.
		listLayout.clear();
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		
		// FrameLayout draws later children on top, so slot 3 is drawn over slot 2, and slot 2 over
		// slot 1, wherever they meet.
		layoutContainSave.addView(layout1);
		layoutContainSave.addView(layout2);
		layoutContainSave.addView(layout3);
		
		// Slot 1 passes flagResize, which is false when its placeholder was already resized above.
		// Slots 2 and 3 always pass true.
		new TaskSetFrame(MainCollageCamera.this, layout1, 3, index, 1, bmp1,flagResize).execute();
		new TaskSetFrame(MainCollageCamera.this, layout2, 3, index, 2, bmp2,true).execute();
		new TaskSetFrame(MainCollageCamera.this, layout3, 3, index, 3, bmp3,true).execute();
	}
	
	/**
	 * Side of the square collage in pixels, shared by all instances. It must be set before
	 * initLayoutThree runs, because at 0 every size, margin and point comes out 0.
	 */
	public static int witdhScreen;

}
