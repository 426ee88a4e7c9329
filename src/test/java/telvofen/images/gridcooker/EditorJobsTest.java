/*
 * Robolectric tests that open every editor through App.open, as the launcher's thumbnail for n
 * photos on grid 1 does, tap its buttons and check views, bitmaps, files and started intents. Each
 * test loops over App.PHOTO_COUNTS, so a failure message carries n or the tile name to tell the
 * editors apart. Some state lasts across rounds. The app's record of started activities is shared,
 * so the photo test drains it. The read permission is granted mid-round and denied again at its
 * end. The save and share checks share assertDisplayArea, and the panel test relies on
 * assertOnlyVisible and PANELS.
 */
package telvofen.images.gridcooker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor jobs, each through all four editors as the launcher opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

    /**
     * The seven panels that assertOnlyVisible checks. mainScrolPanel is the one an editor shows on
     * opening, and the rest are the action buttons' panels.
     */
    private static final int[] PANELS = {R.id.imagesPanel, R.id.gridScrollPanel, R.id.borderPanel,
            R.id.spacingPanel, R.id.rotatePanel, R.id.sketchPanel, R.id.mainScrolPanel};

    /**
     * Tiles must hold a BitmapDrawable in an ImageView, or the casts throw. The tests read photos
     * through this helper, so they rely on every tile having a bitmap from the moment the editor
     * opens.
     */
    private static Bitmap bitmapOf(View tile) {
        return ((BitmapDrawable) ((ImageView) tile).getDrawable()).getBitmap();
    }

    /**
     * Samples the pixel at the integer midpoint. For the 40 by 40 photos made here, that is (20,
     * 20).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Job 3: Grid, then grid K's button: the tiles take grid K's sizes. */
    @Test
    public void gridButtonAppliesThatGrid() throws Exception {
        // For each editor, a grid other than 1 and its tiles' widths and heights as fractions of the display area.
        int[] grid = {4, 2, 3, 7};
        // Each inner entry is {w, of, h, of} for tile k, read by App.assertTileSizes with integer
        // division. For the five-photo editor on grid 7, tiles 1 to 4 are half the width and a
        // quarter of the height, and tile 5 is half the width and the full height.
        int[][][] sizes = {
                {{1, 1, 1, 2}, {1, 1, 1, 2}},
                {{1, 1, 1, 3}, {1, 1, 1, 3}, {1, 1, 1, 3}},
                {{1, 1, 1, 4}, {1, 1, 1, 4}, {1, 1, 1, 4}, {1, 1, 1, 4}},
                {{1, 2, 1, 4}, {1, 2, 1, 4}, {1, 2, 1, 4}, {1, 2, 1, 4}, {1, 2, 1, 1}}};
        // e indexes grid, sizes and App.PHOTO_COUNTS together, so all three must keep the same
        // order and hold four entries.
        for (int e = 0; e < 4; e++) {
            int n = App.PHOTO_COUNTS[e];
            Activity editor = App.open(n, 1);
            // The Grid button comes first because the grid buttons live in gridScrollPanel, which
            // must be showing before one can be tapped.
            App.click(editor, R.id.btnGrid);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.gridScrollPanel).getVisibility());
            App.click(editor, App.id("imgGridBtn" + grid[e]));
            App.assertTileSizes(editor, sizes[e]);
        }
    }

    /** Job 4: Photos, then tile K's button, then the picker's image: tile K shows it; without permission no picker. */
    @Test
    public void pickedPhotoShowsInItsTileAndNeedsReadPermission() throws Exception {
        // The folder is set before the provider is registered under MediaStore.AUTHORITY, so the
        // photos written below are in place before any pick result arrives.
        MediaStoreStandIn.folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        MediaStoreStandIn.folder.mkdirs();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // A different solid colour per tile, so a tile's centre pixel proves which of the five
        // photos it shows.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        for (int k = 1; k <= 5; k++) {
            // PNG at quality 100 is lossless, so the decoded centre pixel equals the colour
            // exactly.
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[k - 1]);
            try (FileOutputStream out = new FileOutputStream(new File(MediaStoreStandIn.folder, k + ".png"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        for (int n : App.PHOTO_COUNTS) {
            // On the first round READ_EXTERNAL_STORAGE has not been granted, and the end of every
            // round denies it again, so this editor always runs without it.
            Activity denied = App.open(n, 1);
            App.click(denied, R.id.btnPhotos);
            // Started activities are recorded for the whole app: drop the earlier editors' ones.
            while (shadowOf(denied).getNextStartedActivity() != null) ;
            // The tap must show the "No Permissions" toast, and the loop that follows drains every
            // activity started since, failing if any of them is a pick.
            App.click(denied, R.id.imgBtn1);
            assertEquals("No Permissions", ShadowToast.getTextOfLatestToast());
            for (Intent started; (started = shadowOf(denied).getNextStartedActivity()) != null; )
                assertNotEquals(Intent.ACTION_PICK, started.getAction());

            // The grant comes before a fresh editor is opened. The first editor stays as the
            // denied case.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity editor = App.open(n, 1);
            App.click(editor, R.id.btnPhotos);
            // Every tile from 1 to n gets its own photo, in order, from the same pick flow.
            for (int k = 1; k <= n; k++) {
                App.click(editor, App.id("imgBtn" + k));
                Intent pick;
                // The permission prompts that the editor asks for come first.
                do
                    pick = shadowOf(editor).getNextStartedActivityForResult().intent;
                while (!Intent.ACTION_PICK.equals(pick.getAction()));
                assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
                // Id k is expected to bring back the photo painted colours[k - 1], which the
                // centre check on tile k then confirms.
                Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, k);
                shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
                assertEquals(n + " img" + k, colours[k - 1], centre(bitmapOf(App.tile(editor, k))));
            }
            // A cancelled pick leaves the tile as it was.
            App.click(editor, R.id.imgBtn1);
            // No permission prompts are skipped here: the very next started activity must already
            // be the pick.
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // A null data intent with RESULT_CANCELED must leave tile 1 red, the colour picked for
            // it above.
            shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
            assertEquals(colours[0], centre(bitmapOf(App.tile(editor, 1))));
            // So does a picked photo that is gone from the store by the time the result comes.
            App.click(editor, R.id.imgBtn1);
            pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            // Only ids 1 to 5 were written to the folder, so id 9 names a photo that is not there.
            Uri gone = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9);
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));
            assertEquals(colours[0], centre(bitmapOf(App.tile(editor, 1))));
            // Denying again makes the next round's first editor meet the missing-permission path
            // once more.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** Job 5: Border, then the seek bar: padding around the display area, the grid fitted inside it. */
    @Test
    public void borderPadsTheDisplayAreaAndRefitsTheGrid() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            App.click(editor, R.id.btnBorder);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.borderPanel).getVisibility());
            ((SeekBar) editor.findViewById(R.id.seekbarBorderWidth)).setProgress(20);
            App.settle();
            View area = editor.findViewById(R.id.displayArea);
            assertEquals(20, area.getPaddingLeft());
            assertEquals(20, area.getPaddingBottom());
            // Each tile must lie inside the padded rectangle. For a display area 1080 wide, the
            // three-photo editor's first column would be (1080 - 40) / 3 = 346 by integer
            // division.
            for (int k = 1; k <= n; k++) {
                View tile = App.tile(editor, k);
                assertTrue(n + " img" + k, tile.getLeft() >= 20 && tile.getTop() >= 20
                        && tile.getRight() <= area.getWidth() - 20 && tile.getBottom() <= area.getHeight() - 20);
            }
            // Grid 1 splits the inner width in equal columns in every editor but the five-photo one.
            if (n < 5)
                assertEquals((area.getWidth() - 40) / (n == 3 ? 3 : 2), App.tile(editor, 1).getWidth());
        }
    }

    /** Job 6: Spacing, then the seek bar: padding inside every tile. */
    @Test
    public void spacingPadsEveryTile() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            App.click(editor, R.id.btnSpacing);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.spacingPanel).getVisibility());
            ((SeekBar) editor.findViewById(R.id.seekbarSpacingWidth)).setProgress(12);
            for (int k = 1; k <= n; k++) {
                assertEquals(12, App.tile(editor, k).getPaddingLeft());
                assertEquals(12, App.tile(editor, k).getPaddingBottom());
            }
        }
    }

    /** Job 7: Rotate, then tile K's button: its photo is drawn a quarter turn further per tap. */
    @Test
    public void rotateTurnsThePhotoAQuarterPerTap() throws Exception {
        // A 40 by 40 picture that is blue on the right half and red on the left, so any quarter
        // turn moves the colours to a place the test can tell apart.
        Bitmap halves = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        new Canvas(halves).clipRect(0, 0, 20, 40);
        // Columns 0 to 19 are painted red one pixel at a time. Columns 20 to 39 stay blue.
        for (int x = 0; x < 20; x++)
            for (int y = 0; y < 40; y++)
                halves.setPixel(x, y, Color.RED);
        // The last tile, n, gets the halves picture before Rotate, and its rotate button
        // imgRotateBtn n is tapped.
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            ((ImageView) App.tile(editor, n)).setImageBitmap(halves);
            App.click(editor, R.id.btnRotate);
            App.click(editor, App.id("imgRotateBtn" + n));
            Bitmap drawn = draw(((ImageView) App.tile(editor, n)).getDrawable());
            // A quarter turn clockwise brings the red left half to the top.
            assertEquals(Color.RED, drawn.getPixel(20, 5));
            // After one quarter turn, the bottom middle shows the blue half that was on the right.
            assertEquals(Color.BLUE, drawn.getPixel(20, 35));
            // A second tap makes a half turn in all, so red ends on the right and blue on the
            // left.
            App.click(editor, App.id("imgRotateBtn" + n));
            drawn = draw(((ImageView) App.tile(editor, n)).getDrawable());
            assertEquals(Color.BLUE, drawn.getPixel(5, 20));
            assertEquals(Color.RED, drawn.getPixel(35, 20));
        }
    }

    /**
     * Draws the drawable into a fresh 40 by 40 bitmap, so any turn the drawable applies can be
     * sampled the same way whatever size the tile is.
     */
    private static Bitmap draw(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Job 8: Sketch, then tile K's button: its photo turns grey by the luma weights. */
    @Test
    public void sketchTurnsThePhotoGrey() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            // Tile 2's centre is taken before Sketch, and tile 1's is kept to prove the other
            // tiles stay as they were.
            int before = centre(bitmapOf(App.tile(editor, 2))), other = centre(bitmapOf(App.tile(editor, 1)));
            App.click(editor, R.id.btnSketch);
            App.click(editor, App.id("imgSketchBtn2"));
            // The (int) cast truncates. A pure red centre gives 0.299 * 255 = 76.245, so grey is
            // 76.
            int grey = (int) (0.299 * Color.red(before) + 0.587 * Color.green(before) + 0.114 * Color.blue(before));
            assertEquals(Color.rgb(grey, grey, grey), centre(bitmapOf(App.tile(editor, 2))));
            assertEquals(other, centre(bitmapOf(App.tile(editor, 1))));
        }
    }

    /** Job 9: Background, then a colour and OK: the display area takes it; Cancel leaves it. */
    @Test
    public void backgroundTakesThePickedColourOnlyOnOk() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            View area = editor.findViewById(R.id.displayArea);
            App.click(editor, R.id.btnBackground);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            List<SeekBar> sliders = new ArrayList<>();
            // The sliders are collected depth first, so their order is the order in the dialog's
            // view tree. Index 0 is taken as hue, and 1 and 2 as the next two.
            collectSliders(dialog.getWindow().getDecorView(), sliders);
            // Hue 120, full saturation and brightness: green, each by a touch on its slider.
            touch(dialog, sliders.get(0), 120);
            touch(dialog, sliders.get(1), 100);
            touch(dialog, sliders.get(2), 100);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.settle();
            // Hue 120 with full saturation and brightness is 0xFF00FF00, the value of Color.GREEN.
            assertEquals(Color.GREEN, ((ColorDrawable) area.getBackground()).getColor());

            App.click(editor, R.id.btnBackground);
            dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // The list is not cleared, so the second dialog's sliders are appended. With three
            // sliders in the first dialog, index 3 is the new dialog's first, hue.
            collectSliders(dialog.getWindow().getDecorView(), sliders);
            // Hue 240 would be blue, but the Cancel that follows must leave the background green.
            touch(dialog, sliders.get(3), 240);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            App.settle();
            assertEquals(Color.GREEN, ((ColorDrawable) area.getBackground()).getColor());
        }
    }

    /** Taps the slider where the given progress lies, through the dialog's window as a finger does. */
    private static void touch(AlertDialog dialog, SeekBar slider, int progress) {
        // The touch is dispatched through the decor view, so it reaches the slider through the
        // same hit testing a finger's would.
        View window = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        // The slider must be laid out with a height and lie fully inside the window, or the touch
        // could miss it.
        assertTrue("slider height " + slider.getHeight(), slider.getHeight() > 0
                && at[1] >= 0 && at[1] + slider.getHeight() <= window.getHeight());
        // The track runs between the slider's paddings. With width 300, paddings of 20 and max
        // 360, progress 120 lands 260 * 120 / 360 ≈ 86.7 px in, at at[0] + 20 + 86.7.
        float x = at[0] + slider.getPaddingLeft() + (slider.getWidth() - slider.getPaddingLeft()
                - slider.getPaddingRight()) * progress / (float) slider.getMax();
        float y = at[1] + slider.getHeight() / 2f;
        // A down and an up at the same point make a tap, and the slider must end at exactly the
        // asked-for progress.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        assertEquals(progress, slider.getProgress());
    }

    private static void collectSliders(View view, List<SeekBar> sliders) {
        if (view instanceof SeekBar)
            sliders.add((SeekBar) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectSliders(((ViewGroup) view).getChildAt(i), sliders);
    }

    /** Job 10: Save: a PNG of the display area under "Photo Grid", and the toast. */
    @Test
    public void saveWritesTheDisplayAreaAsPng() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            // The folder is emptied first, so the single-file check below sees only this round's
            // save. listFiles returns null when the folder does not exist yet.
            File dir = new File(Environment.getExternalStorageDirectory(), "Photo Grid");
            File[] old = dir.listFiles();
            if (old != null)
                for (File f : old)
                    f.delete();
            // A cyan background and a border of 10 make pixel (2, 2) fall in the border, where
            // assertDisplayArea expects the background colour.
            editor.findViewById(R.id.displayArea).setBackgroundColor(Color.CYAN);
            App.click(editor, R.id.btnBorder);
            ((SeekBar) editor.findViewById(R.id.seekbarBorderWidth)).setProgress(10);
            App.settle();
            App.click(editor, R.id.btnSave);
            assertEquals("Photo Saved Successfully!!", ShadowToast.getTextOfLatestToast());
            File[] saved = dir.listFiles();
            assertEquals(1, saved.length);
            // The name must be "PhotoGrid", eight digits, an underscore, six digits and ".png".
            assertTrue(saved[0].getName().matches("PhotoGrid\\d{8}_\\d{6}\\.png"));
            assertDisplayArea(editor, BitmapFactory.decodeFile(saved[0].getPath()));
        }
    }

    /** The image is the display area: its size, its border colour and each tile's photo at the tile's centre. */
    private static void assertDisplayArea(Activity editor, Bitmap image) {
        View area = editor.findViewById(R.id.displayArea);
        assertEquals(area.getWidth(), image.getWidth());
        assertEquals(area.getHeight(), image.getHeight());
        // Pixel (2, 2) lies inside the border that the callers set to 10, so it must show the
        // area's background colour.
        assertEquals(((ColorDrawable) area.getBackground()).getColor(), image.getPixel(2, 2));
        // The loop stops at the first k whose tile is not found. This lets the same check serve
        // editors with two to five photos.
        for (int k = 1; k <= 5 && App.tile(editor, k) != null; k++) {
            View tile = App.tile(editor, k);
            // getLeft and getRight are relative to the tile's parent, so the tile's centre is
            // compared at that point in the image.
            int x = (tile.getLeft() + tile.getRight()) / 2, y = (tile.getTop() + tile.getBottom()) / 2;
            assertEquals("img" + k, centre(bitmapOf(tile)), image.getPixel(x, y));
        }
    }

    /** Job 11: Share: the display area written to temporary_file.png and a chooser for it. */
    @Test
    public void shareWritesTheImageAndOffersIt() throws Exception {
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            editor.findViewById(R.id.displayArea).setBackgroundColor(Color.CYAN);
            App.click(editor, R.id.btnBorder);
            ((SeekBar) editor.findViewById(R.id.seekbarBorderWidth)).setProgress(10);
            App.settle();
            App.click(editor, R.id.btnShare);
            // Share writes to this fixed file, which is decoded and compared to the display area
            // just like a save.
            File file = new File(Environment.getExternalStorageDirectory(), "temporary_file.png");
            assertDisplayArea(editor, BitmapFactory.decodeFile(file.getPath()));
            Intent chooser = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the real SEND intent in EXTRA_INTENT, and that inner intent
            // carries the type, stream and flags.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            // A receiver opens the stream through the content resolver, with the read grant.
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream must be a content URI with the read grant, and reading it back through
            // the resolver must decode to the same image.
            assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = editor.getContentResolver().openInputStream(stream)) {
                assertDisplayArea(editor, BitmapFactory.decodeStream(in));
            }
        }
    }

    /** Job 12: each action button shows its panel alone, and each close button brings back the main panel alone. */
    @Test
    public void onePanelShowsAtATime() throws Exception {
        // Each row holds an action button, the panel it shows and that panel's close button.
        int[][] panels = {{R.id.btnPhotos, R.id.imagesPanel, R.id.btnHideImagesPnl},
                {R.id.btnGrid, R.id.gridScrollPanel, R.id.btnHidePnl},
                {R.id.btnBorder, R.id.borderPanel, R.id.btnHideBorderPnl},
                {R.id.btnSpacing, R.id.spacingPanel, R.id.btnHideSpacingPnl},
                {R.id.btnRotate, R.id.rotatePanel, R.id.btnHideRotatePnl},
                {R.id.btnSketch, R.id.sketchPanel, R.id.btnHideSketchPnl}};
        for (int n : App.PHOTO_COUNTS) {
            Activity editor = App.open(n, 1);
            assertOnlyVisible(editor, R.id.mainScrolPanel);
            for (int[] panel : panels) {
                App.click(editor, panel[0]);
                assertOnlyVisible(editor, panel[1]);
                App.click(editor, panel[2]);
                assertOnlyVisible(editor, R.id.mainScrolPanel);
            }
        }
    }

    /**
     * Every panel but the expected one must be INVISIBLE, not GONE. The failure message names the
     * panel by its resource entry name.
     */
    private static void assertOnlyVisible(Activity editor, int panel) {
        for (int id : PANELS)
            assertEquals(editor.getResources().getResourceEntryName(id), id == panel ? View.VISIBLE : View.INVISIBLE,
                    editor.findViewById(id).getVisibility());
    }
}
