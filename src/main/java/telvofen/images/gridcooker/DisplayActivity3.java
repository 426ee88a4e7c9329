/*
 * Shows three picture tiles inside displayArea, arranges them in one of 28 preset grid shapes, and
 * lets the user replace, rotate, greyscale, border, space, recolour, save and share the result.
 * The grid number arrives as the text after '*' in the methodName extra. Once displayArea has been
 * laid out, its height is captured and callMethod invokes the matching public get_N_layout by
 * reflection. Each layout method sizes img1 to img3 from the shared width, height and padding
 * fields and ties them together with RelativeLayout rules. onClick records methodID for every grid
 * button, so a later border change re-runs the same shape through callMethod; save and share both
 * capture displayArea's drawing cache as a PNG.
 */
package telvofen.images.gridcooker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisplayActivity3 extends Activity {
    /**
     * Banner view; one ad request is built and loaded in onCreate and never refreshed here.
     */
    private AdView mAdView;
    RelativeLayout mainLayout;
    /**
     * methodID holds the grid number as text, for example "7". methodName first holds the raw
     * extra and is then overwritten by callMethod with the reflected method name.
     */
    String methodID, methodName;
    /**
     * width is the default display width in pixels. height starts as the display height and is
     * replaced by displayArea's measured height after the first layout pass. padding is the border
     * from the slider (0 to 50), subtracted twice on each axis. spacing remembers the spacing
     * slider value. The imageN fields only hold the sizes computed by the last layout method.
     */
    int width, height, spacing, padding, image1Width, image1Height, image2Width, image2Height, image3Width, image3Height;
    RelativeLayout displayArea;
    TouchImageView img1, img2, img3;
    /**
     * Cumulative rotation in degrees for each tile, raised by 90 per tap and never reduced.
     * Because getRotateDrawable always rotates the unrotated bitmap, this value is the tile's
     * absolute angle, not a step.
     */
    int angle1, angle2, angle3;
    /**
     * Last bitmap read from a tile by doRotate or doSketch.
     */
    Bitmap src;


    /**
     * Builds the screen, starts the ad, reads the requested grid, and defers the first layout
     * until displayArea has a real size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display3);
        // Request code 1 is not examined anywhere; onRequestPermissionsResult only delegates, so
        // the user's answer changes nothing in this class directly.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // The completion callback is empty, and the ad request below is issued without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // All three tiles start unrotated and with no spacing; padding keeps its default of 0.
        angle1 = 0;
        angle2 = 0;
        angle3 = 0;
        spacing = 0;
        displayArea = findViewById(R.id.displayArea);
        mainLayout = findViewById(R.id.mainArea);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        // Only width from the display is kept for good; height is replaced once displayArea has
        // been measured.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        Bundle b = getIntent().getExtras();
        // Without extras methodID stays null, callMethod then looks up "get_null_layout", the
        // lookup fails and is printed, and the tiles keep their XML sizes.
        if (b != null) {
            methodName = b.getString("methodName");
            // For "grid*7", indexOf gives 4 and substring(5) gives "7". With no '*', indexOf is -1
            // and substring(0) returns the whole string.
            int indexPos = methodName.indexOf("*");
            methodID = methodName.substring(indexPos + 1);
        }

        // Views report a height of 0 until their first layout pass, so the grid cannot be sized
        // inside onCreate itself.
        ViewTreeObserver vto = displayArea.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The grid is sized to the area it actually occupies rather than the full display,
                // so the rest of the screen is left out of the height budget.
                height = displayArea.getHeight();
                // The listener must go before callMethod runs: setLayoutParams triggers another
                // layout pass, and a listener still attached would call callMethod again on every
                // pass.
                displayArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                System.out.println("ad H " + height + "    " + displayArea.getHeight());
                callMethod();
            }
        });
    }

    // invokes get_<methodID>_layout by reflection
    private void callMethod() {
        // getMethod finds only public methods, so each get_N_layout must stay public. Any failure,
        // including an exception thrown inside the layout method and wrapped as
        // InvocationTargetException, is printed and leaves the current layout unchanged.
        try {
            methodName = "get_" + methodID + "_layout";
            Method method = this.getClass().getMethod(methodName);
            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures displayArea as drawn and writes it to temporary_file.png at the external storage
     * root, replacing the previous one each time. It then offers the file to other apps through a
     * chooser.
     */
    private void ShareImage() {
        View screen = findViewById(R.id.displayArea);
        // getDrawingCache returns a bitmap of the view as currently rendered only while caching is
        // enabled.
        screen.setDrawingCacheEnabled(true);
        Bitmap b = screen.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 50.
        b.compress(Bitmap.CompressFormat.PNG, 50, bytes);
        File f = new File(Environment.getExternalStorageDirectory()
                + File.separator + "temporary_file.png");
        try {
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // truncates it anyway, so the old content is overwritten.
            f.createNewFile();
            // write the bytes in file
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, no chooser is shown.
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The authority must match the FileProvider declared for this package, and its configured
        // paths must cover the storage root; otherwise getUriForFile throws
        // IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider", f));
        // The receiving app gets read access to this one content URI only through this flag.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Copies the bitmaps currently held by the three tiles onto the thumbnail buttons of the panel
     * being opened. Type 0 fills the picker buttons, 1 the rotate buttons, and any other value the
     * sketch buttons.
     */
    private void fetchImages(int type) {
        ImageButton imgBtn1, imgBtn2, imgBtn3;
        // The branch only picks which three buttons to fill; the copying below is the same for all
        // panels.
        if (type == 0) {
            imgBtn1 = findViewById(R.id.imgBtn1);
            imgBtn2 = findViewById(R.id.imgBtn2);
            imgBtn3 = findViewById(R.id.imgBtn3);
        } else if (type == 1) {
            imgBtn1 = findViewById(R.id.imgRotateBtn1);
            imgBtn2 = findViewById(R.id.imgRotateBtn2);
            imgBtn3 = findViewById(R.id.imgRotateBtn3);
        } else {
            imgBtn1 = findViewById(R.id.imgSketchBtn1);
            imgBtn2 = findViewById(R.id.imgSketchBtn2);
            imgBtn3 = findViewById(R.id.imgSketchBtn3);
        }
        TouchImageView img;
        img = findViewById(R.id.img1);

        // Each tile's drawable must be a BitmapDrawable or the cast throws. The subclass made by
        // getRotateDrawable passes, but getBitmap returns its unrotated bitmap, so thumbnails show
        // tiles without their rotation.
        imgBtn1.setImageBitmap(((BitmapDrawable) img.getDrawable()).getBitmap());
        img = findViewById(R.id.img2);

        imgBtn2.setImageBitmap(((BitmapDrawable) img.getDrawable()).getBitmap());
        img = findViewById(R.id.img3);

        imgBtn3.setImageBitmap(((BitmapDrawable) img.getDrawable()).getBitmap());
    }

    /**
     * Saves displayArea as a PNG in a "Photo Grid" folder under external storage, names it with a
     * timestamp, and asks the media scanner to index it.
     */
    private void SaveImage() {
        try {
            View screen = findViewById(R.id.displayArea);
            // Switching the cache off first discards any bitmap cached by an earlier save or
            // share, so the capture reflects the latest edits.
            screen.setDrawingCacheEnabled(false);
            screen.setDrawingCacheEnabled(true);
            Bitmap b = screen.getDrawingCache();
            String root = Environment.getExternalStorageDirectory().toString();

            File myDir = new File(root + "/Photo Grid");
            // mkdirs returns false when the folder already exists; the result is ignored, and the
            // write below reports any real problem.
            myDir.mkdirs();
            String fName = "PhotoGrid";
            // The name has one-second resolution, so two saves within the same second share one
            // name and the second replaces the first.
            fName = fName + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File f = new File(myDir, fName);
            try {
                if (f.exists())
                    f.delete();
                // write the bytes in file
                FileOutputStream fo = new FileOutputStream(f);
                // The quality value is ignored for PNG; the stream is flushed before closing so
                // that every byte is written before the scan request.
                b.compress(Bitmap.CompressFormat.PNG, 70, fo);
                fo.flush();
                fo.close();
                // Without this broadcast the new file would not be indexed until the media store
                // next rescans the folder.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(f));
                sendBroadcast(intent);
                Toast.makeText(DisplayActivity3.this, "Photo Saved Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                // This toast appears for any exception in the write block, whatever the actual
                // cause.
                Toast.makeText(DisplayActivity3.this, "Not enough Storage", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // Failures before the inner block, such as building the folder path, are only printed,
            // with no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Opens the colour dialog with an initial value of 0. Only onOk changes anything, and the
     * colour goes on displayArea, so it shows behind the tiles and in saved and shared captures.
     */
    private void changeBackground() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(DisplayActivity3.this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                displayArea.setBackgroundColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });

        dialog.show();
    }

    /**
     * Hides all seven tool panels and then shows exactly one. A panel value of 0 stands for the
     * main panel; any other value must be the id of a RelativeLayout or the cast throws.
     */
    private void showPanel(int panel) {
        RelativeLayout imagesPanel = findViewById(R.id.imagesPanel);
        RelativeLayout borderPanel = findViewById(R.id.borderPanel);
        RelativeLayout spacingPanel = findViewById(R.id.spacingPanel);
        RelativeLayout gridScrollPanel = findViewById(R.id.gridScrollPanel);
        RelativeLayout rotatePanel = findViewById(R.id.rotatePanel);
        RelativeLayout sketchPanel = findViewById(R.id.sketchPanel);
        RelativeLayout mainScrolPanel = findViewById(R.id.mainScrolPanel);

        // Hiding everything first keeps at most one panel visible, whichever panel was open
        // before.
        imagesPanel.setVisibility(View.INVISIBLE);
        borderPanel.setVisibility(View.INVISIBLE);
        spacingPanel.setVisibility(View.INVISIBLE);
        gridScrollPanel.setVisibility(View.INVISIBLE);
        rotatePanel.setVisibility(View.INVISIBLE);
        sketchPanel.setVisibility(View.INVISIBLE);
        mainScrolPanel.setVisibility(View.INVISIBLE);
        if (panel != 0)
            ((RelativeLayout) findViewById(panel)).setVisibility(View.VISIBLE);
        else
            mainScrolPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Three equal columns filling the width. With width 1080 and padding 10, each is (1080 - 20) /
     * 3 = 353 px, covering 1059 of the 1060 available because integer division drops the
     * remainder. Only the image1 fields are updated here.
     */
    public void get_1_layout()

    {
        image1Width = (width - padding * 2) / 3;
        image1Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        // img3 is pinned to the right edge, img2 sits left of img3, and img1 left of img2, so the
        // row is built from right to left.
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image1Width, image1Height);
        layParam2.addRule(RelativeLayout.LEFT_OF, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image1Width, image1Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Three full-width rows each a third of the usable height, chained from the top with BELOW.
     */
    public void get_2_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 3;
        image2Width = (width - padding * 2);
        image2Height = (height - padding * 2) / 3;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) / 3;

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.BELOW, R.id.img2);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);

        // The new params only take effect on the next layout pass. The refreshed height therefore
        // affects later layout calls, and the img heights printed below are still the old ones.
        this.height = displayArea.getHeight();
        System.out.println(img1.getHeight() + " " + img2.getHeight() + " " + img3.getHeight() + "           " + height + "," + image1Height + " , " + displayArea.getHeight());
    }

    /**
     * Columns at one quarter, one half and one quarter of the usable width. For 1060 px that gives
     * 265, 530 and 265, filling it exactly. img3 reuses the image1 size.
     */
    public void get_3_layout() {
        image1Width = (width - padding * 2) / 4;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2);

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.LEFT_OF, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image1Width, image1Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Rows at one quarter, one half and one quarter of the usable height, stacked upward from img3
     * at the bottom with ABOVE. For 1480 px that gives 370, 740 and 370.
     */
    public void get_4_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 4;
        image2Width = (width - padding * 2);
        image2Height = (height - padding * 2) / 2;

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image1Width, image1Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Columns quarter, quarter, half, so the widest tile is img3 on the right.
     */
    public void get_5_layout() {
        image1Width = (width - padding * 2) / 4;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2);

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image1Width, image1Height);
        layParam2.addRule(RelativeLayout.LEFT_OF, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image2Width, image2Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Rows quarter, quarter, half, with the tallest tile img3 pinned to the bottom.
     */
    public void get_6_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 4;
        image2Width = (width - padding * 2);
        image2Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image1Width, image1Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image2Width, image2Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Columns half, quarter, quarter, so the widest tile is img1 on the left.
     */
    public void get_7_layout() {
        image1Width = (width - padding * 2) / 4;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2);

        LayoutParams layParam1 = new LayoutParams(image2Width, image2Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image1Width, image1Height);
        layParam2.addRule(RelativeLayout.LEFT_OF, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image1Width, image1Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Rows half, quarter, quarter, with the tallest tile img1 at the top.
     */
    public void get_8_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 4;
        image2Width = (width - padding * 2);
        image2Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image2Width, image2Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        LayoutParams layParam2 = new LayoutParams(image1Width, image1Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        LayoutParams layParam3 = new LayoutParams(image1Width, image1Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Top half split into two equal tiles, img1 and img2, with img3 spanning the full width of the
     * bottom half.
     */
    public void get_9_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);

        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 spans the full width of the top half; img3 and img2 share the bottom half, with img2
     * placed right of img3.
     */
    public void get_10_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 fills a full-height left half; img2 and img3 stack in the right half, img2 pinned
     * top-right and img3 bottom-right.
     */
    public void get_11_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 and img2 stack in the left half, img1 at the top and img2 below it at the bottom; img3
     * fills a full-height right half.
     */
    public void get_12_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Top row with img1 at two thirds and img2 at one third of the width, and img3 full width
     * below. Multiplying before dividing keeps precision: for 1061 px, 1061 * 2 / 3 = 707, while
     * 1061 / 3 * 2 would give 706.
     */
    public void get_13_layout() {
        image1Width = (width - padding * 2) * 2 / 3;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) / 2;

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Same rules as shape 13, with the top-row widths swapped: img1 takes one third and img2 two
     * thirds.
     */
    public void get_14_layout() {
        image1Width = (width - padding * 2) / 3;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) * 2 / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) / 2;

        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam1.addRule(RelativeLayout.LEFT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 spans the full width of the top half; in the bottom row img3 takes two thirds at the
     * left and img2 one third to its right.
     */
    public void get_15_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) * 2 / 3;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Like shape 15, but the bottom row gives img3 one third and img2 two thirds.
     */
    public void get_16_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) * 2 / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 3;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ABOVE, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 fills a full-height left half; the right column has img2 at two thirds of the height
     * and img3 at one third below it. For 1480 px that gives 986 and 493, one pixel short of the
     * total.
     */
    public void get_17_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) * 2 / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Like shape 17, but the right column gives img2 one third and img3 two thirds of the height.
     */
    public void get_18_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) * 2 / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.ABOVE, R.id.img3);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * The left column stacks img1 at one third and img2 at two thirds of the height; img3 fills a
     * full-height right half.
     */
    public void get_19_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) * 2 / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Like shape 19, but the left column gives img1 two thirds and img2 one third.
     */
    public void get_20_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) * 2 / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * Two half-width tiles share a top band one third high; img3 spans the full width of the
     * bottom two thirds.
     */
    public void get_21_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 3;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) * 2 / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 takes the left two thirds of the width at full height; img2 and img3 each take one
     * third of the width and half the height on the right, pinned top and bottom.
     */
    public void get_22_layout() {
        image1Width = (width - padding * 2) * 2 / 3;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 3;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img2);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 spans the full width of the top two thirds; img2 and img3 share the bottom third as two
     * halves, pinned bottom-left and bottom-right.
     */
    public void get_23_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) * 2 / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 and img2 stack in a left column one third wide, each half the height; img3 takes the
     * right two thirds at full height.
     */
    public void get_24_layout() {
        image1Width = (width - padding * 2) / 3;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) * 2 / 3;
        image3Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 spans the full width of the top third; img2 and img3 split the bottom two thirds into
     * left and right halves.
     */
    public void get_25_layout() {
        image1Width = (width - padding * 2);
        image1Height = (height - padding * 2) / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) * 2 / 3;
        image3Width = (width - padding * 2) / 2;
        image3Height = (height - padding * 2) * 2 / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 and img2 stack in a left column two thirds wide, each half the height; img3 takes the
     * right third at full height.
     */
    public void get_26_layout() {
        image1Width = (width - padding * 2) * 2 / 3;
        image1Height = (height - padding * 2) / 2;
        image2Width = (width - padding * 2) * 2 / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) / 3;
        image3Height = (height - padding * 2);
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 and img2 split the top two thirds into halves; img3 spans the full width of the bottom
     * third.
     */
    public void get_27_layout() {
        image1Width = (width - padding * 2) / 2;
        image1Height = (height - padding * 2) * 2 / 3;
        image2Width = (width - padding * 2) / 2;
        image2Height = (height - padding * 2) * 2 / 3;
        image3Width = (width - padding * 2);
        image3Height = (height - padding * 2) / 3;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img1);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }

    /**
     * img1 takes the left third at full height; img2 and img3 each take two thirds of the width
     * and half the height on the right, pinned top and bottom.
     */
    public void get_28_layout() {
        image1Width = (width - padding * 2) / 3;
        image1Height = (height - padding * 2);
        image2Width = (width - padding * 2) * 2 / 3;
        image2Height = (height - padding * 2) / 2;
        image3Width = (width - padding * 2) * 2 / 3;
        image3Height = (height - padding * 2) / 2;
        LayoutParams layParam1 = new LayoutParams(image1Width, image1Height);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams layParam2 = new LayoutParams(image2Width, image2Height);
        layParam2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams layParam3 = new LayoutParams(image3Width, image3Height);
        layParam2.addRule(RelativeLayout.BELOW, R.id.img2);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img1.setLayoutParams(layParam1);
        img2.setLayoutParams(layParam2);
        img3.setLayoutParams(layParam3);
    }


    /**
     * Insets displayArea on all four sides, then re-runs the current shape so the tiles shrink to
     * fit. The caller must already have stored the new value in padding, and methodID must name
     * the current shape, because callMethod reads both.
     */
    private void setPadding(int i) {
        displayArea.setPadding(i, i, i, i);
        callMethod();
    }

    /**
     * Padding inside each tile shrinks the drawn picture but not the tile, so no relayout is
     * needed. Two neighbouring tiles show a gap of 2 * i between their pictures.
     */
    private void setSpacing(int i) {
        img1.setPadding(i, i, i, i);
        img2.setPadding(i, i, i, i);
        img3.setPadding(i, i, i, i);
    }

    /**
     * Routes every button on this screen. Grid buttons call their layout method directly, while
     * panel buttons swap the visible tool panel.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgGridBtn1:
                // Storing the id keeps callMethod in step, so a later border change re-applies
                // this shape rather than the one from the intent.
                methodID = "1";
                get_1_layout();
                break;

            case R.id.imgGridBtn2:
                methodID = "2";
                get_2_layout();
                break;

            case R.id.imgGridBtn28:
                methodID = "28";
                get_28_layout();
                break;

            case R.id.imgGridBtn3:
                methodID = "3";
                get_3_layout();
                break;

            case R.id.imgGridBtn4:
                methodID = "4";
                get_4_layout();
                break;

            case R.id.imgGridBtn5:
                methodID = "5";
                get_5_layout();
                break;

            case R.id.imgGridBtn6:
                methodID = "6";
                get_6_layout();
                break;

            case R.id.imgGridBtn7:
                methodID = "7";
                get_7_layout();
                break;

            case R.id.imgGridBtn8:
                methodID = "8";
                get_8_layout();
                break;

            case R.id.imgGridBtn9:
                methodID = "9";
                get_9_layout();
                break;

            case R.id.imgGridBtn10:
                methodID = "10";
                get_10_layout();
                break;

            case R.id.imgGridBtn11:
                methodID = "11";
                get_11_layout();
                break;

            case R.id.imgGridBtn12:
                methodID = "12";
                get_12_layout();
                break;

            case R.id.imgGridBtn13:
                methodID = "13";
                get_13_layout();
                break;

            case R.id.imgGridBtn14:
                methodID = "14";
                get_14_layout();
                break;

            case R.id.imgGridBtn15:
                methodID = "15";
                get_15_layout();
                break;

            case R.id.imgGridBtn16:
                methodID = "16";
                get_16_layout();
                break;

            case R.id.imgGridBtn17:
                methodID = "17";
                get_17_layout();
                break;

            case R.id.imgGridBtn18:
                methodID = "18";
                get_18_layout();
                break;

            case R.id.imgGridBtn19:
                methodID = "19";
                get_19_layout();
                break;

            case R.id.imgGridBtn20:
                methodID = "20";
                get_20_layout();
                break;

            case R.id.imgGridBtn21:
                methodID = "21";
                get_21_layout();
                break;

            case R.id.imgGridBtn22:
                methodID = "22";
                get_22_layout();
                break;

            case R.id.imgGridBtn23:
                methodID = "23";
                get_23_layout();
                break;

            case R.id.imgGridBtn24:
                methodID = "24";
                get_24_layout();
                break;

            case R.id.imgGridBtn25:
                methodID = "25";
                get_25_layout();
                break;

            case R.id.imgGridBtn26:
                methodID = "26";
                get_26_layout();
                break;

            case R.id.imgGridBtn27:
                methodID = "27";
                get_27_layout();
                break;

            // Each of these close buttons returns to the main panel.
            case R.id.btnHidePnl://Main panel close
                showPanel(0);
                break;

            case R.id.btnHideImagesPnl://Images panel close
                showPanel(0);
                break;

            case R.id.btnHideSpacingPnl://Spacing panel close
                showPanel(0);
                break;

            case R.id.btnHideBorderPnl://Border panel close
                showPanel(0);
                break;

            // The panel is shown first and then its thumbnails are filled from the tiles' current
            // bitmaps.
            case R.id.btnPhotos://Images panel
                showPanel(R.id.imagesPanel);
                fetchImages(0);
                break;

            case R.id.btnGrid://Grid panel
                showPanel(R.id.gridScrollPanel);
                break;

            case R.id.btnBorder://Border panel
                // Opens the border slider at the current padding, so the slider reflects the value
                // last chosen.
                managePaddingSeeker(padding);
                break;

            case R.id.btnSpacing://Spacing panel
                // Opens the spacing slider at the last stored spacing value.
                manageSpacingSeeker(spacing);
                break;

            case R.id.btnRotate://Rotate panel
                showPanel(R.id.rotatePanel);
                fetchImages(1);
                break;

            case R.id.btnSketch://Sketch panel
                showPanel(R.id.sketchPanel);
                fetchImages(2);
                break;

            case R.id.btnHideRotatePnl:
                showPanel(0);
                break;

            case R.id.btnHideSketchPnl:
                showPanel(0);
                break;

            case R.id.btnSave:
                SaveImage();
                break;

            case R.id.btnShare:
                ShareImage();
                break;

            case R.id.btnBackground:
                changeBackground();
                break;

            // Opens the gallery picker for tile 1 if read access is already granted.
            case R.id.imgBtn1: {
                Intent photoPick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // requestPermissions returns before the user answers, so the check on the next
                // line reads the state from before the dialog. On a first tap the toast shows, and
                // a tap after granting opens the picker.
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 100 + 1);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                } else {
                    // The target tile's view id doubles as the request code, which lets
                    // onActivityResult find the tile with findViewById(requestCode).
                    startActivityForResult(photoPick, R.id.img1);
                }
                break;
            }
            case R.id.imgBtn2: {
                Intent photoPick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 100 + 1);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(photoPick, R.id.img2);
                }
                break;
            }
            case R.id.imgBtn3: {
                Intent photoPick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 100 + 1);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(photoPick, R.id.img3);
                }
                break;
            }
            // Each tap adds 90 degrees; after four taps the angle is 360, which looks the same as
            // 0.
            case R.id.imgRotateBtn1://image 1

                angle1 += 90;
                doRotate(img1, angle1);
                break;

            case R.id.imgRotateBtn2://image 2

                angle2 += 90;
                doRotate(img2, angle2);
                break;

            case R.id.imgRotateBtn3://image 3

                angle3 += 90;
                doRotate(img3, angle3);
                break;

            // Replaces the tile with a greyscale copy of its bitmap. The new drawable is a plain
            // bitmap, so a rotation drawn by getRotateDrawable is no longer shown, though angle1
            // keeps its value for the next rotate tap.
            case R.id.imgSketchBtn1://image 1

                doSketch(img1);
                break;

            case R.id.imgSketchBtn2://image 2

                doSketch(img2);
                break;

            case R.id.imgSketchBtn3://image 3

                doSketch(img3);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the permission only when it is currently denied and returns at once; the answer
     * arrives later through onRequestPermissionsResult.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Only delegates; a grant arriving here does not reopen the picker, so the user taps the tile
     * button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles the gallery pick. requestCode is the id of the tile to fill, so any successful
     * result is treated as an image for that view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or one with no data, leaves every tile unchanged.
        if (resultCode == RESULT_OK && data != null) {

            Uri selectedImage = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Resolves the content URI to a file path through the DATA column, because the
            // decoding below works from a path.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options, width, height);
            // Decoding starts at sample size 2, which halves each side and keeps a quarter of the
            // pixels.
            int imgSize = 2;
            Bitmap bmp = null;
            // retry decoding with a doubled sample size while it runs out of memory; a path that
            // cannot be read ends it, and then the tile is left unchanged
            while (true) {
                try {
                    options.inSampleSize = imgSize;
                    // decodeFile returns null for a file it cannot decode rather than throwing, in
                    // which case the tile is left as it was.
                    bmp = BitmapFactory.decodeFile(cursor.getString(columnIndex), options);
                    cursor.close();
                    System.out.println(imgSize + " ");
                    break;
                } catch (OutOfMemoryError e) {
                    // The sample size doubles on each retry (2, 4, 8 and so on), and the cursor
                    // stays open so the path can be read again.
                    imgSize *= 2;
                } catch (Exception e) {
                    // Any other failure closes the cursor and gives up, leaving bmp null.
                    cursor.close();
                    break;
                }
            }
            if (bmp != null)
                ((TouchImageView) findViewById(requestCode)).setImageBitmap(bmp);
            // Only a hint to the runtime to reclaim the memory left by failed decode attempts.
            System.gc();

        }

    }

    /**
     * Returns the largest power of two that keeps half of each dimension above the requested size.
     * For a 3000 x 4000 image and a 1080 x 1920 request, the halves are 1500 and 2000: both exceed
     * the request, so the size becomes 2; next, 1000 is not above 1920, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the requested size in both dimensions returns 1, meaning no
        // subsampling.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Both halves must stay larger than the request, so the loop stops as soon as either
            // one would reach it.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Shows the border panel and binds its slider, from 0 to 50, to padding. Each change re-runs
     * the current shape through setPadding.
     */
    private void managePaddingSeeker(int i) {

        showPanel(R.id.borderPanel);
        SeekBar seekbarBorderWidth = findViewById(R.id.seekbarBorderWidth);
        seekbarBorderWidth.setMax(0);
        seekbarBorderWidth.setMax(50);
        // The stored value is restored before the new listener is attached, so restoring it does
        // not go through this listener.
        seekbarBorderWidth.setProgress(i);

        seekbarBorderWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The field must be set before setPadding, because setPadding triggers callMethod
                // and the layout methods read padding.
                padding = progress;
                setPadding(progress);
            }
        });
    }

    /**
     * Shows the spacing panel and binds its slider, from 0 to 50, to the padding inside each tile.
     */
    private void manageSpacingSeeker(int i) {
        showPanel(R.id.spacingPanel);
        SeekBar seekbarSpacingWidth = findViewById(R.id.seekbarSpacingWidth);
        // SeekBar.setMin exists only from API level 26.
        seekbarSpacingWidth.setMin(0);
        seekbarSpacingWidth.setMax(50);
        seekbarSpacingWidth.setProgress(i);
        seekbarSpacingWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Spacing needs no relayout, so it is applied directly and only remembered for the
                // next time the panel opens.
                setSpacing(progress);
                spacing = progress;
            }
        });

    }

    /**
     * Shows the tile's bitmap turned by angle degrees. After an earlier rotation, the current
     * drawable's bitmap is still the unrotated one, so the angle passed in is absolute, not added
     * to the previous one.
     */
    public void doRotate(ImageView iv, final int angle) {

        BitmapDrawable d = (BitmapDrawable) iv.getDrawable();
        src = d.getBitmap();
        iv.setImageDrawable(getRotateDrawable(src, angle));
    }

    /**
     * Wraps the bitmap in a BitmapDrawable that rotates the canvas at draw time. The bitmap's
     * pixels are never changed, so repeated rotations lose no quality.
     */
    Drawable getRotateDrawable(final Bitmap b, final float angle) {
        final BitmapDrawable drawable = new BitmapDrawable(getResources(), b) {
            @Override
            public void draw(final Canvas canvas) {
                // save and restore keep the rotation from affecting anything else drawn later on
                // the same canvas.
                canvas.save();
                // The pivot is the centre of the bitmap in its own pixel coordinates.
                canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
        return drawable;
    }

    /**
     * Replaces the tile's picture with a new greyscale bitmap built from its current one; the
     * source bitmap is left unchanged.
     */
    public void doSketch(ImageView iv) {
        BitmapDrawable d = (BitmapDrawable) iv.getDrawable();
        src = d.getBitmap();
        iv.setImageBitmap(doGreyscale(src));
    }

    /**
     * Uses luma weights. For a pixel with R 200, G 100, B 50: 0.299 * 200 + 0.587 * 100 + 0.114 *
     * 50 = 124.2, which truncates to 124 for all three channels. Alpha is copied unchanged.
     */
    public Bitmap doGreyscale(Bitmap src) {
        // constant factors
        final double GS_RED = 0.299;
        // The three weights sum to 1.0, so the result never exceeds 255 and stays a valid channel
        // value.
        final double GS_GREEN = 0.587;
        final double GS_BLUE = 0.114;

        // create output bitmap
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        // pixel information
        int A, R, G, B;
        int pixel;

        // get image size
        int width = src.getWidth();
        int height = src.getHeight();

        // scan through every single pixel
        for (int x = 0; x < width; ++x) {
            // Each pixel costs one getPixel and one setPadding-free setPixel call on the calling
            // thread, so a 1000 x 1000 bitmap means a million of each. The column-first order does
            // not change the result.
            for (int y = 0; y < height; ++y) {
                // get one pixel color
                pixel = src.getPixel(x, y);
                // retrieve color of all channels
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // take conversion up to one single value
                R = G = B = (int) (GS_RED * R + GS_GREEN * G + GS_BLUE * B);
                // set new pixel color to output bitmap
                bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }

        // return final image
        return bmOut;
    }

}
