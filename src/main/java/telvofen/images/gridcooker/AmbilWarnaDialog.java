/*
 * Keeps one shared HSV array that holds the picked colour. The constructor fills it from the
 * starting colour, each slider's listener overwrites one element and repaints the preview, and the
 * OK handler converts it back to a colour. The dialog is built once in the constructor, and show()
 * only displays it.
 */
package telvofen.images.gridcooker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour picker dialog: hue, saturation and brightness sliders over a preview of the colour. OK
 * hands the picked colour to onOk, and Cancel or back calls onCancel.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    /**
     * Index 0 is hue in degrees, while 1 and 2 are saturation and brightness as fractions from 0
     * to 1.
     */
    private final float[] hsv = new float[3];

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        final View preview = new View(context);
        preview.setMinimumHeight(120);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        // One slider each for hue (0..360), saturation and brightness (0..100 per cent).
        int[] max = {360, 100, 100};
        // Each HSV part is multiplied by this to get slider steps, so saturation 0.5 becomes
        // progress 50.
        float[] scale = {1, 100, 100};
        for (int i = 0; i < 3; i++) {
            // This final copy of i lets each listener write only its own element.
            final int part = i;
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(max[i]);
            // Progress is set before the listener is attached, so this first value does not write
            // the rounded number back into hsv.
            seekBar.setProgress(Math.round(hsv[i] * scale[i]));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Dividing by the same scale undoes the mapping, so brightness progress 37
                    // gives 0.37.
                    hsv[part] = progress / scale[part];
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(seekBar);
        }
        // OK reads hsv when clicked, so it returns the last slider positions.
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
