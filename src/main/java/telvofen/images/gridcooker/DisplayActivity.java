/*
 * Builds a two-image collage screen. onCreate reads the chosen grid from the "methodName" extra
 * and waits for displayArea's first layout pass to get its real height. It then calls callMethod,
 * which finds a public get_<id>_layout method by reflection to size img1 and img2. Later clicks go
 * through onClick, which switches tool panels, picks images (handled in onActivityResult by target
 * view id), rotates or greys images, sets border and spacing from seek bars, and saves or shares a
 * snapshot of displayArea. The fields width, height, padding and methodID are shared: every layout
 * method reads them, and setPadding reruns the current layout through callMethod.
 */
package telvofen.images.gridcooker;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

public class DisplayActivity extends AppCompatActivity{

    /**
     * Holds both images. Layout methods change its orientation, the border seek bar changes its
     * padding, and its drawing cache is the picture that gets saved or shared.
     */
    LinearLayout displayArea;
    RelativeLayout mainLayout;
    TouchImageView img1;
    TouchImageView img2;
    /**
     * Holds the intent extra at first; callMethod then overwrites it with the name of the method
     * to invoke.
     */
    String methodName;
    /**
     * The text after the first "*" of the extra, so "grid*3" gives "3" and callMethod runs
     * get_3_layout. Grid buttons also set it, so later border changes reapply the chosen layout.
     */
    String methodID;
    /**
     * Starts as the screen height and is replaced by displayArea's measured height once it is laid
     * out; width keeps the display width.
     */
    int height;
    int width;
    /**
     * Border width in pixels from the border seek bar (0 to 50); each layout method subtracts it
     * twice from both width and height.
     */
    int padding;
    /**
     * Last spacing seek bar value, used to put the bar back where it was when the spacing panel
     * opens again.
     */
    int spacing;
    /**
     * Pixel sizes last computed by a layout method for img1 (1) and img2 (2).
     */
    int layoutWidth1, layoutHeight1, layoutWidth2, layoutHeight2;
    private AdView mAdView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        // The answer reaches onRequestPermissionsResult, which only passes it on to super.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // The listener is empty, so nothing waits for initialization; the banner request below is
        // sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Rotation in degrees for each image; every rotate click adds 90 to it.
        angle1 = angle2 = 0;

        displayArea = this.findViewById(R.id.displayArea);
        mainLayout = this.findViewById(R.id.mainArea);
        img1 = this.findViewById(R.id.img1);
        img2 = this.findViewById(R.id.img2);

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        //get selected layout
        Bundle extras = getIntent().getExtras();
        // Without extras methodID stays null, so callMethod looks for "get_null_layout", gets
        // NoSuchMethodException, and no layout is applied.
        if (extras != null)
        {
            methodName = extras.getString("methodName");
            // indexOf returns -1 when there is no "*", so substring starts at 0 and the whole
            // string becomes the id.
            methodID = methodName.substring(methodName.indexOf("*")+1, methodName.length());
        }

