/*
 * Shows five picture tiles inside a display area and lets the user arrange them in one of fourteen
 * grid patterns, pick each tile's picture from the gallery, rotate it or turn it grey, set border
 * padding, tile spacing and background colour, and save or share the composed area as a PNG. The
 * pattern number arrives after the '*' in the methodName intent extra or from a grid button.
 * callMethod turns it into a get_N_layout method name and runs that method by reflection, and
 * setPadding reruns it whenever the border changes. Each layout method sizes the tiles from the
 * shared width, height and padding fields and passes five RelativeLayout rule sets to
 * setImagesLayout. onClick dispatches every tap by view id, and picked images return through
 * onActivityResult keyed by the target tile's view id. The first layout runs only after
 * displayArea has been measured.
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

public class DisplayActivity5 extends Activity {
    /**
     * methodName holds the raw intent extra until callMethod overwrites it with the reflective
     * method name. methodID holds the layout number: onCreate sets it from the extra and each grid
     * button replaces it, and it decides which get_N_layout callMethod runs.
     */
    String methodName, methodID;
    /**
     * The five picture tiles, found once in onCreate; the layout methods, setImagesLayout,
     * setSpacing and the rotate and sketch actions all act on these same views.
     */
    TouchImageView img1, img2, img3, img4, img5;
    /**
     * width is the screen width and height the measured height of displayArea. Each layout method
     * overwrites the imageN sizes. padding is the displayArea border and spacing the inset inside
     * each tile, both 0 to 50 from the seek bars. angleN is tile N's running rotation total in
     * degrees.
     */
    int width, height, image1Width, image1Height, image2Width, image2Height, image3Width, image3Height, image4Width, image4Height, image5Width, image5Height, padding, spacing, angle1, angle2, angle3, angle4, angle5;
    RelativeLayout mainLayout, displayArea;
    private AdView mAdView;

    /**
     * Wires up the views and the ad, reads the layout number from the intent and defers the first
     * layout until displayArea has been measured, since every tile height derives from its height.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display5);

        // Asks for write access ahead of the save and share files under external storage. The
        // request is asynchronous, so onCreate carries on without waiting for the answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        angle1 = 0;
        angle2 = 0;
        angle3 = 0;
        angle4 = 0;
        angle5 = 0;
        spacing = 0;

        displayArea = findViewById(R.id.displayArea);
        mainLayout = findViewById(R.id.mainArea);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);

        // get the dimenssion of screen
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // This estimate holds only until the global layout listener below replaces height with the
        // measured height of displayArea.
        height = height - 117;

        // get the method name
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            methodName = extra.getString("methodName");
            // The layout number is the text after the first '*', so 'grid*7' gives '7'. With no
            // '*', indexOf returns -1 and substring(0) keeps the whole string. With no extras,
            // methodID stays null and callMethod looks for get_null_layout, which does not exist.
            methodID = methodName.substring((methodName.indexOf("*")) + 1);
        }

        // The listener fires after displayArea has been laid out, the first moment its real height
        // is known; a layout run earlier would size the tiles from the rough estimate above.
        displayArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = displayArea.getHeight();
                // Removing the listener inside its own callback makes it fire once. Without this,
                // later layout passes, including those caused by setLayoutParams in the layout
                // methods, would call callMethod again each time.
                displayArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // call the method to show layout
                callMethod();
            }
        });
    }//end of onCreat

    // call the method of layout
    public void callMethod() {
        try {
            // A number maps straight to a name, so '11' gives get_11_layout. A layout number is
            // therefore valid only if a matching method exists.
            methodName = "get_" + methodID + "_layout";
            // call the selected layout method
            Method method = getClass().getMethod(methodName);
            method.invoke(this);
        } catch (NoSuchMethodException e) {
            // A number with no matching method, such as '15', is printed and ignored, and the
            // tiles keep their current arrangement. An exception thrown inside a layout method
            // arrives wrapped as InvocationTargetException and is treated the same way.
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
     * Captures displayArea as it is drawn, writes it to one fixed PNG file and offers it to the
     * system chooser as a content URI.
     */
    private void ShareImage() {
        View v1 = findViewById(R.id.displayArea);
        v1.setDrawingCacheEnabled(true);
        // The drawing cache is the rendered view with its children, so the capture includes the
        // border, the background colour, the spacing and any rotation drawn by the tiles.
        Bitmap bitmap = v1.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 has no effect. The bytes are buffered in memory
        // and then written in one call.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        // Every share reuses this name, so each share overwrites the previous capture.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.png");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(stream.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns before the intent is built, so no chooser opens.
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The authority is the package name plus '.fileprovider'. It must match a provider
        // declared for this app whose paths cover the external storage root; otherwise
        // getUriForFile throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f));
        // The read grant lets the receiving app open the content URI without holding a storage
        // permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Copies each tile's current bitmap onto the five buttons of one panel. Type 0 selects the
     * picture buttons, 1 the rotate buttons and any other value the sketch buttons.
     */
    private void fetchImages(int type) {
        ImageButton imgBtn1, imgBtn2, imgBtn3, imgBtn4, imgBtn5;

        if (type == 0) {
            // get all the images buttons
            imgBtn1 = findViewById(R.id.imgBtn1);
            imgBtn2 = findViewById(R.id.imgBtn2);
            imgBtn3 = findViewById(R.id.imgBtn3);
            imgBtn4 = findViewById(R.id.imgBtn4);
            imgBtn5 = findViewById(R.id.imgBtn5);
        } else if (type == 1) {
            imgBtn1 = findViewById(R.id.imgRotateBtn1);
            imgBtn2 = findViewById(R.id.imgRotateBtn2);
            imgBtn3 = findViewById(R.id.imgRotateBtn3);
            imgBtn4 = findViewById(R.id.imgRotateBtn4);
            imgBtn5 = findViewById(R.id.imgRotateBtn5);
        } else {
            imgBtn1 = findViewById(R.id.imgSketchBtn1);
            imgBtn2 = findViewById(R.id.imgSketchBtn2);
            imgBtn3 = findViewById(R.id.imgSketchBtn3);
            imgBtn4 = findViewById(R.id.imgSketchBtn4);
            imgBtn5 = findViewById(R.id.imgSketchBtn5);
        }
        // setting the photos
        TouchImageView img = findViewById(R.id.img1);
        // The cast needs each tile to hold a BitmapDrawable, which both setImageBitmap and
        // getRotateDrawable supply. For a rotated tile, getBitmap returns the unrotated bitmap, so
        // its thumbnail appears upright.
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        imgBtn1.setImageBitmap(bitmap);

        img = findViewById(R.id.img2);
        bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        imgBtn2.setImageBitmap(bitmap);

        img = findViewById(R.id.img3);
        bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        imgBtn3.setImageBitmap(bitmap);

        img = findViewById(R.id.img4);
        bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        imgBtn4.setImageBitmap(bitmap);

        img = findViewById(R.id.img5);
        bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        imgBtn5.setImageBitmap(bitmap);
    }

    /**
     * Writes the composed area as a PNG into a 'Photo Grid' folder at the external storage root,
     * named by the current time. It then asks the media scanner to index the file and reports the
     * outcome in a toast.
     */
    private void SaveImage() {
        try {
            View v1 = findViewById(R.id.displayArea);
            // Turning the cache off discards any bitmap cached by an earlier save or share, so
            // getDrawingCache renders the grid as it is now.
            v1.setDrawingCacheEnabled(false);
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = v1.getDrawingCache();

            String root = Environment.getExternalStorageDirectory().toString();

            File myDir = new File(root + "/Photo Grid");
            myDir.mkdirs();

            // get the current date and time to create the name of file
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date date = new Date();
            String fname = "PhotoGrid" + dateFormat.format(date) + ".png";

            File file = new File(myDir, fname);
            try {
                if (file.exists()) file.delete();

                FileOutputStream out = new FileOutputStream(file);
                // Quality 70 is ignored for PNG. flush and close come before the broadcast so the
                // scanner reads a complete file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
                out.flush();
                out.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                Toast.makeText(DisplayActivity5.this, "Photo Saved Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Failures while writing or scanning show the exception text to the user; the
                // outer catch only logs failures raised before this block starts.
                Toast.makeText(DisplayActivity5.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the colour dialog with 0 as its starting value; cancelling leaves the background
     * unchanged.
     */
    private void changeBackground() {
        AmbilWarnaDialog dialog1 = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The colour fills displayArea behind the tiles, so it shows in the border padding
                // and is part of every later save or share.
                displayArea.setBackgroundColor(color);
            }
        });
        dialog1.show();
    }

    // panel = R.id.borderPanel => show border panel
    // panel = 0 => to hide panel
    private void showPanel(int panel) {

        // get panels
        RelativeLayout imagesPanel = findViewById(R.id.imagesPanel);
        RelativeLayout borderPanel = findViewById(R.id.borderPanel);
        RelativeLayout spacingPanel = findViewById(R.id.spacingPanel);
        RelativeLayout gridScrollPnl = findViewById(R.id.gridScrollPanel);
        RelativeLayout rotatePnl = findViewById(R.id.rotatePanel);
        RelativeLayout sketchPnl = findViewById(R.id.sketchPanel);
        RelativeLayout mainscrollPnl = findViewById(R.id.mainScrolPanel);

        // set panels visibilty to false
        imagesPanel.setVisibility(View.INVISIBLE);
        // All seven panels are hidden first, so after the call exactly one is visible. INVISIBLE
        // keeps their space in the layout, unlike GONE.
        borderPanel.setVisibility(View.INVISIBLE);
        spacingPanel.setVisibility(View.INVISIBLE);
        gridScrollPnl.setVisibility(View.INVISIBLE);
        rotatePnl.setVisibility(View.INVISIBLE);
        sketchPnl.setVisibility(View.INVISIBLE);
        mainscrollPnl.setVisibility(View.INVISIBLE);

        // get required panel by passing it id
        if (panel != 0) {
            // Any non-zero id is looked up and shown. It must name a RelativeLayout such as
            // R.id.rotatePanel, or the assignment throws ClassCastException; an unknown id yields
            // null and setVisibility throws.
            final RelativeLayout requiredPnl = findViewById(panel);
            requiredPnl.setVisibility(View.VISIBLE);
        } else
            mainscrollPnl.setVisibility(View.VISIBLE);
    }

    // layouts
    public void get_1_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 2;
        // With width 1080, height 1600 and padding 10, the inner area is 1060 by 1580, so a half
        // width is 530 and a third of the height is 526. Integer division drops remainders, so a
        // few pixels can stay empty at an edge.
        image1Height = (height - (padding * 2)) / 3;
        image2Width = (width - (padding * 2)) / 2;
        image2Height = (height - (padding * 2)) / 3;
        image3Width = (width - (padding * 2));
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 2;
        image4Height = (height - (padding * 2)) / 3;
        image5Width = (width - (padding * 2)) / 2;
        image5Height = (height - (padding * 2)) / 3;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        // img1 sits top left and img2 top right, and the rules for img2 to img4 reuse image1's
        // size. img3 goes below img1 and, aligned to both parent sides, spans the full width. img4
        // stretches from below img3 to the bottom at the left, and img5 sits at the bottom right.
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img1);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms4.addRule(RelativeLayout.BELOW, R.id.img3);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * Three columns, each a third wide (353 in the 1060 by 1580 example). img1 sits above img2 on
     * the left, each 790 high, and img3 runs full height in the middle. img4 sits above img5 on
     * the right. Because img4 is both right of img3 and aligned to the right edge, its width is
     * the gap between them.
     */
    public void get_2_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 3;
        image1Height = (height - (padding * 2)) / 2;
        image2Width = (width - (padding * 2)) / 3;
        image2Height = (height - (padding * 2)) / 2;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2));
        image4Width = (width - (padding * 2)) / 3;
        image4Height = (height - (padding * 2)) / 2;
        image5Width = (width - (padding * 2)) / 3;
        image5Height = (height - (padding * 2)) / 2;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * A top row of three cells, each a third wide and half high (353 by 790): img1, img2 beside
     * it, and img3 against the right edge. Below them, img4 and img5 are full-width strips a
     * quarter high (395). img5 is both below img4 and aligned to the bottom, so it takes up any
     * leftover height.
     */
    public void get_3_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 3;
        image1Height = (height - (padding * 2)) / 2;
        image2Width = (width - (padding * 2)) / 3;
        image2Height = (height - (padding * 2)) / 2;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2)) / 2;
        image4Width = (width - (padding * 2));
        image4Height = (height - (padding * 2)) / 4;
        image5Width = (width - (padding * 2));
        image5Height = (height - (padding * 2)) / 4;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.BELOW, R.id.img1);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.BELOW, R.id.img4);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * The left half holds two full-height columns a quarter wide (265 by 1580), img1 and img2. The
     * right half stacks three cells, each half wide and a third high (530 by 526): img3 at the
     * top, img4 below it and img5 pinned to the bottom.
     */
    public void get_4_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 4;
        image1Height = (height - (padding * 2));
        image2Width = (width - (padding * 2)) / 4;
        image2Height = (height - (padding * 2));
        image3Width = (width - (padding * 2)) / 2;
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 2;
        image4Height = (height - (padding * 2)) / 3;
        image5Width = (width - (padding * 2)) / 2;
        image5Height = (height - (padding * 2)) / 3;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms4.addRule(RelativeLayout.BELOW, R.id.img3);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * Two full-width strips a quarter high (1060 by 395) sit on top, with img2 below img1. Along
     * the bottom is a row of three cells, each a third wide and half high (353 by 790): img3 at
     * the left, img4 right of it and img5 at the right edge.
     */
    public void get_5_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2));
        image1Height = (height - (padding * 2)) / 4;
        image2Width = (width - (padding * 2));
        image2Height = (height - (padding * 2)) / 4;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2)) / 2;
        image4Width = (width - (padding * 2)) / 3;
        image4Height = (height - (padding * 2)) / 2;
        image5Width = (width - (padding * 2)) / 3;
        image5Height = (height - (padding * 2)) / 2;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.BELOW, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * The left half stacks three cells of 530 by 526: img1, then img2, then img3, which also
     * reaches the bottom edge. The right half holds two full-height columns a quarter wide: img4
     * right of img1, and img5 against the right edge.
     */
    public void get_6_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 2;
        image1Height = (height - (padding * 2)) / 3;
        image2Width = (width - (padding * 2)) / 2;
        image2Height = (height - (padding * 2)) / 3;
        image3Width = (width - (padding * 2)) / 2;
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 4;
        image4Height = (height - (padding * 2));
        image5Width = (width - (padding * 2)) / 4;
        image5Height = (height - (padding * 2));

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.BELOW, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * The left half stacks four cells a quarter high (530 by 395). img1 to img3 are chained
     * downward by BELOW rules and img4 is pinned to the bottom left. img5 fills the right half at
     * full height.
     */
    public void get_7_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 2;
        image1Height = (height - (padding * 2)) / 4;
        image2Width = (width - (padding * 2)) / 2;
        image2Height = (height - (padding * 2)) / 4;
        image3Width = (width - (padding * 2)) / 2;
        image3Height = (height - (padding * 2)) / 4;
        image4Width = (width - (padding * 2)) / 2;
        image4Height = (height - (padding * 2)) / 4;
        image5Width = (width - (padding * 2)) / 2;
        image5Height = (height - (padding * 2));

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.BELOW, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * A top row of four cells, each a quarter wide and half high (265 by 790), chained by RIGHT_OF
     * rules. img4 is also aligned to the right edge, so it stretches over any rounding gap. img5
     * is a full-width strip pinned to the bottom.
     */
    public void get_8_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 4;
        image1Height = (height - (padding * 2)) / 2;
        image2Width = (width - (padding * 2)) / 4;
        image2Height = (height - (padding * 2)) / 2;
        image3Width = (width - (padding * 2)) / 4;
        image3Height = (height - (padding * 2)) / 2;
        image4Width = (width - (padding * 2)) / 4;
        image4Height = (height - (padding * 2)) / 2;
        image5Width = (width - (padding * 2));
        image5Height = (height - (padding * 2)) / 2;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * img1 fills the left half at full height (530 by 1580). The right half stacks four strips a
     * quarter high (530 by 395): img2 at the top, img3 and img4 chained below it, and img5 pinned
     * to the bottom.
     */
    public void get_9_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 2;
        image1Height = (height - (padding * 2));
        image2Width = (width - (padding * 2)) / 2;
        image2Height = (height - (padding * 2)) / 4;
        image3Width = (width - (padding * 2)) / 2;
        image3Height = (height - (padding * 2)) / 4;
        image4Width = (width - (padding * 2)) / 2;
        image4Height = (height - (padding * 2)) / 4;
        image5Width = (width - (padding * 2)) / 2;
        image5Height = (height - (padding * 2)) / 4;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.BELOW, R.id.img3);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * img1 is a full-width strip over the top half. The bottom row holds four cells a quarter wide
     * (265 by 790): img2 at the left, img3 and img4 chained to its right, and img5 against the
     * right edge.
     */
    public void get_10_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2));
        image1Height = (height - (padding * 2)) / 2;
        image2Width = (width - (padding * 2)) / 4;
        image2Height = (height - (padding * 2)) / 2;
        image3Width = (width - (padding * 2)) / 4;
        image3Height = (height - (padding * 2)) / 2;
        image4Width = (width - (padding * 2)) / 4;
        image4Height = (height - (padding * 2)) / 2;
        image5Width = (width - (padding * 2)) / 4;
        image5Height = (height - (padding * 2)) / 2;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * A pinwheel of four cells around a centre cell. Multiplying before dividing keeps precision:
     * 1580 * 2 / 3 is 1053, whereas 1580 / 3 * 2 would be 1052. img1 takes the top left, two
     * thirds wide. img2 takes the right third, two thirds high. img3 fills the bottom right, and
     * img4 fills the left column below img1.
     */
    public void get_11_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) * 2 / 3;
        image1Height = (height - (padding * 2)) / 3;
        image2Width = (width - (padding * 2)) / 3;
        image2Height = (height - (padding * 2)) * 2 / 3;
        image3Width = (width - (padding * 2)) * 2 / 3;
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 3;
        image4Height = (height - (padding * 2)) * 2 / 3;
        image5Width = (width - (padding * 2)) / 3;
        image5Height = (height - (padding * 2)) / 3;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.BELOW, R.id.img1);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        // img5 has four neighbour rules, so RelativeLayout sizes it from those edges and its own
        // 353 by 526 is overridden. In the example, the gap between img4's right edge at 353 and
        // img2's left edge at 706, and between 526 and 1053, makes it 353 by 527.
        parms5.addRule(RelativeLayout.RIGHT_OF, R.id.img4);
        parms5.addRule(RelativeLayout.BELOW, R.id.img1);
        parms5.addRule(RelativeLayout.LEFT_OF, R.id.img2);
        parms5.addRule(RelativeLayout.ABOVE, R.id.img3);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * The pinwheel turned the other way. img1 takes the left third, two thirds high. img2 takes
     * the top right, two thirds wide. img3 runs down the right third from below img2 to the
     * bottom, and img4 is the bottom left strip. img5 is the centre, sized by its four neighbour
     * rules as in get_11_layout.
     */
    public void get_12_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 3;
        image1Height = (height - (padding * 2)) * 2 / 3;
        image2Width = (width - (padding * 2)) * 2 / 3;
        image2Height = (height - (padding * 2)) / 3;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2)) * 2 / 3;
        image4Width = (width - (padding * 2)) * 2 / 3;
        image4Height = (height - (padding * 2)) / 3;
        image5Width = (width - (padding * 2)) / 3;
        image5Height = (height - (padding * 2)) / 3;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.ABOVE, R.id.img4);
        parms5.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms5.addRule(RelativeLayout.BELOW, R.id.img2);
        parms5.addRule(RelativeLayout.LEFT_OF, R.id.img3);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * Three rows, each a third high (526). img1 is a full-width top strip. The middle row holds
     * three cells a third wide: img2, img3 and img4, with img4 stretched to the right edge. img5
     * is a full-width bottom strip, both below img2 and pinned to the bottom, so it takes up the
     * leftover height.
     */
    public void get_13_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2));
        image1Height = (height - (padding * 2)) / 3;
        image2Width = (width - (padding * 2)) / 3;
        image2Height = (height - (padding * 2)) / 3;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 3;
        image4Height = (height - (padding * 2)) / 3;
        image5Width = (width - (padding * 2));
        image5Height = (height - (padding * 2)) / 3;

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parms2.addRule(RelativeLayout.BELOW, R.id.img1);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        parms3.addRule(RelativeLayout.BELOW, R.id.img1);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img3);
        parms4.addRule(RelativeLayout.BELOW, R.id.img1);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.BELOW, R.id.img2);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    /**
     * Three columns, each a third wide. img1 runs full height on the left. The middle column
     * stacks img2, img3 and img4, with img4 stretched to the bottom. img5 runs full height on the
     * right, placed right of img2 and pinned to the right and bottom edges.
     */
    public void get_14_layout() {
        // seting the widht and Height of images
        image1Width = (width - (padding * 2)) / 3;
        image1Height = (height - (padding * 2));
        image2Width = (width - (padding * 2)) / 3;
        image2Height = (height - (padding * 2)) / 3;
        image3Width = (width - (padding * 2)) / 3;
        image3Height = (height - (padding * 2)) / 3;
        image4Width = (width - (padding * 2)) / 3;
        image4Height = (height - (padding * 2)) / 3;
        image5Width = (width - (padding * 2)) / 3;
        image5Height = (height - (padding * 2));

        // applying the layout to images
        LayoutParams parms1 = new RelativeLayout.LayoutParams(image1Width, image1Height);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parms1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams parms2 = new RelativeLayout.LayoutParams(image2Width, image2Height);
        parms2.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParams parms3 = new RelativeLayout.LayoutParams(image3Width, image3Height);
        parms3.addRule(RelativeLayout.BELOW, R.id.img2);
        parms3.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        LayoutParams parms4 = new RelativeLayout.LayoutParams(image4Width, image4Height);
        parms4.addRule(RelativeLayout.BELOW, R.id.img3);
        parms4.addRule(RelativeLayout.RIGHT_OF, R.id.img1);
        parms4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LayoutParams parms5 = new RelativeLayout.LayoutParams(image5Width, image5Height);
        parms5.addRule(RelativeLayout.RIGHT_OF, R.id.img2);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parms5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setImagesLayout(parms1, parms2, parms3, parms4, parms5);
    }

    //Others
    private void setPadding(int p) {
        // The padding insets every tile, and each layout subtracts padding * 2, so the current
        // layout is rerun through callMethod. The padding field must already hold p before this
        // call, as the seek bar listener ensures.
        displayArea.setPadding(p, p, p, p);
        callMethod();
    }

    /**
     * Spacing is padding inside each tile, so tiles keep their size and position and only the
     * picture shrinks. With p of 20, two neighbouring pictures end up 40 pixels apart, and no
     * relayout is needed.
     */
    private void setSpacing(int p) {
        // setting the spacing
        img1.setPadding(p, p, p, p);
        img2.setPadding(p, p, p, p);
        img3.setPadding(p, p, p, p);
        img4.setPadding(p, p, p, p);
        img5.setPadding(p, p, p, p);
    }

    /**
     * Grid buttons store their number in methodID before applying the layout directly, so a later
     * border change, which goes through callMethod, keeps the chosen arrangement.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGrid:
                showPanel(R.id.gridScrollPanel);
                break;
            case R.id.imgGridBtn1:
                methodID = "1";
                get_1_layout();
                break;
            case R.id.imgGridBtn2:
                methodID = "2";
                get_2_layout();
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
            case R.id.btnPhotos:
                // Opening the picture, rotate or sketch panel also refreshes its five thumbnails
                // from the tiles' current bitmaps.
                showPanel(R.id.imagesPanel);
                fetchImages(0);
                break;
            case R.id.btnRotate:
                showPanel(R.id.rotatePanel);
                fetchImages(1);
                break;
            case R.id.btnSketch:
                showPanel(R.id.sketchPanel);
                fetchImages(2);
                break;
            case R.id.btnHideImagesPnl:
                showPanel(0);
                break;
            case R.id.btnHidePnl:
                showPanel(0);
                break;
            case R.id.btnHideBorderPnl:
                showPanel(0);
                break;
            case R.id.btnHideRotatePnl:
                showPanel(0);
                break;
            case R.id.btnHideSketchPnl:
                showPanel(0);
                break;
            case R.id.btnHideSpacingPnl:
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
            case R.id.btnBorder:
                // The seek bars open at the stored padding and spacing, so reopening a panel shows
                // the last chosen value.
                managePaddingSeeker(padding);
                break;
            case R.id.btnSpacing:
                manageSpacingSeeker(spacing);
                break;
            case R.id.imgBtn1:
                // Each picture button passes its tile's view id as the request code, which
                // onActivityResult uses to find the tile. The permission check is asynchronous, so
                // on a first tap without access the dialog appears alongside this toast, and the
                // picker opens only on a tap after access is granted.
                Intent i1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                    break;
                }
                startActivityForResult(i1, R.id.img1);
                break;
            case R.id.imgBtn2:
                Intent i2 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(i2, R.id.img2);
                } else {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBtn3:
                Intent i3 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(i3, R.id.img3);
                } else {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBtn4:
                Intent i4 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(i4, R.id.img4);
                } else {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBtn5:
                Intent i5 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(i5, R.id.img5);
                } else {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgRotateBtn1:
                // The total grows before the call, so the first tap passes 90 and the second 180.
                // The rotated drawable still wraps the unrotated bitmap, so each call must draw
                // that bitmap at the full total.
                doRotate(img1, angle1 += 90);
                break;
            case R.id.imgRotateBtn2:
                doRotate(img2, angle2 += 90);
                break;
            case R.id.imgRotateBtn3:
                doRotate(img3, angle3 += 90);
                break;
            case R.id.imgRotateBtn4:
                doRotate(img4, angle4 += 90);
                break;
            case R.id.imgRotateBtn5:
                doRotate(img5, angle5 += 90);
                break;
            case R.id.imgSketchBtn1:
                doSketch(img1);
                break;
            case R.id.imgSketchBtn2:
                doSketch(img2);
                break;
            case R.id.imgSketchBtn3:
                doSketch(img3);
                break;
            case R.id.imgSketchBtn4:
                doSketch(img4);
                break;
            case R.id.imgSketchBtn5:
                doSketch(img5);
                break;
        }
    }

    /**
     * Requests the permission only while it is denied. The answer arrives later, so when this
     * returns the caller cannot assume access was granted.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
        }
    }

    /**
     * Only forwards to the base class; the picture buttons read the permission state afresh on
     * each tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a data Intent, changes nothing.
        if (resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The DATA column gives the file path that decodeFile reads below; the cursor is read
            // at its first row.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options, width, height);
            int sampleSize = 2;
            Bitmap bitmap = null;
            while (true) {
                // The first decode uses inSampleSize 4, a quarter of each side, e.g. 4000 × 3000
                // loads as 1000 × 750. Each OutOfMemoryError doubles the sample size to 8, 16 and
                // so on. A path that cannot be read ends it, and the tile is left unchanged.
                int nextSize = sampleSize * 2;
                try {
                    options.inSampleSize = nextSize;
                    bitmap = BitmapFactory.decodeFile(cursor.getString(columnIndex), options);
                    cursor.close();
                    System.out.println(sampleSize + " ");
                    // loaded, leave the loop
                    break;
                } catch (OutOfMemoryError e) {
                    // retry with a bigger sample size
                    sampleSize = nextSize;
                } catch (Exception e) {
                    cursor.close();
                    break;
                }
            }
            // requestCode is the view id that onClick passed to startActivityForResult, for
            // example R.id.img3, so the picture goes to the tile whose button was tapped.
            TouchImageView img = findViewById(requestCode);
            // A failed decode leaves bitmap null, and the tile keeps its previous picture.
            if (bitmap != null)
                img.setImageBitmap(bitmap);
            System.gc();
        }
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, still exceed the request.
     * For a 4000 by 3000 image and a 500 by 400 request, the halves 2000 and 1500 pass at 1 and 2,
     * but 1500 / 4 is 375, which is not above 400, so 4 is returned and the decode is 1000 by 750.
     * It reads outWidth and outHeight; when both are 0 it returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    // apply images dimension and layout
    private void setImagesLayout(LayoutParams parms1, LayoutParams parms2, LayoutParams parms3, LayoutParams parms4, LayoutParams parms5) {
        // New LayoutParams trigger a relayout, so the tiles move on the next layout pass. The
        // rules name R.id.img1 to img5, so they resolve only while the tiles keep those ids as
        // siblings.
        img1.setLayoutParams(parms1);
        img2.setLayoutParams(parms2);
        img3.setLayoutParams(parms3);
        img4.setLayoutParams(parms4);
        img5.setLayoutParams(parms5);
    }

    // manage Button Border Seek bar
    private void managePaddingSeeker(int padding) {
        // Binds the border seek bar to a range of 0 to 50; setMin needs API level 26. The listener
        // reacts to every change, from the user or not, and stores the value before setPadding
        // reruns the layout that reads it. The parameter hides the field, hence the qualified
        // DisplayActivity5.this.padding.
        showPanel(R.id.borderPanel);
        SeekBar seeker = findViewById(R.id.seekbarBorderWidth);
        seeker.setMin(0);
        seeker.setMax(50);
        seeker.setProgress(padding);
        seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DisplayActivity5.this.padding = progress;
                setPadding(progress);
            }
        });
    }

    // Manage button spacing seek bar
    private void manageSpacingSeeker(int spacing) {
        // Binds the spacing seek bar to a range up to 50, starting from the stored spacing. Each
        // change pads all five tiles at once, and the stored value only seeds the bar the next
        // time it opens.
        showPanel(R.id.spacingPanel);
        SeekBar seeker = findViewById(R.id.seekbarSpacingWidth);
        seeker.setMax(0);
        seeker.setMax(50);
        seeker.setProgress(spacing);
        seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSpacing(progress);
                DisplayActivity5.this.spacing = progress;
            }
        });
    }

    /**
     * Set by doRotate and doSketch to the bitmap they read from a tile; doGreyscale's parameter of
     * the same name hides this field.
     */
    Bitmap src;  // original image

    //Rotation Section
    public void doRotate(ImageView iv, int angle) {

        // get source image and get angle for rotation
        src = ((BitmapDrawable) iv.getDrawable()).getBitmap();

        // using drawable here to get a drawable image to use the canvas functionality
        Drawable d = getRotateDrawable(src, angle);

        // set rotation into ImageView
        iv.setImageDrawable(d);
    }

    // this method will get a drawable, apply canvas rotate on it and show that to an ImageView
    Drawable getRotateDrawable(final Bitmap b, final float angle) {
        // Subclassing keeps the result a BitmapDrawable, so the later casts in fetchImages,
        // doRotate and doSketch still succeed.
        final Drawable drawable = new BitmapDrawable(getResources(), b) {
            @Override
            public void draw(final Canvas canvas) {
                // save and restore bracket the rotation, so views drawn after this tile on the
                // same canvas are not turned.
                canvas.save();
                // Turns about the bitmap centre, for example 540, 360 for a 1080 by 720 bitmap.
                // The rotation happens only while drawing, so the bitmap itself is never changed.
                canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
        // The drawable still wraps b unchanged, so a later getBitmap yields the upright picture.
        return drawable;
    }

    //Sketch Section
    public void doSketch(ImageView iv) {
        // get source image
        src = ((BitmapDrawable) iv.getDrawable()).getBitmap();

        // The tile's drawable is replaced by a plain BitmapDrawable of the grey copy; the source
        // bitmap is left untouched.
        Bitmap grayscaleBitmap = doGreyscale(src);
        iv.setImageBitmap(grayscaleBitmap);
    }

    /**
     * Builds a new bitmap of the same size and config. Each pixel becomes a weighted sum of its
     * red, green and blue, with alpha kept. For 200, 100 and 50 that is 59.8 + 58.7 + 5.7 = 124.2,
     * cast down to 124 in all three channels. The weights add up to one, so results stay within 0
     * to 255.
     */
    public Bitmap doGreyscale(Bitmap src) {
        // constant factors
        final double GS_RED = 0.299;
        final double GS_GREEN = 0.587;
        final double GS_BLUE = 0.114;

        // create output bitmap
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        // pixel information
        int A, R, G, B;
        int pixel;

        // get image size
        int width = src.getWidth();
        // These locals hide the activity's width and height fields, so the loop bounds are the
        // bitmap's own size.
        int height = src.getHeight();

        // scan through every single pixel
        for (int x = 0; x < width; ++x) {
            // Work grows with the pixel count: a 1000 by 750 bitmap takes 750,000 getPixel and
            // setPixel calls, all on the UI thread that onClick runs on.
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
}//end of class
