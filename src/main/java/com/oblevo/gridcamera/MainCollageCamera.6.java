package com.oblevo.gridcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import lib.san.Util;

/**
 * Collage camera screen: lays out the collage cells for one and two picture layouts and
 * builds the bottom toolbar with its click handlers.
 */
public class MainCollageCamera extends Activity {
    /**
     * Both must be set before any init method runs; at 0 every cell and button gets zero size.
     */
    public static int heightScreen;
    public static int witdhScreen;
    FrameLayout colorLayout, backgroundImageLayout, layoutStyle, layoutSizeBorder, layoutFilter;
    CustomLayout layout1, layout2;
    FrameLayout layoutRoot, layoutContainSave;
    /**
     * Static, so the list outlives this activity instance. The methods here only append cells to
     * it and never remove any.
     */
    public static ArrayList<CustomLayout> listLayout = new ArrayList<>();
    FrameLayout bottomLayout;
    int currentPading = 0;


    /**
     * Rebuilds the single cell for shape index 1 to 4. A picture already chosen in the old layout1
     * is carried over: its stream and colour are read before layout1 is replaced. witdhScreen and
     * layoutContainSave must be set first.
     */
    public void initLayoutOne(int index) {
        Bitmap bmp1 = null;
        Uri stream = null;
        int orginal = Color.parseColor("#42a5be");
        // Stays false for the placeholder and becomes true only once the chosen picture's stream
        // opens.
        boolean flagResize = false;
        if (layout1 == null) {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            // The placeholder is scaled to a fifth of the width, e.g. 216x216 for witdhScreen
            // 1080.
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize = false;
        } else if (layout1.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // If the stream cannot be opened, bmp1 stays null, and the default colour and a
                // null stream go to the new cell.
                InputStream ist = getContentResolver().openInputStream(layout1.getStream());
                bmp1 = BitmapFactory.decodeStream(ist, null, options);
                orginal = layout1.orginalColor;
                stream = layout1.getStream();
                flagResize = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            layout1.clearAnimation();
        } else {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize = false;
        }
        if (index == 1) {
            List<Point> list1 = new ArrayList<Point>();
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen, 0));
            list1.add(new Point(witdhScreen, witdhScreen));
            list1.add(new Point(0, witdhScreen));
            // A square cell filling the full width, centred. The other shapes set no layout
            // params.
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen);
            par1.gravity = Gravity.CENTER;
            layout1.setLayoutParams(par1);
            layout1.updateUri(stream);
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        if (index == 2) {
            // A circle centred in the square with radius 0.45 of the width: for 1080 the centre is
            // (540, 540) and the radius 486.
            List<Point> list1 = Util.getListCricle(witdhScreen / 2, witdhScreen / 2, (int) (witdhScreen * 0.45));
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);
        }
        if (index == 3) {
            List<Point> list1 = new ArrayList<Point>();
            // A triangle with its base along the top: for witdhScreen 1000 the corners are
            // (100,100), (900,100) and (500,900).
            list1.add(new Point((int) (witdhScreen * 0.10), (int) (witdhScreen * 0.10)));
            list1.add(new Point((int) (witdhScreen * 0.90), (int) (witdhScreen * 0.10)));
            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.90)));
            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);
            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        if (index == 4) {
            List<Point> list1 = new ArrayList<Point>();
            // Ten points starting at the left tip, going clockwise and alternating outer tip and
            // inner corner. For 1000 the top tip is (500,30).
            list1.add(new Point((int) (witdhScreen * 0.03), (int) (witdhScreen * 0.39)));
            list1.add(new Point((int) (witdhScreen * 0.33), (int) (witdhScreen * 0.32)));
            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.03)));
            list1.add(new Point((int) (witdhScreen * 0.67), (int) (witdhScreen * 0.32)));

            list1.add(new Point((int) (witdhScreen * 0.97), (int) (witdhScreen * 0.39)));
            list1.add(new Point((int) (witdhScreen * 0.76), (int) (witdhScreen * 0.64)));
            list1.add(new Point((int) (witdhScreen * 0.80), (int) (witdhScreen * 0.97)));

            list1.add(new Point((int) (witdhScreen * 0.50), (int) (witdhScreen * 0.82)));
            list1.add(new Point((int) (witdhScreen * 0.20), (int) (witdhScreen * 0.97)));
            list1.add(new Point((int) (witdhScreen * 0.24), (int) (witdhScreen * 0.64)));

            layout1 = new CustomLayout(this, list1, orginal, 12, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream);

            listLayout.add(layout1);
            layoutContainSave.addView(layout1);

        }
        // For an index outside 1 to 4 no new cell is built or added, and the task receives the
        // previous layout1, which is null on the first call.
        new TaskSetFrame(this, layout1, 1, index, 1, bmp1,flagResize).execute();
    }

    /**
     * Rebuilds two cells: index 2 stacks them top and bottom, index 1 puts them side by side.
     * Pictures already chosen in the old cells are carried over as in initLayoutOne. The second
     * cell's placeholder is icon_empty and is not scaled.
     */
    public void initLayoutTwo(int index) {
        Bitmap bmp1 = null;
        Bitmap bmp2 = null;
        Uri stream1 = null;
        Uri stream2 = null;
        boolean flagResize=false;
        int orginal1 = Color.parseColor("#42a5be");
        int orginal2 = Color.parseColor("#42a5be");
        if (layout1 == null) {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize=false;
        } else if (layout1.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                InputStream ist = getContentResolver().openInputStream(layout1.getStream());
                bmp1 = BitmapFactory.decodeStream(ist, null, options);
                orginal1 = layout1.orginalColor;
                stream1 = layout1.getStream();
                flagResize=true;
                layout1.clearAnimation();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_taphere);
            bmp1 = Util.getResizedBitmap(bmp1, (int) (witdhScreen * 0.2), (int) (witdhScreen * 0.2));
            flagResize=false;
        }
        if (layout2 == null) {
            bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
        } else if (layout2.getStream() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                InputStream ist = getContentResolver().openInputStream(layout2.getStream());
                bmp2 = BitmapFactory.decodeStream(ist, null, options);
                orginal2 = layout2.orginalColor;
                stream2 = layout2.getStream();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_empty);
        }
        List<Point> list1 = new ArrayList<Point>();
        List<Point> list2 = new ArrayList<Point>();
        // Both cells use the same local outline, from (0,0) to (witdhScreen, witdhScreen / 2), and
        // are placed by margin. With witdhScreen 1080 each cell is 1080x540 and the second starts
        // at top 540. With an odd width such as 1081 each half is 540, so one row is left
        // uncovered.
        if (index == 2) {
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen, 0));
            list1.add(new Point(witdhScreen, witdhScreen / 2));
            list1.add(new Point(0, witdhScreen / 2));
            layout1 = new CustomLayout(this, list1, orginal1, 8, 1, 1, 1, 1, 1, currentPading);
            layout1.updateUri(stream1);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen / 2);
            layout1.setLayoutParams(par1);

            list2.add(new Point(0, 0));
            list2.add(new Point(witdhScreen, 0));
            list2.add(new Point(witdhScreen, witdhScreen / 2));
            list2.add(new Point(0, witdhScreen / 2));
            layout2 = new CustomLayout(this, list2, orginal2, 8, 1, 1, 1, 1, 2, currentPading);
            layout2.updateUri(stream2);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen, witdhScreen / 2);
            par2.topMargin = witdhScreen / 2;
            layout2.setLayoutParams(par2);

        }
        // Each cell is witdhScreen / 2 wide and full height, and the second is shifted right by
        // witdhScreen / 2.
        if (index == 1) {
            list1.add(new Point(0, 0));
            list1.add(new Point(witdhScreen / 2, 0));
            list1.add(new Point(witdhScreen / 2, witdhScreen));
            list1.add(new Point(0, witdhScreen));
            layout1 = new CustomLayout(this, list1, orginal1, 8, 1, 1, 0.5f, 1f, 1, currentPading);
            layout1.updateUri(stream1);
            FrameLayout.LayoutParams par1 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen);
            par1.leftMargin = 0;
            layout1.setLayoutParams(par1);

            list2.add(new Point(0, 0));
            list2.add(new Point(witdhScreen / 2, 0));
            list2.add(new Point(witdhScreen / 2, witdhScreen));
            list2.add(new Point(0, witdhScreen));
            layout2 = new CustomLayout(this, list2, orginal2, 8, 0.5f, 1f, 1, 1, 2, currentPading);
            layout2.updateUri(stream2);
            FrameLayout.LayoutParams par2 = new FrameLayout.LayoutParams(witdhScreen / 2, witdhScreen);
            par2.leftMargin = witdhScreen / 2;
            layout2.setLayoutParams(par2);

        }
        // Only index 1 and 2 rebuild the cells. Any other index adds whatever layout1 and layout2
        // already held, or null if they were never built, so callers must pass 1 or 2.
        listLayout.add(layout1);
        listLayout.add(layout2);
        layoutContainSave.addView(layout1);
        layoutContainSave.addView(layout2);
        new TaskSetFrame(this, layout1, 2, index, 1, bmp1,flagResize).execute();
        // The second cell always passes true for the resize flag, including for its unscaled
        // placeholder.
        new TaskSetFrame(this, layout2, 2, index, 2, bmp2,true).execute();
    }

    public void initBottomLayout() {
        // The bar is 7% of the screen height, the highlight squares match it, and the icons are 5
        // to 6%. For heightScreen 1920 that is 134, 134, and 96 to 115 pixels.
        bottomLayout = Util.createLayer(this, 0, 0, witdhScreen, (int) (heightScreen * 0.07));
        bottomLayout.setBackgroundColor(Color.parseColor("#000000"));
        layoutRoot.addView(bottomLayout);
        FrameLayout.LayoutParams paNG = new FrameLayout.LayoutParams(witdhScreen, (int) (heightScreen * 0.07));
        paNG.gravity = Gravity.BOTTOM;
        bottomLayout.setLayoutParams(paNG);

        ImageView tool = new ImageView(this);
        // This button shows icon_border but toggles layoutStyle; the button with icon_size toggles
        // layoutSizeBorder.
        tool.setBackgroundResource(R.drawable.icon_border);
        FrameLayout.LayoutParams pa1 = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.05),
                (int) (heightScreen * 0.05));
        pa1.gravity = Gravity.CENTER;
        // Under Gravity.CENTER a FrameLayout shifts a child by its leftMargin from the centred
        // position. The five buttons sit at -0.38, -0.19, 0, 0.19 and 0.38 of the width from
        // centre. With witdhScreen 1080 that is -410, -205, 0, 205 and 410 pixels, and this button
        // is the rightmost.
        pa1.leftMargin = (int) (0.38 * witdhScreen);
        tool.setLayoutParams(pa1);
        final FrameLayout backgroundTool = new FrameLayout(this);
        FrameLayout.LayoutParams patool = new FrameLayout.LayoutParams((int) (heightScreen * 0.07),
                (int) (heightScreen * 0.07));
        patool.gravity = Gravity.CENTER;
        patool.leftMargin = (int) (0.38 * witdhScreen);
        backgroundTool.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundTool.setAlpha(0);
        backgroundTool.setLayoutParams(patool);
        // Each highlight square is added before its icon so it draws underneath. Alpha 0 hides it
        // while keeping it laid out.
        bottomLayout.addView(backgroundTool);
        bottomLayout.addView(tool);


        ImageView backgroundColor = new ImageView(this);
        backgroundColor.setBackgroundResource(R.drawable.icon_color);
        FrameLayout.LayoutParams pabackground = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        pabackground.gravity = Gravity.CENTER;
        pabackground.leftMargin = (int) -(0.19 * witdhScreen);
        backgroundColor.setLayoutParams(pabackground);
        final FrameLayout backgroundBK = Util.createLayer(this, (int) -(0.19 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundBK.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundBK.setAlpha(0);
        bottomLayout.addView(backgroundBK);
        bottomLayout.addView(backgroundColor);

        ImageView bkImage = new ImageView(this);
        bkImage.setBackgroundResource(R.drawable.icon_background);
        FrameLayout.LayoutParams paImage = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paImage.gravity = Gravity.CENTER;
        paImage.leftMargin = (int) (0.0 * witdhScreen);
        bkImage.setLayoutParams(paImage);
        final FrameLayout backgroundImage = Util.createLayer(this, (int) (0.0 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundImage.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundImage.setAlpha(0);
        bottomLayout.addView(backgroundImage);
        bottomLayout.addView(bkImage);

        ImageView filter = new ImageView(this);
        filter.setBackgroundResource(R.drawable.icon_fliter);
        FrameLayout.LayoutParams paFitler = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paFitler.gravity = Gravity.CENTER;
        paFitler.leftMargin = (int) (0.19 * witdhScreen);
        filter.setLayoutParams(paFitler);
        final FrameLayout backgroundFiter = Util.createLayer(this, (int) (0.19 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundFiter.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundFiter.setAlpha(0);
        bottomLayout.addView(backgroundFiter);
        bottomLayout.addView(filter);

        ImageView border = new ImageView(this);
        border.setBackgroundResource(R.drawable.icon_size);
        FrameLayout.LayoutParams paborder = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.06),
                (int) (heightScreen * 0.06));
        paborder.gravity = Gravity.CENTER;
        paborder.leftMargin = -(int) (0.38 * witdhScreen);
        border.setLayoutParams(paborder);
        final FrameLayout backgroundBorder = Util.createLayer(this, -(int) (0.38 * witdhScreen), 0, (int) (heightScreen * 0.07), (int) (heightScreen * 0.07));
        backgroundBorder.setBackgroundColor(Color.parseColor("#1fb360"));
        backgroundBorder.setAlpha(0);
        bottomLayout.addView(backgroundBorder);
        bottomLayout.addView(border);
        // Each toggle opens its own panel only when that panel is exactly INVISIBLE; a panel that
        // is GONE or VISIBLE is set INVISIBLE by the tap instead. Opening hides the other four
        // panels and lights only this button's square. Closing touches only this panel and its own
        // square.
        border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSizeBorder.getVisibility() == View.INVISIBLE) {
                    layoutSizeBorder.setVisibility(View.VISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundBorder.setAlpha(1);
                    backgroundBK.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                } else {
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    backgroundBorder.setAlpha(0);
                }
            }
        });

        backgroundColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorLayout.getVisibility() == View.INVISIBLE) {
                    colorLayout.setVisibility(View.VISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundBK.setAlpha(1);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                } else {
                    colorLayout.setVisibility(View.INVISIBLE);
                    backgroundBK.setAlpha(0);
                }
            }
        });


        bkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundImageLayout.getVisibility() == View.INVISIBLE) {
                    backgroundImageLayout.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundImage.setAlpha(1);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                    backgroundFiter.setAlpha(0);
                } else {
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    backgroundImage.setAlpha(0);
                }
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutFilter.getVisibility() == View.INVISIBLE) {
                    layoutFilter.setVisibility(View.VISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundFiter.setAlpha(1);
                    backgroundImage.setAlpha(0);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                    backgroundTool.setAlpha(0);
                } else {
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundFiter.setAlpha(0);
                }
            }
        });

        tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutStyle.getVisibility() == View.INVISIBLE) {
                    layoutStyle.setVisibility(View.VISIBLE);
                    layoutFilter.setVisibility(View.INVISIBLE);
                    backgroundImageLayout.setVisibility(View.INVISIBLE);
                    colorLayout.setVisibility(View.INVISIBLE);
                    layoutSizeBorder.setVisibility(View.INVISIBLE);
                    backgroundTool.setAlpha(1);
                    backgroundFiter.setAlpha(0);
                    backgroundImage.setAlpha(0);
                    backgroundBK.setAlpha(0);
                    backgroundBorder.setAlpha(0);
                } else {
                    layoutStyle.setVisibility(View.INVISIBLE);
                    backgroundTool.setAlpha(0);
                }
            }
        });
        // The extra defaults to 0 when absent. With value 2, border, backgroundColor and bkImage
        // become invisible and so stop receiving taps; tool and filter keep working.
        if (getIntent().getIntExtra("camera", 0) == 2) {
            border.setVisibility(View.INVISIBLE);
            backgroundColor.setVisibility(View.INVISIBLE);
            bkImage.setVisibility(View.INVISIBLE);
        }

        // The click listeners read the panel fields only when tapped, so those fields need to be
        // non-null by the first tap, not when the listeners are attached.
        initSizeBorder();
        initColor();
        initBackground();
        initFilter();

    }

}