        // The layout methods need displayArea's real height, which is only known after the first
        // layout pass, so callMethod runs from this listener instead of directly in onCreate.
        displayArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //LinearLayout is now layouted
                height = displayArea.getHeight();
                //remove the listener so onGlobalLayout() won't get called anymore
                displayArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                System.out.println("ad H " + height + "    " + displayArea.getHeight());
                // This runs once, because the listener is removed above; otherwise the new layout
                // params set by callMethod would start another layout pass and call back here
                // again.
                callMethod();
            }
        });

    }

    /*
     *call get_ID_layout method to set selected layout
     */
    private void callMethod()
    {
        try
        {
            // Gives, for example, "get_4_layout". getMethod finds only public methods, so each
            // get_N_layout must stay public to be reached here.
            methodName = "get_"+ methodID +"_layout";
            Method thisMethod = DisplayActivity.this.getClass().getMethod(methodName);
            // On any of the caught failures the stack trace is printed and the images keep their
            // current layout params.
            thisMethod.invoke(DisplayActivity.this);
        }
        catch (NoSuchMethodException nsme)
        {
            nsme.printStackTrace();
        }
        catch (IllegalArgumentException iae)
        {
            iae.printStackTrace();
        }
        catch (IllegalAccessException iace)
        {
            iace.printStackTrace();
        }
        catch (InvocationTargetException ite)
        {
            ite.printStackTrace();
        }
    }

    /*
     *set images from grid
     */
    private void fetchImages(int type)
    {
        // type picks which panel's pair of buttons receives the thumbnails.
        ImageButton b1, b2;
        // 0 = photos , 1 = rotate , other = sketch
        if ( type == 0)
        {
            b1 = this.findViewById(R.id.imgBtn1);
            b2 = this.findViewById(R.id.imgBtn2);
        }
        else if( type == 1)
        {
            b1 = this.findViewById(R.id.imgRotateBtn1);
            b2 = this.findViewById(R.id.imgRotateBtn2);
        }
        else
        {
            b1 = this.findViewById(R.id.imgSketchBtn1);
            b2 = this.findViewById(R.id.imgSketchBtn2);
        }

        // The cast works for plain and rotated images, because both setImageBitmap and
        // getRotateDrawable leave a BitmapDrawable. getBitmap returns the unrotated bitmap, so a
        // rotated image shows unrotated on its button.
        BitmapDrawable drawable1 = (BitmapDrawable) ((TouchImageView) this.findViewById(R.id.img1)).getDrawable();
        Bitmap btmp1 = drawable1.getBitmap();
        b1.setImageBitmap(btmp1);

        BitmapDrawable drawable2 = (BitmapDrawable) ((TouchImageView) this.findViewById(R.id.img2)).getDrawable();
        Bitmap btmp2 = drawable2.getBitmap();
        b2.setImageBitmap(btmp2);
    }

    private void SaveImage()
    {
        try
        {
            System.out.println("1");
            // Turning the cache off and on again drops the old cached bitmap, so getDrawingCache
            // renders displayArea as it looks now.
            displayArea.setDrawingCacheEnabled(false);
            displayArea.setDrawingCacheEnabled(true);
            Bitmap bmpImage = displayArea.getDrawingCache();
            System.out.println("2");

            String path = Environment.getExternalStorageDirectory().toString();
            // Files go to a "Photo Grid" folder under the external storage root. mkdirs also
            // returns false when the folder already exists, so success is only logged.
            File dir = new File(path + "/Photo Grid");
            boolean success =dir.mkdirs();
            System.out.println("3");
            System.out.println(success);

            // The name is accurate to the second. Two saves within one second get the same name,
            // and the earlier file is deleted below before writing.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            System.out.println("4");
            String fileName = "PhotoGrid" + timeStamp + ".png";

            File file = new File(dir, fileName);
            try
            {
                System.out.println("5");

                if(file.exists())
                    file.delete();
                System.out.println("7");
                FileOutputStream out = new FileOutputStream(file);
                System.out.println("7-1");
                // PNG is lossless, so compress ignores the quality value 70.
                bmpImage.compress(Bitmap.CompressFormat.PNG, 70, out);
                System.out.println("7-2");
                out.flush();
                out.close();
                // The media scanner broadcast lets gallery apps list the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                System.out.println("6");
                this.sendBroadcast(intent);
                System.out.println("8");
                Toast.makeText(this,"Photo Saved Successfully!!",Toast.LENGTH_SHORT).show();

            }
            catch(Exception e)
            {
                // Write failures are shown to the user as a toast; the outer catch only logs.
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
                System.out.println("9");
                e.printStackTrace();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println("10");
        }
    }

    private void ShareImage()
    {
        displayArea.setDrawingCacheEnabled(true);
        Bitmap bm = displayArea.getDrawingCache();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The image is compressed into memory first and then written to one fixed file name, so
        // each share overwrites the previous temporary file.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);

        String fName = "temporary_file.png";
        String path = Environment.getExternalStorageDirectory() + File.separator + fName;
        File file = new File(path);

        try
        {
            // createNewFile returns false if the file already exists; the FileOutputStream then
            // truncates it anyway.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            fOut.write(stream.toByteArray());
            fOut.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // If writing fails, nothing is shared.
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        // getUriForFile throws IllegalArgumentException if no path of the provider with this
        // authority covers the file.
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        // Gives the receiving app read access to this content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    private void changeBackground()
    {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(DisplayActivity.this, 0,
                new AmbilWarnaDialog.OnAmbilWarnaListener()
                {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color)
                    {
                        // Only OK changes the colour, which shows through displayArea's padding
                        // around the images; cancelling leaves the background as it was.
                        displayArea.setBackgroundColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog)
                    {

                    }
                });
        colorPicker.show();
    }

    /**
     * panel is 0 for the main action panel, or any other value, which is looked up as a view id;
     * callers pass one of the panel ids below.
     */
    private void showPanel(int panel)
    {
        RelativeLayout   imagesPnl = this.findViewById(R.id.imagesPanel);
        RelativeLayout   borderPnl = this.findViewById(R.id.borderPanel);
        RelativeLayout spacingPnl = this.findViewById(R.id.spacingPanel);
        RelativeLayout    gridPnl = this.findViewById(R.id.gridScrollPanel);
        RelativeLayout  rotatePnl = this.findViewById(R.id.rotatePanel);
        RelativeLayout  sketchPnl = this.findViewById(R.id.sketchPanel);
        RelativeLayout allActPnl = this.findViewById(R.id.mainScrolPanel);


        // Everything is hidden first, so after the switch exactly one panel is visible.
        imagesPnl.setVisibility(View.INVISIBLE);
        borderPnl.setVisibility(View.INVISIBLE);
        spacingPnl.setVisibility(View.INVISIBLE);
        gridPnl.setVisibility(View.INVISIBLE);
        rotatePnl.setVisibility(View.INVISIBLE);
        sketchPnl.setVisibility(View.INVISIBLE);
        allActPnl.setVisibility(View.INVISIBLE);

        switch(panel)
        {
            case 0:
                allActPnl.setVisibility(View.VISIBLE);
                break;
            default:
                RelativeLayout relativeLayout = this.findViewById(panel);
                relativeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Draws an opaque rounded rectangle, then draws the bitmap with SRC_IN, which keeps bitmap
     * pixels only where the rectangle was drawn. With a 100x100 bitmap and pixels = 10, each
     * corner outside a radius-10 arc turns transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
    {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the opacity of this colour matters; under SRC_IN its RGB values are replaced by the
        // bitmap's.
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = pixels;

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so everything outside the rounded rectangle
        // stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    //*********************//
    //set diffrent layouts//
    //*******************//

    public void get_1_layout() {

        // Side-by-side halves. With width 1080 and padding 20, each image is (1080 - 40) / 2 = 520
        // wide and height - 40 tall; integer division drops an odd leftover pixel.
        layoutWidth1 = (width - padding * 2) / 2;
        layoutHeight1 = height - padding * 2;
        layoutWidth2 = (width - padding * 2) / 2;
        layoutHeight2 = height - padding * 2;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.HORIZONTAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    public void get_2_layout()
    {
        // One third and two thirds across. With width 1080 and padding 0, img1 is 360 and img2 is
        // 720 wide.
        layoutWidth1 = (width - padding * 2) / 3;
        layoutHeight1 = height - padding * 2;
        layoutWidth2 = ((width - padding * 2) * 2 / 3);
        layoutHeight2 = height - padding * 2;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.HORIZONTAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    public void get_3_layout()
    {
        // Mirror of get_2_layout: img1 takes two thirds of the width and img2 one third.
        layoutWidth1 = ((width - padding * 2) * 2 / 3);
        layoutHeight1 = height - padding * 2;
        layoutWidth2 = ((width - padding * 2) * 1 / 3);
        layoutHeight2 = height - padding * 2;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.HORIZONTAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    public void get_4_layout()
    {
        // Stacked halves. Vertical orientation puts img2 below img1, each with half the height
        // left after padding.
        layoutWidth1 = width - padding * 2;
        layoutHeight1 = (height - padding * 2) / 2;
        layoutWidth2 = width - padding * 2;
        layoutHeight2 = (height - padding * 2) / 2;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.VERTICAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    public void get_5_layout()
    {
        layoutWidth1 = width - padding * 2;
        // Stacked two thirds over one third. With height 1500 and padding 0, img1 is 1000 and img2
        // is 500 tall.
        layoutHeight1 = (height - padding * 2) * 2 / 3;
        layoutWidth2 = width - padding * 2;
        layoutHeight2 = (height - padding * 2) * 1 / 3;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.VERTICAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    public void get_6_layout() {
        // Mirror of get_5_layout: img1 takes one third of the height and img2 two thirds.
        layoutWidth1 = width - padding * 2;
        layoutHeight1 = (height - padding * 2) / 3;
        layoutWidth2 = width - padding * 2;
        layoutHeight2 = (height - padding * 2) * 2 / 3;

        LinearLayout.LayoutParams dim1 = new LinearLayout.LayoutParams(layoutWidth1,
                layoutHeight1);
        LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(layoutWidth2,
                layoutHeight2);

        displayArea.setOrientation(LinearLayout.VERTICAL);
        img1.setLayoutParams(dim1);
        img2.setLayoutParams(dim2);
    }

    private void setPadding(int padding1)
    {
        // The padding shrinks displayArea's content area, so the current layout is recomputed
        // through callMethod. The seek bar has already stored the value in padding, and that is
        // what the layout methods subtract.
        displayArea.setPadding(padding1,padding1,padding1,padding1);
        callMethod();
    }

    private void setSpacing(int padding1)
    {
        // View padding lies inside each image's fixed layout size, so spacing shrinks the pictures
        // without changing the grid. The gap between the two images is twice the value, one side
        // from each.
        img1.setPadding(padding1,padding1,padding1,padding1);
        img2.setPadding(padding1,padding1,padding1,padding1);
    }

    /**
     * take action frnm button clicked
     */
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id. Every hide button returns to the main action panel
        // through showPanel(0).
        switch(v.getId())
        {
            case R.id.btnBorder:
                //border
                managePaddingSeeker(padding);
                break;
            case R.id.btnSpacing:
                //spacing
                manageSpacingSeeker(spacing);
                break;
            case R.id.btnGrid:
                //grid
                showPanel(R.id.gridScrollPanel);
                break;
            case R.id.btnPhotos:
                //photos
                showPanel(R.id.imagesPanel);
                // Thumbnails are refreshed each time a panel opens, so they show the current
                // images.
                fetchImages(0);
                break;
            case R.id.btnRotate:
                //rotate
                showPanel(R.id.rotatePanel);
                fetchImages(1);
                break;
            case R.id.btnSketch:
                //sketch
                showPanel(R.id.sketchPanel);
                fetchImages(2);
                break;
            case R.id.btnShare:
                //share
                ShareImage();
                break;
            case R.id.btnSave:
                //save
                SaveImage();
                break;
            case R.id.btnBackground:
                //background
                changeBackground();
                break;
            case R.id.btnHidePnl:
                showPanel(0);
                break;
            case R.id.btnHideBorderPnl:
                //hide border seek bar pnl
                showPanel(0);
                break;
            case R.id.btnHideSpacingPnl:
                //hide spacing seek bar pnl
                showPanel(0);
                break;
            case R.id.btnHideImagesPnl:
                //hide images Panel
                showPanel(0);
                break;
            case R.id.btnHideRotatePnl:
                //hide rotate Panel
                showPanel(0);
                break;
            case R.id.btnHideSketchPnl:
                //hide sketch Panel
                showPanel(0);
                break;
            case R.id.imgBtn1:
                // The request code is the target view's id, so onActivityResult knows which image
                // to replace.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The permission request is asynchronous. The check below sees the state from
                // before the user answers, so while the permission is not granted a tap shows "No
                // Permissions", and a tap after granting opens the picker.
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    startActivityForResult(i, R.id.img1);
                }
                else
                {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBtn2:
                i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,101);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    startActivityForResult(i, R.id.img2);
                }
                else
                {
                    Toast.makeText(this, "No Permissions", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgGridBtn1:
                // Setting methodID lets later border changes reapply this layout through
                // callMethod.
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
            case R.id.imgRotateBtn1:
                // getBitmap on a rotated drawable returns the unrotated bitmap, so doRotate always
                // applies the full running angle (90, 180, 270, 360) to the original image, and
                // turns do not stack.
                angle1+=90;
                doRotate(img1,angle1);
                break;
            case R.id.imgRotateBtn2:
                angle2+=90;
                doRotate(img2,angle2);
                break;
            case R.id.imgSketchBtn1:
                doSketch(img1);
                break;
            case R.id.imgSketchBtn2:
                doSketch(img2);
                break;

        }
    }

    /**
     * load the picked image into the view whose id is the request code
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null)
        {
            Uri image = data.getData();

            // On every version the DATA column is queried and the cursor must have a row. Only
            // versions before Q read the file path from it.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(image, filePathColumn, null, null, null);

            if (cursor.moveToFirst())
            {
                // From Q on, the image is read by the picked Uri's id through a file descriptor
                // from the content resolver. Earlier versions decode straight from the file path
                // in the DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    // parseId reads the picked Uri's trailing numeric id and withAppendedId
                    // rebuilds an images Uri from it.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(image));
                    // try-with-resources closes the descriptor after decoding, even when decoding
                    // fails.
                    try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r"))
                    {
                        if (parcelFileDescriptor != null)
                        {
                            // No sample size is set on this path, so the image is decoded at full
                            // resolution.
                            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    //read original data
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = this.calculateInSampleSize(options, width, height);
                    int count = 2;
                    boolean notDecoded = true;
                    // Decoding starts at sample size 2 (half of each side, a quarter of the
                    // pixels). Each attempt that runs out of memory doubles it: 4, 8, and so on.
                    // Any other failure, such as a missing DATA column, ends the attempts.
                    while (notDecoded)
                        try
                        {
                            try
                            {
                                options.inSampleSize = count;
                                bitmap = BitmapFactory.decodeFile(cursor.getString(columnIndex), options);
                                notDecoded = false;
                            }
                            catch (OutOfMemoryError e2)
                            {
                                notDecoded = true;
                                count = count * 2;
                                e2.printStackTrace();
                            }
                        }
                        catch (Exception e)
                        {
                            notDecoded = false;
                            e.printStackTrace();
                        }
                }
            }
            cursor.close();
            // bitmap stays null when nothing was decoded, and then the target image is kept.
            ImageView imageView = this.findViewById(requestCode);
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
            // Asks the VM to collect garbage, since the decoded bitmap can be large.
            System.gc();
        }
    }

    /**
     * check for permission
     */
    public void checkPermission(String permission, int requestCode)
    {
        // A request is made only when the permission is denied; onClick passes request code 101.
        int res = ContextCompat.checkSelfPermission(this, permission);
        if(res == PackageManager.PERMISSION_DENIED)
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Nothing reacts to the answer; onClick checks the permission again on each tap.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * calculate a power-of-two sample size for the requested dimensions
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Doubles the size while both half-dimensions divided by it stay above the target. For a
        // 4000x3000 image and a 500x500 target, the halves are 2000x1500: 1 gives 2000 and 1500,
        // so 2; 2 gives 1000 and 750, so 4; 4 gives 500 and 375, which stops. The result is 4, and
        // 1000x750 still covers the target.
        final int height = options.outHeight, width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth)
        {
            int halfHeight = height / 2, halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
                inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * show a Toast with the given message
     *
     * @param message - to display
     */
    public void showMessage(String message)
    {
        // Uses the base context rather than the activity for the toast.
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    //************************//
    // Manage Border & Spacing//
//************************//
    private void managePaddingSeeker(int padding1)
    {
        showPanel(R.id.borderPanel);
        SeekBar seekbar1 = this.findViewById(R.id.seekbarBorderWidth);
        // SeekBar.setMin exists from API level 26.
        seekbar1.setMin(0);
        seekbar1.setMax(50);
        seekbar1.setProgress(padding1);
        // Each time the panel opens, a new listener replaces the one before.
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The field is set before setPadding, because callMethod's layout reads padding
                // rather than the argument.
                padding = progress;
                setPadding(progress);
            }
        });

    }

    private void manageSpacingSeeker(int span)
    {
        showPanel(R.id.spacingPanel);
        SeekBar seekbar1 = this.findViewById(R.id.seekbarSpacingWidth);
        seekbar1.setMax(0);
        seekbar1.setMax(50);
        seekbar1.setProgress(span);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                setSpacing(progress);
                // Stored so the bar opens at this value next time.
                spacing = progress;
            }
        });

    }

    //*************//
    // Rotate & Sketch//
//*************//

    int angle1,angle2;
    /**
     * The bitmap most recently read by doRotate or doSketch.
     */
    Bitmap src;

    public void doRotate(ImageView img, final int angle)
    {

        // Reads the current bitmap, which is unrotated even if the image was turned, and wraps it
        // in a drawable that applies the whole angle.
        src = ((BitmapDrawable) img.getDrawable()).getBitmap();
        img.setImageDrawable(getRotateDrawable(src, angle));

    }

    /**
     * The bitmap's pixels are never changed; only drawing is turned, about the bitmap's centre,
     * using integer halves of its width and height.
     */
    Drawable getRotateDrawable(final Bitmap b, final float angle) {
        final BitmapDrawable drawable = new BitmapDrawable(getResources(), b) {
            @Override
            public void draw(final Canvas canvas) {
                // save and restore keep the rotation from affecting anything else drawn on the
                // same canvas.
                canvas.save();
                canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
        return drawable;
    }

    public void doSketch(ImageView img)
    {
        src = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // The grey copy is a new plain bitmap drawn with no rotation; angle1 and angle2 keep their
        // values.
        img.setImageBitmap(doGreyscale(src));
    }

    /**
     * Gives each pixel the weighted sum 0.299 R + 0.587 G + 0.114 B and keeps its alpha. Pure red
     * (255, 0, 0) gives (int) 76.245 = 76. getPixel and setPixel are called once per pixel, so the
     * time grows with the pixel count.
     */
    public Bitmap doGreyscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // A new bitmap of the same size and config is filled, so the original bitmap stays
        // unchanged.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());

        for(int x=0; x < width; x++)
        {
            for(int y=0; y < height; y++)
            {
                int pixel = bmpOriginal.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                int gray = (int)(red * 0.299 + green * 0.587 + blue * 0.114);
                bmpGrayscale.setPixel(x, y, Color.argb(alpha, gray, gray, gray));

            }
        }

        return bmpGrayscale;
    }

}
