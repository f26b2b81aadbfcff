package com.oblevo.gridcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import lib.san.Util;

public class MainCollageCamera extends Activity{
	
	FrameLayout borLayout;
	
	/**
	 * Static, so the cell list is shared by every instance of this activity and outlives it. The
	 * save click walks this list to recolor the strokes.
	 */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();

	/**
	 * Every size in this class is a fraction of these statics, so they must be set before any init
	 * method runs. While they are 0, every computed size is 0.
	 */
	public static int witdhScreen;
	public static int heightScreen;
	
	int index;
	int type;
	
	FrameLayout layoutRoot;
	
	FrameLayout layoutRootSave;
	FrameLayout layoutContainSave;
	
	FrameLayout titleLayout;
	FrameLayout layoutStyle;
	
	public static  ImageView addImageButton;
	ImageView backButton;
	ImageView saveButton;
	
	FrameLayout backgroundImageLayout;
	
	/**
	 * Builds the hidden border strip. layoutRoot must already exist, because the strip is added to
	 * it.
	 */
	public void initStyle(){
		
		// Starts INVISIBLE. It uses the same size, gravity and margin as the background strip, so
		// the two overlap on screen.
		layoutStyle = Util.createLayer(this, 0, 0, witdhScreen, (int)(heightScreen*0.1));
		layoutStyle.setVisibility(View.INVISIBLE);
		layoutRoot.addView(layoutStyle);
		
		android.widget.FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int)(heightScreen*0.1));
		paNG.gravity = Gravity.BOTTOM;
		// The margin equals the title bar height of 0.07 of the screen. With heightScreen 1920 the
		// strip is 192 px tall and sits 134 px above the bottom, since the cast truncates 134.4.
		paNG.bottomMargin = (int)(heightScreen*0.07);
		layoutStyle.setLayoutParams(paNG);
		
		HorizontalScrollView scor = new HorizontalScrollView(this);
		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		
		android.widget.FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,(int)(heightScreen*0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);
		scor.addView(layout);
		
		layoutStyle.addView(scor);
		
		// A sourceSet of 0 makes the click call setBackgroundResource(0), which removes the
		// border, so this first entry clears any chosen border.
		addButtonBorder(layout,R.drawable.icon_none,0);
		addButtonBorder(layout,R.drawable.icon_bother46,R.drawable.bother46);
		addButtonBorder(layout,R.drawable.icon_bother47,R.drawable.bother47);
		addButtonBorder(layout,R.drawable.icon_bother1,R.drawable.bother1);
		addButtonBorder(layout,R.drawable.icon_bother2,R.drawable.bother2);
		addButtonBorder(layout,R.drawable.icon_bother3,R.drawable.bother3);
		addButtonBorder(layout,R.drawable.icon_bother4,R.drawable.bother4);
		addButtonBorder(layout,R.drawable.icon_bother5,R.drawable.bother5);
		addButtonBorder(layout,R.drawable.icon_bother6,R.drawable.bother6);
		addButtonBorder(layout,R.drawable.icon_bother7,R.drawable.bother7);
		addButtonBorder(layout,R.drawable.icon_bother8,R.drawable.bother8);
		addButtonBorder(layout,R.drawable.icon_bother9,R.drawable.bother9);
		addButtonBorder(layout,R.drawable.icon_bother10,R.drawable.bother10);
		addButtonBorder(layout,R.drawable.icon_bother11,R.drawable.bother11);
		addButtonBorder(layout,R.drawable.icon_bother12,R.drawable.bother12);
		addButtonBorder(layout,R.drawable.icon_bother13,R.drawable.bother13);
		addButtonBorder(layout,R.drawable.icon_bother14,R.drawable.bother14);
		addButtonBorder(layout,R.drawable.icon_bother15,R.drawable.bother15);
		addButtonBorder(layout,R.drawable.icon_bother16,R.drawable.bother16);
		addButtonBorder(layout,R.drawable.icon_bother17,R.drawable.bother17);
		addButtonBorder(layout,R.drawable.icon_bother18,R.drawable.bother18);
		addButtonBorder(layout,R.drawable.icon_bother19,R.drawable.bother19);
		addButtonBorder(layout,R.drawable.icon_bother20,R.drawable.bother20);
		addButtonBorder(layout,R.drawable.icon_bother21,R.drawable.bother21);
		addButtonBorder(layout,R.drawable.icon_bother22,R.drawable.bother22);
		addButtonBorder(layout,R.drawable.icon_bother23,R.drawable.bother23);
		addButtonBorder(layout,R.drawable.icon_bother24,R.drawable.bother24);
		addButtonBorder(layout,R.drawable.icon_bother25,R.drawable.bother25);
		addButtonBorder(layout,R.drawable.icon_bother26,R.drawable.bother26);
		addButtonBorder(layout,R.drawable.icon_bother27,R.drawable.bother27);
		addButtonBorder(layout,R.drawable.icon_bother28,R.drawable.bother28);
		addButtonBorder(layout,R.drawable.icon_bother29,R.drawable.bother29);
		addButtonBorder(layout,R.drawable.icon_bother30,R.drawable.bother30);
		addButtonBorder(layout,R.drawable.icon_bother31,R.drawable.bother31);
		addButtonBorder(layout,R.drawable.icon_bother32,R.drawable.bother32);
		addButtonBorder(layout,R.drawable.icon_bother33,R.drawable.bother33);
		addButtonBorder(layout,R.drawable.icon_bother34,R.drawable.bother34);
		addButtonBorder(layout,R.drawable.icon_bother35,R.drawable.bother35);
		addButtonBorder(layout,R.drawable.icon_bother36,R.drawable.bother36);
		addButtonBorder(layout,R.drawable.icon_bother37,R.drawable.bother37);
		addButtonBorder(layout,R.drawable.icon_bother38,R.drawable.bother38);
		addButtonBorder(layout,R.drawable.icon_bother39,R.drawable.bother39);
		addButtonBorder(layout,R.drawable.icon_bother40,R.drawable.bother40);
		addButtonBorder(layout,R.drawable.icon_bother41,R.drawable.bother41);
		addButtonBorder(layout,R.drawable.icon_bother42,R.drawable.bother42);
		addButtonBorder(layout,R.drawable.icon_bother43,R.drawable.bother43);
		addButtonBorder(layout,R.drawable.icon_bother44,R.drawable.bother44);
		addButtonBorder(layout,R.drawable.icon_bother45,R.drawable.bother45);
		
	}
	
	public void addButtonBorder(LinearLayout parent, int source, final int sourceSet){
		
		// Each entry is a square cell 0.1 of the screen height holding a 0.09 button. With
		// heightScreen 1920 that is 192 px and 172 px, since 172.8 is truncated.
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		but1.setBackgroundResource(source);
		
		frame.addView(but1);
		parent.addView(frame);
		
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The border is drawn as the background of borLayout, so borLayout must be set
				// before any border button is clicked.
				borLayout.setBackgroundResource(sourceSet);
			}
		});
		
	}
		
	/**
	 * Adds one style button whose icon is read from assets rather than drawable resources.
	 * Clicking it rebuilds the grid through initLayout.
	 */
	public void addButtonStyle(LinearLayout parent,final int type,final int index){
	
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		// The asset name is built from type and index, e.g. type 2, index 3 gives
		// "2_icon_background3.png". That file must exist in assets for every style button added.
		Bitmap bitma = Util.getBitmapFromAsset(this, type+"_icon_background"+index+".png");
		BitmapDrawable ob = new BitmapDrawable(getResources(), bitma);
		
		but1.setBackgroundDrawable(ob);
		
		frame.addView(but1);
		parent.addView(frame);
		
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// initLayout runs before index and type are stored, so while it runs the fields
				// still hold the previous selection and only the parameters carry the new one.
				initLayout(type,index);
				MainCollageCamera.this.index =index;
				MainCollageCamera.this.type=type;
			}
		});
	
	}
	int currentBackground = 0;
	/**
	 * Builds the hidden background strip in the same way as initStyle. Each entry sets the
	 * background of layoutContainSave.
	 */
	public void initBackground(){
		backgroundImageLayout = Util.createLayer(this, 0, 0, witdhScreen, (int)(heightScreen*0.1));
		backgroundImageLayout.setVisibility(View.INVISIBLE);
		layoutRoot.addView(backgroundImageLayout);
		
		android.widget.FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int)(heightScreen*0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int)(heightScreen*0.07);
		backgroundImageLayout.setLayoutParams(paNG);
		
		HorizontalScrollView scor = new HorizontalScrollView(this);
		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		
		android.widget.FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,(int)(heightScreen*0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);
		scor.addView(layout);
		
		backgroundImageLayout.addView(scor);
		
		addBKButton(layout,R.drawable.icon_bk1,R.drawable.bk1);
		addBKButton(layout,R.drawable.icon_bk2,R.drawable.bk2);
		addBKButton(layout,R.drawable.icon_bk3,R.drawable.bk3);
		addBKButton(layout,R.drawable.icon_bk4,R.drawable.bk4);
		addBKButton(layout,R.drawable.icon_bk5,R.drawable.bk5);
		addBKButton(layout,R.drawable.icon_bk6,R.drawable.bk6);
		addBKButton(layout,R.drawable.icon_bk7,R.drawable.bk7);
		addBKButton(layout,R.drawable.icon_bk8,R.drawable.bk8);
		addBKButton(layout,R.drawable.icon_bk9,R.drawable.bk9);
		addBKButton(layout,R.drawable.icon_bk10,R.drawable.bk10);
		addBKButton(layout,R.drawable.icon_bk11,R.drawable.bk11);
		addBKButton(layout,R.drawable.icon_bk12,R.drawable.bk12);
		addBKButton(layout,R.drawable.icon_bk13,R.drawable.bk13);
		addBKButton(layout,R.drawable.icon_bk14,R.drawable.bk14);
		addBKButton(layout,R.drawable.icon_bk15,R.drawable.bk15);
		addBKButton(layout,R.drawable.icon_bk16,R.drawable.bk16);
		addBKButton(layout,R.drawable.icon_bk17,R.drawable.bk17);
		addBKButton(layout,R.drawable.icon_bk18,R.drawable.bk18);
		addBKButton(layout,R.drawable.icon_bk19,R.drawable.bk19);
		addBKButton(layout,R.drawable.icon_bk20,R.drawable.bk20);
		addBKButton(layout,R.drawable.icon_bk21,R.drawable.bk21);
		addBKButton(layout,R.drawable.icon_bk22,R.drawable.bk22);
		addBKButton(layout,R.drawable.icon_bk23,R.drawable.bk23);
		addBKButton(layout,R.drawable.icon_bk24,R.drawable.bk24);
		addBKButton(layout,R.drawable.icon_bk25,R.drawable.bk25);
		addBKButton(layout,R.drawable.icon_bk26,R.drawable.bk26);
		addBKButton(layout,R.drawable.icon_bk27,R.drawable.bk27);
		addBKButton(layout,R.drawable.icon_bk28,R.drawable.bk28);
		addBKButton(layout,R.drawable.icon_bk29,R.drawable.bk29);
		addBKButton(layout,R.drawable.icon_bk30,R.drawable.bk30);
		addBKButton(layout,R.drawable.icon_bk31,R.drawable.bk31);
		addBKButton(layout,R.drawable.icon_bk32,R.drawable.bk32);
		addBKButton(layout,R.drawable.icon_bk33,R.drawable.bk33);
		addBKButton(layout,R.drawable.icon_bk34,R.drawable.bk34);
		addBKButton(layout,R.drawable.icon_bk35,R.drawable.bk35);
		addBKButton(layout,R.drawable.icon_bk36,R.drawable.bk36);
		addBKButton(layout,R.drawable.icon_bk37,R.drawable.bk37);
		addBKButton(layout,R.drawable.icon_bk38,R.drawable.bk38);
		addBKButton(layout,R.drawable.icon_bk39,R.drawable.bk39);
		addBKButton(layout,R.drawable.icon_bk30,R.drawable.bk40);
		addBKButton(layout,R.drawable.icon_bk41,R.drawable.bk41);
		addBKButton(layout,R.drawable.icon_bk42,R.drawable.bk42);
		addBKButton(layout,R.drawable.icon_bk43,R.drawable.bk43);
		addBKButton(layout,R.drawable.icon_bk44,R.drawable.bk44);
		addBKButton(layout,R.drawable.icon_bk45,R.drawable.bk45);
		addBKButton(layout,R.drawable.icon_bk46,R.drawable.bk46);
		addBKButton(layout,R.drawable.icon_bk47,R.drawable.bk47);
		addBKButton(layout,R.drawable.icon_bk48,R.drawable.bk48);
		addBKButton(layout,R.drawable.icon_bk49,R.drawable.bk49);
		addBKButton(layout,R.drawable.icon_bk50,R.drawable.bk50);
		addBKButton(layout,R.drawable.icon_bk51,R.drawable.bk51);
		addBKButton(layout,R.drawable.icon_bk52,R.drawable.bk52);
		addBKButton(layout,R.drawable.icon_bk53,R.drawable.bk53);
		addBKButton(layout,R.drawable.icon_bk54,R.drawable.bk54);
		addBKButton(layout,R.drawable.icon_bk55,R.drawable.bk55);
		addBKButton(layout,R.drawable.icon_bk56,R.drawable.bk56);
		addBKButton(layout,R.drawable.icon_bk57,R.drawable.bk57);
		addBKButton(layout,R.drawable.icon_bk58,R.drawable.bk58);
		addBKButton(layout,R.drawable.boke1,R.drawable.boke1);
		addBKButton(layout,R.drawable.boke2,R.drawable.boke2);
		addBKButton(layout,R.drawable.boke3,R.drawable.boke3);
		addBKButton(layout,R.drawable.boke4,R.drawable.boke4);
		addBKButton(layout,R.drawable.boke4,R.drawable.boke4);
		addBKButton(layout,R.drawable.boke4,R.drawable.boke4);
		addBKButton(layout,R.drawable.boke7,R.drawable.boke7);
		addBKButton(layout,R.drawable.boke7,R.drawable.boke7);
		addBKButton(layout,R.drawable.boke8,R.drawable.boke8);
		addBKButton(layout,R.drawable.boke9,R.drawable.boke9);
		addBKButton(layout,R.drawable.boke10,R.drawable.boke10);
		addBKButton(layout,R.drawable.boke11,R.drawable.boke11);
		addBKButton(layout,R.drawable.boke12,R.drawable.boke12);
		addBKButton(layout,R.drawable.boke13,R.drawable.boke13);
		addBKButton(layout,R.drawable.boke14,R.drawable.boke14);
		addBKButton(layout,R.drawable.boke15,R.drawable.boke15);
		addBKButton(layout,R.drawable.boke16,R.drawable.boke16);
		addBKButton(layout,R.drawable.boke17,R.drawable.boke17);
		addBKButton(layout,R.drawable.boke18,R.drawable.boke18);
		addBKButton(layout,R.drawable.boke19,R.drawable.boke19);
		addBKButton(layout,R.drawable.boke20,R.drawable.boke20);
		addBKButton(layout,R.drawable.boke21,R.drawable.boke21);
		addBKButton(layout,R.drawable.boke22,R.drawable.boke22);
		addBKButton(layout,R.drawable.boke23,R.drawable.boke23);
		addBKButton(layout,R.drawable.boke24,R.drawable.boke24);

	}
	
	public void addBKButton(LinearLayout parent, int source, final int sourceSet){
		
		FrameLayout frame  = Util.createLayer(this, 0, 0, (int)(heightScreen*0.1), (int)(heightScreen*0.1));
		
		Button but1 = Util.createImageViewButton(this, 0, 0, (int)(heightScreen*0.09), (int)(heightScreen*0.09));
		android.widget.FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams((int)(heightScreen*0.1), (int)(heightScreen*0.1));
		pa.gravity = Gravity.CENTER;
		
		but1.setBackgroundResource(source);
		
		frame.addView(but1);
		parent.addView(frame);
		
		but1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The background goes on layoutContainSave, so it needs to be non-null by the
				// first click.
				layoutContainSave.setBackgroundResource(sourceSet);
				// currentBackground holds the last picked drawable id. It stays 0 until a
				// background button is clicked.
				currentBackground = sourceSet;
			}
		});
		
	}
	
	public void initTitleLayout(){
		// The bar is 0.07 of the screen tall and placed with a y value of -heightScreen/2 plus
		// half its own height. With heightScreen 1920 that gives y -893 and a height of 134 px.
		titleLayout = Util.createLayer(this, 0, -heightScreen/2+(int)(heightScreen*0.035), witdhScreen, (int)(heightScreen*0.07));
		titleLayout.setBackgroundColor(Color.parseColor("#1a1a1c"));
		layoutRoot.addView(titleLayout);
		
		backButton = new ImageView(MainCollageCamera.this);
		backButton.setTag(1);
		backButton.setBackgroundResource(R.drawable.icon_back);
		FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		pa1.gravity = Gravity.CENTER_VERTICAL;
		// Both side icons are inset by a twentieth of the screen width, 54 px on a 1080 px wide
		// screen.
		pa1.leftMargin = witdhScreen/20;
		backButton.setLayoutParams(pa1);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initDialogYesNoExit();
			}
		});
		titleLayout.addView(backButton);
		
		saveButton = new ImageView(MainCollageCamera.this);
		saveButton.setBackgroundResource(R.drawable.save_icon);
		android.widget.FrameLayout.LayoutParams pa2 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		// CENTER already includes horizontal centering, and ORing in RIGHT leaves the right-edge
		// bits. The icon ends up at the right edge, centered vertically.
		pa2.gravity = Gravity.CENTER| Gravity.RIGHT;
		pa2.rightMargin = witdhScreen/20;
		saveButton.setLayoutParams(pa2);
		
		saveButton.setTag(1);
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// hide the cell strokes so they are not drawn into the saved image
				for (int i = 0; i  < listLayout.size(); i++) {
					CustomLayout c = listLayout.get(i);
					c.updateColorStokre(Color.parseColor("#00FFFFFF"));
				}
				
				 // The bitmap is taken from layoutRootSave here, on the click, after the strokes
				 // were set to "#00FFFFFF" (alpha 00, fully transparent). SaveThread receives only
				 // that bitmap, so later changes to the views do not reach the saved image.
				 new SaveThread(Util.getBitmapFromView(layoutRootSave), false).execute();
			}
		});
		titleLayout.addView(saveButton);
		
		addImageButton = new ImageView(MainCollageCamera.this);
		addImageButton.setBackgroundResource(R.drawable.icon_add_photo);
		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams((int)(heightScreen*0.04), (int)(heightScreen*0.04));
		pa3.gravity = Gravity.CENTER| Gravity.CENTER;
		addImageButton.setLayoutParams(pa3);
		addImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens only when the button's alpha is not 0, so alpha 0 disables it
				// even while the view is visible.
				if(addImageButton.getAlpha() != 0)
				{
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK); 
					photoPickerIntent.setType("image/*"); 
					// The result comes back through onActivityResult with request code 1, so that
					// handler must check for the same code.
					startActivityForResult(photoPickerIntent, 1); 
				}
				
			}
		});
		
		// The add-photo icon starts hidden. It is public and static, so it can be shown or hidden
		// from outside this class.
		addImageButton.setVisibility(View.INVISIBLE);
		titleLayout.addView(addImageButton);

	}
	

}
