/*
 * Lists the entries of the frame string array in a two-column GridView sized to the display and
 * offset left by 4% of the width. Tapping an entry parses its name into a layout type and a frame
 * index. It then opens MainMagazineActivity with these as the "type" and "current_index_frame"
 * extras.
 */
package com.oblevo.gridcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.telvivo.magzine.MainMagazineActivity;

public class ListMagazine extends Activity {
	public static int width;
	public static int height;
	FrameLayout frameLayout;
	public String[] frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_magazine);
		Display s = getWindowManager().getDefaultDisplay();
		width = s.getWidth();
		height = s.getHeight();
		frame = getResources().getStringArray(R.array.frame);

		CustomGridMagazine adapter = new CustomGridMagazine(this, frame);
		GridView grid = new GridView(this);
		FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(width, height);
		pa.leftMargin = (int)(width * 0.04);
		pa.gravity = Gravity.CENTER;
		grid.setLayoutParams(pa);
		frameLayout = (FrameLayout)findViewById(R.id.layout_root);
		frameLayout.addView(grid);
		grid.setNumColumns(2);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(ListMagazine.this, MainMagazineActivity.class);

				// Entries are "<type>_icon_ma_background<index>" plus a 4-char extension
				String text = "1_icon_ma_background";
				String textFull = frame[position];
				int size = textFull.length();
				int typeFrame = Integer.parseInt(frame[position].substring(0, 1));
				// The index is the text between the 20-character prefix length and the last four
				// characters, so "2_icon_ma_background7.png" yields type 2 and index 7. Only a
				// one-digit type is read, and a name whose middle part is not a number throws
				// NumberFormatException.
				int currentI = Integer.parseInt(frame[position].substring(text.length(), size - 4));
				in.putExtra("current_index_frame", currentI);
				in.putExtra("type", typeFrame);
				startActivity(in);
			}
		});
	}
}
