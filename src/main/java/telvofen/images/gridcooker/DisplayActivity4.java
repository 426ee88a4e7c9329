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

public class DisplayActivity4 extends Activity {
    // The grid buttons in the order of their layouts: imgGridBtnK applies get_K_layout.
    private static final int[] GRID_BUTTONS = {R.id.imgGridBtn1, R.id.imgGridBtn2, R.id.imgGridBtn3,
            R.id.imgGridBtn4, R.id.imgGridBtn5, R.id.imgGridBtn6, R.id.imgGridBtn7, R.id.imgGridBtn8,
            R.id.imgGridBtn9, R.id.imgGridBtn10, R.id.imgGridBtn11, R.id.imgGridBtn12, R.id.imgGridBtn13,
            R.id.imgGridBtn14, R.id.imgGridBtn15, R.id.imgGridBtn16, R.id.imgGridBtn17, R.id.imgGridBtn18,
            R.id.imgGridBtn19, R.id.imgGridBtn20, R.id.imgGridBtn21, R.id.imgGridBtn22, R.id.imgGridBtn23,
            R.id.imgGridBtn24, R.id.imgGridBtn25, R.id.imgGridBtn26, R.id.imgGridBtn27, R.id.imgGridBtn28,
            R.id.imgGridBtn29, R.id.imgGridBtn30, R.id.imgGridBtn31, R.id.imgGridBtn32, R.id.imgGridBtn33,
            R.id.imgGridBtn34, R.id.imgGridBtn35, R.id.imgGridBtn36, R.id.imgGridBtn37, R.id.imgGridBtn38,
            R.id.imgGridBtn39, R.id.imgGridBtn40, R.id.imgGridBtn41, R.id.imgGridBtn42, R.id.imgGridBtn43};
    String methodName, methodID;
    TouchImageView img1, img2, img3, img4;
    int width, height, padding, spacing, angle1, angle2, angle3, angle4;
    RelativeLayout mainLayout, displayArea;
    Bitmap src;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display4);

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        angle1 = angle2 = angle3 = angle4 = 0;
        spacing = 0;

        displayArea = findViewById(R.id.displayArea);
        mainLayout = findViewById(R.id.mainArea);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // The grid number is the text after the first "*" of methodName, for example "4*12" gives
        // "12".
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            methodName = extra.getString("methodName");
            methodID = methodName.substring(methodName.indexOf("*") + 1);
        }

        // The grid is applied once the display area has its real height, and the listener removes
        // itself so that the new tile sizes do not apply it again.
        displayArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = displayArea.getHeight();
                displayArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                callMethod();
            }
        });
    }

    // invokes the public get_<methodID>_layout by reflection
    public void callMethod() {
        try {
            methodName = "get_" + methodID + "_layout";
            Method method = getClass().getMethod(methodName);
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

    private void ShareImage() {
        View v1 = findViewById(R.id.displayArea);
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = v1.getDrawingCache();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.png");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(stream.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    // 0 fills the photo-picker buttons, 1 the rotate buttons and any other value the sketch buttons.
    private void fetchImages(int type) {
        ImageButton imgBtn1, imgBtn2, imgBtn3, imgBtn4;
        if (type == 0) {
            imgBtn1 = findViewById(R.id.imgBtn1);
            imgBtn2 = findViewById(R.id.imgBtn2);
            imgBtn3 = findViewById(R.id.imgBtn3);
            imgBtn4 = findViewById(R.id.imgBtn4);
        } else if (type == 1) {
            imgBtn1 = findViewById(R.id.imgRotateBtn1);
            imgBtn2 = findViewById(R.id.imgRotateBtn2);
            imgBtn3 = findViewById(R.id.imgRotateBtn3);
            imgBtn4 = findViewById(R.id.imgRotateBtn4);
        } else {
            imgBtn1 = findViewById(R.id.imgSketchBtn1);
            imgBtn2 = findViewById(R.id.imgSketchBtn2);
            imgBtn3 = findViewById(R.id.imgSketchBtn3);
            imgBtn4 = findViewById(R.id.imgSketchBtn4);
        }
        imgBtn1.setImageBitmap(((BitmapDrawable) img1.getDrawable()).getBitmap());
        imgBtn2.setImageBitmap(((BitmapDrawable) img2.getDrawable()).getBitmap());
        imgBtn3.setImageBitmap(((BitmapDrawable) img3.getDrawable()).getBitmap());
        imgBtn4.setImageBitmap(((BitmapDrawable) img4.getDrawable()).getBitmap());
    }

    private void SaveImage() {
        try {
            View v1 = findViewById(R.id.displayArea);
            v1.setDrawingCacheEnabled(false);
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = v1.getDrawingCache();

            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Photo Grid");
            myDir.mkdirs();
            String fname = "PhotoGrid" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File file = new File(myDir, fname);
            try {
                if (file.exists()) file.delete();

                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
                out.flush();
                out.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                Toast.makeText(DisplayActivity4.this, "Photo Saved Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(DisplayActivity4.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeBackground() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                displayArea.setBackgroundColor(color);
            }
        });
        dialog.show();
    }

    // Hides all seven panels and shows one: 0 is the main panel, any other value a panel's id.
    private void showPanel(int panel) {
        RelativeLayout mainscrollPnl = findViewById(R.id.mainScrolPanel);
        findViewById(R.id.imagesPanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.borderPanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.spacingPanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.gridScrollPanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.rotatePanel).setVisibility(View.INVISIBLE);
        findViewById(R.id.sketchPanel).setVisibility(View.INVISIBLE);
        mainscrollPnl.setVisibility(View.INVISIBLE);
        if (panel != 0)
            ((RelativeLayout) findViewById(panel)).setVisibility(View.VISIBLE);
        else
            mainscrollPnl.setVisibility(View.VISIBLE);
    }

    //*******************************************************************//
    // layouts: each sizes the four tiles from the display area less the //
    // border on each side, in halves, thirds and quarters               //
    //*******************************************************************//

    /**
     * Two rows of two equal tiles.
     */
    public void get_1_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 2, 0, 0),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Four equal columns.
     */
    public void get_2_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 4, h, 0, 0),
                tile(w / 4, h, R.id.img1, 0),
                tile(w / 4, h, R.id.img2, 0),
                tile(w / 4, h, R.id.img3, 0));
    }

    /**
     * Four equal rows.
     */
    public void get_3_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 4, 0, 0),
                tile(w, h / 4, 0, R.id.img1),
                tile(w, h / 4, 0, R.id.img2),
                tile(w, h / 4, 0, R.id.img3));
    }

    /**
     * img1 fills the left half; img2 to img4 are stacked in thirds of the height on the right.
     */
    public void get_4_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h, 0, 0),
                tile(w / 2, h / 3, R.id.img1, 0),
                tile(w / 2, h / 3, R.id.img1, R.id.img2),
                tile(w / 2, h / 3, R.id.img1, R.id.img3));
    }

    /**
     * img1 fills the right half; img2 to img4 are stacked in thirds of the height on the left.
     */
    public void get_5_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h, R.id.img2, 0),
                tile(w / 2, h / 3, 0, 0),
                tile(w / 2, h / 3, 0, R.id.img2),
                tile(w / 2, h / 3, 0, R.id.img3));
    }

    /**
     * img1 spans the top half; img2 to img4 share the bottom half in thirds of the width.
     */
    public void get_6_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 2, 0, 0),
                tile(w / 3, h / 2, 0, R.id.img1),
                tile(w / 3, h / 2, R.id.img2, R.id.img1),
                tile(w / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * img1 spans the bottom half; img2 to img4 share the top half in thirds of the width.
     */
    public void get_7_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 2, 0, R.id.img2),
                tile(w / 3, h / 2, 0, 0),
                tile(w / 3, h / 2, R.id.img2, 0),
                tile(w / 3, h / 2, R.id.img3, 0));
    }

    /**
     * img1 takes the left two thirds; img2 to img4 are stacked in the right third.
     */
    public void get_8_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 2 / 3, h, 0, 0),
                tile(w / 3, h / 3, R.id.img1, 0),
                tile(w / 3, h / 3, R.id.img1, R.id.img2),
                tile(w / 3, h / 3, R.id.img1, R.id.img3));
    }

    /**
     * img1 takes the right two thirds; img2 to img4 are stacked in the left third.
     */
    public void get_9_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 2 / 3, h, R.id.img2, 0),
                tile(w / 3, h / 3, 0, 0),
                tile(w / 3, h / 3, 0, R.id.img2),
                tile(w / 3, h / 3, 0, R.id.img3));
    }

    /**
     * img1 takes the top two thirds; img2 to img4 share the bottom third.
     */
    public void get_10_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h * 2 / 3, 0, 0),
                tile(w / 3, h / 3, 0, R.id.img1),
                tile(w / 3, h / 3, R.id.img2, R.id.img1),
                tile(w / 3, h / 3, R.id.img3, R.id.img1));
    }

    /**
     * img1 takes the bottom two thirds; img2 to img4 share the top third.
     */
    public void get_11_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h * 2 / 3, 0, R.id.img2),
                tile(w / 3, h / 3, 0, 0),
                tile(w / 3, h / 3, R.id.img2, 0),
                tile(w / 3, h / 3, R.id.img3, 0));
    }

    /**
     * Two rows of two: two thirds and a third on top, a third and two thirds below.
     */
    public void get_12_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 2 / 3, h / 2, 0, 0),
                tile(w / 3, h / 2, R.id.img1, 0),
                tile(w / 3, h / 2, 0, R.id.img1),
                tile(w * 2 / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows of two: a third and two thirds on top, two thirds and a third below.
     */
    public void get_13_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 3, h / 2, 0, 0),
                tile(w * 2 / 3, h / 2, R.id.img1, 0),
                tile(w * 2 / 3, h / 2, 0, R.id.img1),
                tile(w / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two columns of two: two thirds and a third of the height on the left, a third and two thirds on the right.
     */
    public void get_14_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h * 2 / 3, 0, 0),
                tile(w / 2, h / 3, 0, R.id.img1),
                tile(w / 2, h / 3, R.id.img1, 0),
                tile(w / 2, h * 2 / 3, R.id.img1, R.id.img3));
    }

    /**
     * Two columns of two: a third and two thirds of the height on the left, two thirds and a third on the right.
     */
    public void get_15_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 3, 0, 0),
                tile(w / 2, h * 2 / 3, 0, R.id.img1),
                tile(w / 2, h * 2 / 3, R.id.img1, 0),
                tile(w / 2, h / 3, R.id.img1, R.id.img3));
    }

    /**
     * Two rows of two halves: the top row a third of the height, the bottom row two thirds.
     */
    public void get_16_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 3, 0, 0),
                tile(w / 2, h / 3, R.id.img1, 0),
                tile(w / 2, h * 2 / 3, 0, R.id.img1),
                tile(w / 2, h * 2 / 3, R.id.img3, R.id.img1));
    }

    /**
     * Two rows of two halves: the top row two thirds of the height, the bottom row a third.
     */
    public void get_17_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h * 2 / 3, 0, 0),
                tile(w / 2, h * 2 / 3, R.id.img1, 0),
                tile(w / 2, h / 3, 0, R.id.img1),
                tile(w / 2, h / 3, R.id.img3, R.id.img1));
    }

    /**
     * Two rows of two: a third and two thirds of the width in both rows.
     */
    public void get_18_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 3, h / 2, 0, 0),
                tile(w * 2 / 3, h / 2, R.id.img1, 0),
                tile(w / 3, h / 2, 0, R.id.img1),
                tile(w * 2 / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows of two: two thirds and a third of the width in both rows.
     */
    public void get_19_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 2 / 3, h / 2, 0, 0),
                tile(w / 3, h / 2, R.id.img1, 0),
                tile(w * 2 / 3, h / 2, 0, R.id.img1),
                tile(w / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * A full-width quarter on top, two halves in the middle half, a full-width quarter at the bottom.
     */
    public void get_20_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 4, 0, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 2, R.id.img2, R.id.img1),
                tile(w, h / 4, 0, R.id.img2));
    }

    /**
     * A full-height quarter on the left, two stacked tiles in the middle half, a full-height quarter on the right.
     */
    public void get_21_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 4, h, 0, 0),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w / 2, h / 2, R.id.img1, R.id.img2),
                tile(w / 4, h, R.id.img2, 0));
    }

    /**
     * A full-width third on top, two halves in the middle third, a full-width third at the bottom.
     */
    public void get_22_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 3, 0, 0),
                tile(w / 2, h / 3, 0, R.id.img1),
                tile(w / 2, h / 3, R.id.img2, R.id.img1),
                tile(w, h / 3, 0, R.id.img2));
    }

    /**
     * A full-height third on the left, two stacked tiles in the middle third, a full-height third on the right.
     */
    public void get_23_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 3, h, 0, 0),
                tile(w / 3, h / 2, R.id.img1, 0),
                tile(w / 3, h / 2, R.id.img1, R.id.img2),
                tile(w / 3, h, R.id.img2, 0));
    }

    /**
     * img1 fills the left half; on the right img2 takes the top half and img3 and img4 share the bottom half.
     */
    public void get_24_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h, 0, 0),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w / 4, h / 2, R.id.img1, R.id.img2),
                tile(w / 4, h / 2, R.id.img3, R.id.img2));
    }

    /**
     * img1 fills the right half; on the left img2 takes the top half and img3 and img4 share the bottom half.
     */
    public void get_25_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h, R.id.img2, 0),
                tile(w / 2, h / 2, 0, 0),
                tile(w / 4, h / 2, 0, R.id.img2),
                tile(w / 4, h / 2, R.id.img3, R.id.img2));
    }

    /**
     * img1 spans the top half; below, img2 takes the left half and img3 and img4 are stacked on the right.
     */
    public void get_26_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 2, 0, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 4, R.id.img2, R.id.img1),
                tile(w / 2, h / 4, R.id.img2, R.id.img3));
    }

    /**
     * img1 spans the bottom half; above, img2 takes the left half and img3 and img4 are stacked on the right.
     */
    public void get_27_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 2, 0, R.id.img2),
                tile(w / 2, h / 2, 0, 0),
                tile(w / 2, h / 4, R.id.img2, 0),
                tile(w / 2, h / 4, R.id.img2, R.id.img3));
    }

    /**
     * img1 fills the left half; on the right img2 and img3 share the top half and img4 takes the bottom half.
     */
    public void get_28_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h, 0, 0),
                tile(w / 4, h / 2, R.id.img1, 0),
                tile(w / 4, h / 2, R.id.img2, 0),
                tile(w / 2, h / 2, R.id.img1, R.id.img2));
    }

    /**
     * img1 spans the top half; below, img2 and img3 are stacked on the left and img4 takes the right half.
     */
    public void get_29_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 2, 0, 0),
                tile(w / 2, h / 4, 0, R.id.img1),
                tile(w / 2, h / 4, 0, R.id.img2),
                tile(w / 2, h / 2, R.id.img2, R.id.img1));
    }

    /**
     * A full-height quarter on the left; img2 to img4 are stacked in thirds of the height on the right.
     */
    public void get_30_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 4, h, 0, 0),
                tile(w * 3 / 4, h / 3, R.id.img1, 0),
                tile(w * 3 / 4, h / 3, R.id.img1, R.id.img2),
                tile(w * 3 / 4, h / 3, R.id.img1, R.id.img3));
    }

    /**
     * A full-height quarter on the right; img2 to img4 are stacked in thirds of the height on the left.
     */
    public void get_31_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 4, h, R.id.img2, 0),
                tile(w * 3 / 4, h / 3, 0, 0),
                tile(w * 3 / 4, h / 3, 0, R.id.img2),
                tile(w * 3 / 4, h / 3, 0, R.id.img3));
    }

    /**
     * A full-width quarter on top; img2 to img4 share the rest in thirds of the width.
     */
    public void get_32_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 4, 0, 0),
                tile(w / 3, h * 3 / 4, 0, R.id.img1),
                tile(w / 3, h * 3 / 4, R.id.img2, R.id.img1),
                tile(w / 3, h * 3 / 4, R.id.img3, R.id.img1));
    }

    /**
     * A full-width quarter at the bottom; img2 to img4 share the rest in thirds of the width.
     */
    public void get_33_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w, h / 4, 0, R.id.img2),
                tile(w / 3, h * 3 / 4, 0, 0),
                tile(w / 3, h * 3 / 4, R.id.img2, 0),
                tile(w / 3, h * 3 / 4, R.id.img3, 0));
    }

    /**
     * Two rows: two thirds and a third on top, two halves below.
     */
    public void get_34_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 2 / 3, h / 2, 0, 0),
                tile(w / 3, h / 2, R.id.img1, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows: two halves on top, a third and two thirds below.
     */
    public void get_35_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 2, 0, 0),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w / 3, h / 2, 0, R.id.img1),
                tile(w * 2 / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows: a third and two thirds on top, two halves below.
     */
    public void get_36_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 3, h / 2, 0, 0),
                tile(w * 2 / 3, h / 2, R.id.img1, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows: two halves on top, two thirds and a third below.
     */
    public void get_37_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 2, 0, 0),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w * 2 / 3, h / 2, 0, R.id.img1),
                tile(w / 3, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two columns: two thirds and a third of the height on the left, two halves on the right.
     */
    public void get_38_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h * 2 / 3, 0, 0),
                tile(w / 2, h / 3, 0, R.id.img1),
                tile(w / 2, h / 2, R.id.img1, 0),
                tile(w / 2, h / 2, R.id.img1, R.id.img3));
    }

    /**
     * Two columns: two halves on the left, a third and two thirds of the height on the right.
     */
    public void get_39_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 2, 0, 0),
                tile(w / 2, h / 2, 0, R.id.img1),
                tile(w / 2, h / 3, R.id.img1, 0),
                tile(w / 2, h * 2 / 3, R.id.img1, R.id.img3));
    }

    /**
     * Two rows: a quarter and three quarters on top, three quarters and a quarter below.
     */
    public void get_40_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 4, h / 2, 0, 0),
                tile(w * 3 / 4, h / 2, R.id.img1, 0),
                tile(w * 3 / 4, h / 2, 0, R.id.img1),
                tile(w / 4, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two rows: three quarters and a quarter on top, a quarter and three quarters below.
     */
    public void get_41_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w * 3 / 4, h / 2, 0, 0),
                tile(w / 4, h / 2, R.id.img1, 0),
                tile(w / 4, h / 2, 0, R.id.img1),
                tile(w * 3 / 4, h / 2, R.id.img3, R.id.img1));
    }

    /**
     * Two columns: a quarter and three quarters of the height on the left, three quarters and a quarter on the right.
     */
    public void get_42_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h / 4, 0, 0),
                tile(w / 2, h * 3 / 4, 0, R.id.img1),
                tile(w / 2, h * 3 / 4, R.id.img1, 0),
                tile(w / 2, h / 4, R.id.img1, R.id.img3));
    }

    /**
     * Two columns: three quarters and a quarter of the height on the left, a quarter and three quarters on the right.
     */
    public void get_43_layout() {
        int w = width - padding * 2, h = height - padding * 2;
        setImagesLayout(tile(w / 2, h * 3 / 4, 0, 0),
                tile(w / 2, h / 4, 0, R.id.img1),
                tile(w / 2, h / 4, R.id.img1, 0),
                tile(w / 2, h * 3 / 4, R.id.img1, R.id.img3));
    }

    /**
     * One tile's size and place: its left edge is right of the tile rightOf, or at the parent's
     * left edge for 0, and its top edge is below the tile below, or at the parent's top for 0.
     */
    private LayoutParams tile(int tileWidth, int tileHeight, int rightOf, int below) {
        LayoutParams params = new LayoutParams(tileWidth, tileHeight);
        if (rightOf == 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        else
            params.addRule(RelativeLayout.RIGHT_OF, rightOf);
        if (below == 0)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        else
            params.addRule(RelativeLayout.BELOW, below);
        return params;
    }

    private void setImagesLayout(LayoutParams parms1, LayoutParams parms2, LayoutParams parms3, LayoutParams parms4) {
        img1.setLayoutParams(parms1);
        img2.setLayoutParams(parms2);
        img3.setLayoutParams(parms3);
        img4.setLayoutParams(parms4);
    }

    // The border shrinks the display area, so the current grid is applied again.
    private void setPadding(int p) {
        displayArea.setPadding(p, p, p, p);
        callMethod();
    }

    // Spacing is padding inside each tile.
    private void setSpacing(int p) {
        img1.setPadding(p, p, p, p);
        img2.setPadding(p, p, p, p);
        img3.setPadding(p, p, p, p);
        img4.setPadding(p, p, p, p);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGrid:
                showPanel(R.id.gridScrollPanel);
                break;
            case R.id.btnPhotos:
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
            case R.id.btnHidePnl:
            case R.id.btnHideImagesPnl:
            case R.id.btnHideBorderPnl:
            case R.id.btnHideRotatePnl:
            case R.id.btnHideSketchPnl:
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
                managePaddingSeeker(padding);
                break;
            case R.id.btnSpacing:
                manageSpacingSeeker(spacing);
                break;
            case R.id.imgBtn1:
                pickPhoto(R.id.img1);
                break;
            case R.id.imgBtn2:
                pickPhoto(R.id.img2);
                break;
            case R.id.imgBtn3:
                pickPhoto(R.id.img3);
                break;
            case R.id.imgBtn4:
                pickPhoto(R.id.img4);
                break;
            case R.id.imgRotateBtn1:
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
            default:
                // methodID follows the chosen grid, so a border change applies the same grid again.
                for (int k = 0; k < GRID_BUTTONS.length; k++) {
                    if (view.getId() == GRID_BUTTONS[k]) {
                        methodID = String.valueOf(k + 1);
                        callMethod();
                    }
                }
                break;
        }
    }

    // The request code is the id of the tile to fill, which onActivityResult looks up.
    private void pickPhoto(int tileId) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(pick, tileId);
        } else {
            Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
        }
    }

    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // decodeFile needs a file path, which is read from the picked item's DATA column.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = null;
            // Half of each side, a quarter of the pixels, first; each OutOfMemoryError doubles the
            // sample size. A path that cannot be read ends it, and the tile is left unchanged.
            for (int sampleSize = 2; ; sampleSize *= 2) {
                try {
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(cursor.getString(columnIndex), options);
                    break;
                } catch (OutOfMemoryError e) {
                    // retry with a bigger sample size
                } catch (Exception e) {
                    break;
                }
            }
            cursor.close();
            if (bitmap != null)
                ((TouchImageView) findViewById(requestCode)).setImageBitmap(bitmap);
        }
    }

    private void managePaddingSeeker(int padding) {
        showPanel(R.id.borderPanel);
        SeekBar seeker = findViewById(R.id.seekbarBorderWidth);
        // The border width ranges from 0 to 50 px.
        seeker.setMin(0);
        seeker.setMax(50);
        seeker.setProgress(padding);
        seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DisplayActivity4.this.padding = progress;
                setPadding(progress);
            }
        });
    }

    private void manageSpacingSeeker(int spacing) {
        showPanel(R.id.spacingPanel);
        SeekBar seeker = findViewById(R.id.seekbarSpacingWidth);
        seeker.setMin(0);
        seeker.setMax(50);
        seeker.setProgress(spacing);
        seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSpacing(progress);
                DisplayActivity4.this.spacing = progress;
            }
        });
    }

    // The angle is the running total, as the rotate drawable keeps the unrotated bitmap.
    public void doRotate(ImageView iv, int angle) {
        src = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        iv.setImageDrawable(getRotateDrawable(src, angle));
    }

    // A BitmapDrawable that draws its bitmap turned by angle around the bitmap's centre.
    Drawable getRotateDrawable(final Bitmap b, final float angle) {
        return new BitmapDrawable(getResources(), b) {
            @Override
            public void draw(final Canvas canvas) {
                canvas.save();
                canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    public void doSketch(ImageView iv) {
        src = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        iv.setImageBitmap(doGreyscale(src));
    }

    // Grey from the standard luma weights, keeping alpha.
    public Bitmap doGreyscale(Bitmap src) {
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        for (int x = 0; x < src.getWidth(); ++x) {
            for (int y = 0; y < src.getHeight(); ++y) {
                int pixel = src.getPixel(x, y);
                int grey = (int) (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
                bmOut.setPixel(x, y, Color.argb(Color.alpha(pixel), grey, grey, grey));
            }
        }
        return bmOut;
    }
}
