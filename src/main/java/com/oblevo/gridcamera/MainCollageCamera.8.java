package com.oblevo.gridcamera;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import lib.san.SandboxView2;
import lib.san.Util;

public class MainCollageCamera extends Activity {

	FrameLayout layoutFilterSave, layoutContainSave;
	FrameLayout layoutRoot;
	// layer hidden setting background color
	FrameLayout colorLayout;
	// layer hidden setting filter
	FrameLayout layoutFilter;
	// layer hidden setting size for border
	FrameLayout layoutSizeBorder;

	int type, index;
	int currentPading = 0, currentBackground = 0,
			currentColorBackgorund = Color.parseColor("#ffffff");

	/**
	 * Static list shared by the seek bar and the gallery result handler. It holds every collage
	 * cell currently on screen.
	 */
	public static ArrayList<CustomLayout> listLayout = new ArrayList<CustomLayout>();
	public static AlphaAnimation animationAlpha2;

	public static ImageView addImageButton;
	public static int witdhScreen, heightScreen;

	SandboxView2 san1;

	// initialize layer color to setting background color
	public void initColor() {
		// The colour strip is 8% of the screen height tall and sits 7% above the bottom edge. For
		// example, with heightScreen 1920 it is 153 px tall with a 134 px margin.
		colorLayout = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.08));
		colorLayout.setVisibility(View.INVISIBLE);
		layoutRoot.addView(colorLayout);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.08));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		colorLayout.setLayoutParams(paNG);

		HorizontalScrollView scor = new HorizontalScrollView(this);

		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		// The inner row is 12% tall, taller than the 8% strip, so the strip clips it at the
		// bottom.
		FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (heightScreen * 0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);

		scor.addView(layout);
		colorLayout.addView(scor);

		addColorButton(layout, Color.parseColor("#000000"));
		addColorButton(layout, Color.parseColor("#1A1A1A"));
		addColorButton(layout, Color.parseColor("#333333"));
		addColorButton(layout, Color.parseColor("#4C4C4C"));
		addColorButton(layout, Color.parseColor("#666666"));
		addColorButton(layout, Color.parseColor("#808080"));
		addColorButton(layout, Color.parseColor("#999999"));
		addColorButton(layout, Color.parseColor("#B2B2B2"));
		addColorButton(layout, Color.parseColor("#CCCCCC"));
		addColorButton(layout, Color.parseColor("#E6E6E6"));
		addColorButton(layout, Color.parseColor("#ffffff"));

		// tone mau hong;
		addColorButton(layout, Color.parseColor("#FFE6F0"));
		addColorButton(layout, Color.parseColor("#FFCCE0"));
		addColorButton(layout, Color.parseColor("#FFB2D1"));
		addColorButton(layout, Color.parseColor("#FF99C2"));
		addColorButton(layout, Color.parseColor("#FF80B2"));
		addColorButton(layout, Color.parseColor("#FF66A3"));
		addColorButton(layout, Color.parseColor("#FF4D94"));
		addColorButton(layout, Color.parseColor("#FF3385"));

		addColorButton(layout, Color.parseColor("#FF9966"));

		// tone mau cam
		addColorButton(layout, Color.parseColor("#FF9966"));

		addColorButton(layout, Color.parseColor("#FFA375"));
		addColorButton(layout, Color.parseColor("#FFAD85"));
		addColorButton(layout, Color.parseColor("#FFB894"));
		addColorButton(layout, Color.parseColor("#FFC2A3"));
		addColorButton(layout, Color.parseColor("#FFCCB2"));
		addColorButton(layout, Color.parseColor("#FFD6C2"));
		addColorButton(layout, Color.parseColor("#FFE0D1"));
		addColorButton(layout, Color.parseColor("#FFEBE0"));
		addColorButton(layout, Color.parseColor("#FFF5F0"));

		// Tone mau xanh
		addColorButton(layout, Color.parseColor("#0099CC"));

		addColorButton(layout, Color.parseColor("#19A3D1"));
		addColorButton(layout, Color.parseColor("#33ADD6"));
		addColorButton(layout, Color.parseColor("#4DB8DB"));
		addColorButton(layout, Color.parseColor("#66C2E0"));
		addColorButton(layout, Color.parseColor("#80CCE6"));
		addColorButton(layout, Color.parseColor("#99D6EB"));
		addColorButton(layout, Color.parseColor("#B2E0F0"));
		addColorButton(layout, Color.parseColor("#CCEBF5"));
		addColorButton(layout, Color.parseColor("#E6F5FA"));

		// Tone màu xanh ngan
		addColorButton(layout, Color.parseColor("#009999"));
		addColorButton(layout, Color.parseColor("#19A3A3"));
		addColorButton(layout, Color.parseColor("#33ADAD"));
		addColorButton(layout, Color.parseColor("#4DB8B8"));
		addColorButton(layout, Color.parseColor("#66C2C2"));
		addColorButton(layout, Color.parseColor("#80CCCC"));
		addColorButton(layout, Color.parseColor("#99D6D6"));
		addColorButton(layout, Color.parseColor("#B2E0E0"));
		addColorButton(layout, Color.parseColor("#CCEBEB"));
		addColorButton(layout, Color.parseColor("#E6F5F5"));
	}

	/*
	 * Add button color to layout.
	 *
	 * @param: LinearLayout containAll - the layout will addview button
	 *
	 * @param: int colorCode - the color of button
	 */
	public void addColorButton(LinearLayout containAll, final int colorCode) {
		// Colour buttons are sized from the screen height: 5% wide and 8% tall, matching the strip
		// height.
		Button but1 = Util.createImageViewButton(this, 0, 0,
				(int) (heightScreen * 0.05), (int) (heightScreen * 0.08));

		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams(
				(int) (heightScreen * 0.05), (int) (heightScreen * 0.08));
		pa3.gravity = Gravity.CENTER;
		but1.setBackgroundColor(colorCode);
		containAll.addView(but1);
		but1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Picking a colour resets currentBackground to 0 and records the colour, so the
				// saved state refers to a plain colour.
				layoutContainSave.setBackgroundColor(colorCode);
				currentBackground = 0;
				currentColorBackgorund = colorCode;
			}
		});
	}

	/*
	 * initialize layer for setting filter for image
	 */
	public void initFilter() {
		layoutFilter = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.1));
		layoutFilter.setVisibility(View.INVISIBLE);
		layoutRoot.addView(layoutFilter);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		layoutFilter.setLayoutParams(paNG);

		HorizontalScrollView scor = new HorizontalScrollView(this);

		scor.setHorizontalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(this);
		FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (heightScreen * 0.12));
		par1.gravity = Gravity.LEFT;
		layout.setLayoutParams(par1);

		scor.addView(layout);
		layoutFilter.addView(scor);
		addButtonFilter(layout, 0);

		addButtonFilter(layout, R.drawable.boke1);
		addButtonFilter(layout, R.drawable.boke2);
		addButtonFilter(layout, R.drawable.boke3);
		addButtonFilter(layout, R.drawable.boke4);
		addButtonFilter(layout, R.drawable.boke5);
		addButtonFilter(layout, R.drawable.boke6);
		addButtonFilter(layout, R.drawable.boke7);

		addButtonFilter(layout, R.drawable.boke8);
		addButtonFilter(layout, R.drawable.boke9);
		addButtonFilter(layout, R.drawable.boke10);

		addButtonFilter(layout, R.drawable.boke11);
		addButtonFilter(layout, R.drawable.boke12);
		addButtonFilter(layout, R.drawable.boke13);
		addButtonFilter(layout, R.drawable.boke14);
		addButtonFilter(layout, R.drawable.boke15);
		addButtonFilter(layout, R.drawable.boke16);
		addButtonFilter(layout, R.drawable.boke17);
		addButtonFilter(layout, R.drawable.boke18);

		addButtonFilter(layout, R.drawable.boke19);
		addButtonFilter(layout, R.drawable.boke20);

		addButtonFilter(layout, R.drawable.boke21);
		addButtonFilter(layout, R.drawable.boke22);

		addButtonFilter(layout, R.drawable.boke23);
		addButtonFilter(layout, R.drawable.boke24);
		addButtonFilter(layout, R.drawable.boke25);

		addButtonFilter(layout, R.drawable.boke26);
		addButtonFilter(layout, R.drawable.boke27);

	}

	/**
	 * add button filter to layout.
	 *
	 * @param: LinearLayout parent - the layout will add button.
	 *
	 * @param: int source - drawable source for button
	 */
	public void addButtonFilter(LinearLayout parent, final int source) {
		// Each filter button is 9% of the screen height inside a 10% frame, which leaves a small
		// gap around it.
		FrameLayout frame = Util.createLayer(this, 0, 0,
				(int) (heightScreen * 0.1), (int) (heightScreen * 0.1));
		Button but1 = Util.createImageViewButton(this, 0, 0,
				(int) (heightScreen * 0.09), (int) (heightScreen * 0.09));
		FrameLayout.LayoutParams pa3 = new FrameLayout.LayoutParams(
				(int) (heightScreen * 0.1), (int) (heightScreen * 0.1));
		pa3.gravity = Gravity.CENTER;
		// Resource 0 cannot be drawn as a button, so the "none" icon stands in for it.
		if (source == 0) {
			but1.setBackgroundResource(R.drawable.icon_none);
		} else {
			but1.setBackgroundResource(source);
		}
		frame.addView(but1);
		parent.addView(frame);
		but1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Source 0 marks the "none" button. setBackgroundResource(0) removes the overlay
				// background. Alpha 0.2 keeps the filter faint over the pictures beneath it.
				layoutFilterSave.setBackgroundResource(source);
				layoutFilterSave.setAlpha(0.2f);

			}
		});
	}

	/**
	 * This method help us control size of border.
	 */
	public void initSizeBorder() {
		layoutSizeBorder = Util.createLayer(this, 0, 0, witdhScreen,
				(int) (heightScreen * 0.1));
		layoutSizeBorder.setVisibility(View.INVISIBLE);

		layoutRoot.addView(layoutSizeBorder);
		FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.1));
		paNG.gravity = Gravity.BOTTOM;
		paNG.bottomMargin = (int) (heightScreen * 0.07);
		layoutSizeBorder.setLayoutParams(paNG);

		SeekBar seebar = new SeekBar(this);
		// Progress runs from 0 to 100 and is used directly as the padding multiplier.
		seebar.setMax(100);
		FrameLayout.LayoutParams par_see = new FrameLayout.LayoutParams(
				(int) (witdhScreen * 0.6),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		par_see.gravity = Gravity.CENTER;

		seebar.setLayoutParams(par_see);
		layoutSizeBorder.addView(seebar);
		seebar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seebar, int i, boolean arg2) {
				// Each layout's padding is its own l, t, r and b factors times the seek bar
				// progress (0 to 100), cut to int. For example, l = 0.5 at progress 40 gives a
				// left padding of 20 px. currentPading keeps the last progress value.
				currentPading = i;
				for (int j = 0; j < listLayout.size(); j++) {
					listLayout.get(j).setPadding(
							(int) (listLayout.get(j).l * i),
							(int) (listLayout.get(j).t * i),
							(int) (listLayout.get(j).r * i),
							(int) (listLayout.get(j).b * i));
				}
			}
		});
	}

	/**
	 * This method create dialog asking to confirm exit without saving.
	 */
	public void initDialogYesNoExit() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		// Not cancelable, so only Yes or No can close the dialog.
		dialog.setCancelable(false);

		// set the custom dialog components - text, image and button
		TextView m = (TextView) dialog.findViewById(R.id.message);
		TextView t = (TextView) dialog.findViewById(R.id.title);
		final Button n = (Button) dialog.findViewById(R.id.button2);
		final Button p = (Button) dialog.findViewById(R.id.next_button);
		RelativeLayout layout = ((RelativeLayout) dialog
				.findViewById(R.id.rlmain));
		t.setText(bold("Exit Without Save"));
		m.setText("Confirm Exit ?");
		dialog.show();
		n.setText(bold("Yes"));
		p.setText(bold("No"));
		// if button is clicked, close the custom dialog
		n.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog is dismissed before finish so its window is not left attached to a
				// finishing activity.
				dialog.dismiss();
				finish();
			}
		});

		p.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * This method will set bold and underline for string
	 *
	 * @param: String s
	 *
	 * @return : SpannableString
	 */
	public SpannableString bold(String s) {
		// Bold and underline spans cover the whole string, from 0 to length, with no flags.
		SpannableString spanString = new SpannableString(s);
		StyleSpan boldspan = new StyleSpan(android.graphics.Typeface.BOLD);
		spanString.setSpan(boldspan, 0, spanString.length(), 0);
		UnderlineSpan us = new UnderlineSpan();
		spanString.setSpan(us, 0, spanString.length(), 0);
		return spanString;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. Request code 1 is the gallery pick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			/* ================= chọn ảnh từ thư viện ================== */
			case 1: {
				String link1;
				link1 = data.getData().toString();
				if (link1 != null) {
					Bitmap BitmapS = null;
					Options options1 = new Options();
					try {
						BitmapS = BitmapFactory
								.decodeStream(
										getContentResolver()
												.openInputStream(
														Uri.parse(link1)),
										null, options1);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// Every layout still marked as selected gets the same decoded bitmap, each
					// through its own TaskSetFrame. If decoding failed, BitmapS is null and the
					// task shows a toast instead of changing the layout.
					for (int i = 0; i < listLayout.size(); i++) {
						CustomLayout cl = null;
						cl = listLayout.get(i);
						if (cl.isSelect) {
							new TaskSetFrame(MainCollageCamera.this, cl, type,
									index, cl.indexLayout, BitmapS, true)
									.execute();
							// Both the stroke and the original colour are set fully transparent
							// (alpha 00), so no border colour is drawn around the new picture.
							cl.updateColorStokre(Color.parseColor("#00FFFFFF"));
							cl.updateOrignalColor(Color.parseColor("#00FFFFFF"));
							cl.updateUri(Uri.parse(link1));
							// The selection is cleared after assigning, so the next gallery result
							// does not land in this layout again.
							cl.isSelect = false;
							// The add button is hidden once a picture has been placed.
							addImageButton.setVisibility(View.INVISIBLE);
							addImageButton.setAnimation(animationAlpha2);
						}
					}
				}
				break;

			}
			}
		}
	}

	// this method use to save photo.
	public String savePhoto(Bitmap bmp) {
		File imageFileFolder = new File(
				Environment.getExternalStorageDirectory(), "CAMERA GRID");
		// mkdir creates only the last folder, and its result is ignored. An existing folder is
		// reused.
		imageFileFolder.mkdir();

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based and the fields are joined without padding or separators.
		// For example, month 2 and day 5 give "25".
		String date = fromInt(c.get(Calendar.MONTH))
				+ fromInt(c.get(Calendar.DAY_OF_MONTH))
				+ fromInt(c.get(Calendar.YEAR))
				+ fromInt(c.get(Calendar.HOUR_OF_DAY))
				+ fromInt(c.get(Calendar.MINUTE))
				+ fromInt(c.get(Calendar.SECOND));
		String ss = date.toString();

		File imageFileName = new File(imageFileFolder, ss + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(imageFileName);
			// Quality 100 is the highest JPEG setting. The stream is closed before scanning so the
			// scanner sees the complete file.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			scanPhoto(imageFileName.toString());
			ss = imageFileName.toString();
			return ss;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure while writing returns an empty string, never null.
		return "";

	}

	/**
	 * convert from int to string.
	 *
	 * @param: int val
	 *
	 * @result: String
	 */
	public String fromInt(int val) {
		return String.valueOf(val);
	}

	/**
	 * Call broadcast to scan photo
	 *
	 * @param: String imageFileName - Link save Photo.
	 */
	public void scanPhoto(final String imageFileName) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// From KitKat on, only the saved file is scanned, because the MEDIA_MOUNTED broadcast is
		// restricted to system apps there. Older versions rescan the whole external storage root.
		if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(imageFileName);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}
	}

	/**
	 * This class help us can save bitmap async
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		Bitmap bitmap;
		// The link save photo
		private String linkSave = "";
		public ProgressDialog showLoading;

		/**
		 * This method help us show dialog waiting
		 */
		public void showDiaglog() {
			// The dialog is created once per task and reused. It is not cancelable, so it stays up
			// until onPostExecute dismisses it.
			if (showLoading == null) {
				showLoading = new ProgressDialog(MainCollageCamera.this);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}

		// whether this save was requested for sharing
		private boolean share;

		public SaveThread(Bitmap bitmap, boolean share) {
			super();
			this.bitmap = bitmap;
			this.share = share;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDiaglog();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Writing the file runs on the background thread. The result is read in onPostExecute
			// on the UI thread.
			linkSave = savePhoto(bitmap); // save photo here
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			showLoading.dismiss();
			// send information to SaveActivity
			if (linkSave != null) {
				Intent in = new Intent(MainCollageCamera.this,
						SaveActivity.class);
				// The saved path, or the empty string from savePhoto, is passed under the key
				// "linksave".
				in.putExtra("linksave", linkSave);
				startActivity(in);
			}
		}
	}

	/**
	 * This class setting frame for a layout(FrameLayout or CustomLayout). And
	 * set image for them.
	 */
	public class TaskSetFrame extends AsyncTask<Void, Void, Void> {
		Activity context;
		int type, index;
		Bitmap bitmap;
		FrameLayout parent;
		boolean resize;
		int numberImage;
		public ProgressDialog showLoading;

		/**
		 * This method help us show dialog waiting
		 */
		public void showDiaglog() {
			// Built on the given context rather than the outer activity, so the dialog belongs to
			// whichever activity started the task.
			if (showLoading == null) {
				showLoading = new ProgressDialog(context);
				showLoading.setCancelable(false);
			}
			showLoading.show();
		}

		/**
		 * Constructor of this class
		 *
		 * @param: Activity
		 *            context - context of the calling class.
		 *
		 * @param: FrameLayout
		 *            parent
		 *
		 * @param: int type - the type of frame layout// n param: int pic - the
		 *         number of frame layout if type of frame layout >= 2.
		 *
		 * @param: Bitmap
		 *            bitmap
		 *
		 * @param: boolean
		 *            resize
		 *
		 */
		public TaskSetFrame(Activity context, FrameLayout parent, int type,
				int index, int pic, Bitmap bitmap, boolean re) {
			super();
			this.bitmap = bitmap;
			this.type = type;
			this.index = index;
			this.context = context;
			this.parent = parent;
			this.resize = re;
			// pic is the cell number within a frame layout of type 2 or more, and it is handed to
			// the frame preparers.
			numberImage = pic;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDiaglog();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null bitmap leaves the parent's current content untouched. The loading dialog is
			// dismissed on both paths.
			if (bitmap == null) {
				Toast.makeText(context, "Can't select picture",
						Toast.LENGTH_SHORT).show();
				showLoading.dismiss();
			} else {
				// The previous content of the parent is removed before the new SandboxView2 is
				// added centred, so each layout holds one picture view.
				parent.removeAllViews();
				SandboxView2 san1 = new SandboxView2(context, bitmap, 1);
				FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				pa1.gravity = Gravity.CENTER;
				san1.setLayoutParams(pa1);
				parent.addView(san1);
				parent.invalidate();
				showLoading.dismiss();
				san1.clearAnimation();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Frames are prepared only when resize is true, off the UI thread. Type 1 always
			// passes 1 as its count and ignores index. Types 2 to 5 pass index and numberImage.
			// Any other type keeps the bitmap as decoded.
			if (resize) {
				if (this.type == 1) {
					if (bitmap != null) {
						bitmap = FrameTypeOne.prepearImage(context, 1, bitmap);
					}
				}
				if (this.type == 2) {
					if (bitmap != null) {
						bitmap = FrameTypeTwo.prepearImage(context, this.index,
								numberImage, bitmap);

					}
				}
				if (this.type == 3) {
					if (bitmap != null) {
						bitmap = FrameTypeThree.prepearImage(context,
								this.index, numberImage, bitmap);

					}
				}
				if (this.type == 4) {
					if (bitmap != null) {
						bitmap = FrameTypeFour.prepearImage(context, this.index,
								numberImage, bitmap);
					}
				}
				if (this.type == 5) {
					if (bitmap != null) {
						bitmap = FrameTypeFive.prepearImage(context, this.index,
								numberImage, bitmap);
					}
				}
			}
			return null;
		}
	}
}
