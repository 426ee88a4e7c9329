/*
 * Builds MotionEvents with one or more pointers, sends them to a tile, and compares the tile's
 * image matrix before and after. The field downTime is shared between calls: ACTION_DOWN sets it
 * and later events of the same gesture reuse it, so each gesture must begin with ACTION_DOWN.
 */
package telvofen.images.gridcooker;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: a tile's photo follows the fingers. */
@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    private static long downTime;

    /**
     * xy holds flat pairs x0, y0, x1, y1, and pointer i gets id i; a trailing odd value is dropped
     * because count = xy.length / 2.
     */
    private static void touch(ImageView tile, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_DOWN)
            downTime = SystemClock.uptimeMillis();
        // The values after coords are metaState, buttonState, xPrecision, yPrecision, deviceId,
        // edgeFlags, source and flags.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        tile.dispatchTouchEvent(event);
        // The event is recycled as soon as dispatch returns.
        event.recycle();
    }

    /**
     * Copies the 3x3 matrix into nine floats, indexed by Matrix.MTRANS_X, MSCALE_X and the other
     * Matrix constants.
     */
    private static float[] values(ImageView tile) {
        float[] values = new float[9];
        tile.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void dragMovesThePhotoInsideItsTile() throws Exception {
        Activity editor = App.open(3, 1);
        ImageView tile = (ImageView) App.tile(editor, 2);
        float[] before = values(tile);
        touch(tile, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger goes from (10,10) through (25,30) to (40,50), which totals 30 right and 40
        // down. The translation must grow by exactly that, so the steps add up rather than each
        // one replacing the last.
        touch(tile, MotionEvent.ACTION_MOVE, 25, 30);
        touch(tile, MotionEvent.ACTION_MOVE, 40, 50);
        touch(tile, MotionEvent.ACTION_UP, 40, 50);
        float[] after = values(tile);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01);
        // A plain drag must leave the scale unchanged.
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.0001);

        // A moved photo still rotates, and stays where it was moved.
        App.click(editor, R.id.btnRotate);
        App.click(editor, R.id.imgRotateBtn2);
        // Rotating must still leave a bitmap in the tile.
        assertTrue(tile.getDrawable() instanceof BitmapDrawable);
        assertEquals(after[Matrix.MTRANS_X], values(tile)[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void pinchZoomsThePhotoAndLiftingAFingerDoesNotMoveIt() throws Exception {
        Activity editor = App.open(4, 1);
        ImageView tile = (ImageView) App.tile(editor, 1);
        float[] before = values(tile);
        touch(tile, MotionEvent.ACTION_DOWN, 40, 40);
        // The second finger, pointer index 1, goes down at (80,40); its index is shifted into the
        // action bits.
        touch(tile, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 40, 80, 40);
        // The fingers spread from 40 to 120 apart around the same midpoint: three times the scale.
        touch(tile, MotionEvent.ACTION_MOVE, 0, 40, 120, 40);
        float[] zoomed = values(tile);
        assertEquals(before[Matrix.MSCALE_X] * 3, zoomed[Matrix.MSCALE_X], 0.0001);
        assertEquals(before[Matrix.MSCALE_Y] * 3, zoomed[Matrix.MSCALE_Y], 0.0001);

        // After pointer 1 lifts, the remaining finger moves to the same spot, (0,40). Translation
        // and scale must not change, so the photo does not jump when the gesture drops back to one
        // finger.
        touch(tile, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 40, 120, 40);
        touch(tile, MotionEvent.ACTION_MOVE, 0, 40);
        assertEquals(zoomed[Matrix.MTRANS_X], values(tile)[Matrix.MTRANS_X], 0.01);
        assertEquals(zoomed[Matrix.MSCALE_X], values(tile)[Matrix.MSCALE_X], 0.0001);
    }
}
