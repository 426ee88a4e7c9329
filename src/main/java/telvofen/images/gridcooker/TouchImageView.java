package telvofen.images.gridcooker;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose picture follows the fingers: dragging moves it inside the view and pinching
 * zooms it around the fingers' midpoint. Until the first touch it draws as its scale type says.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float lastX, lastY, lastSpan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX) {
            // Start from what the scale type drew, so the first touch does not make it jump.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // A lifted finger still counts in its own event, so it is left out of the midpoint.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        float span = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip)
                span += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (lastSpan > 0 && span > 0)
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
            setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
