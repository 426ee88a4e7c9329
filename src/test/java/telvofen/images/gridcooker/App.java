package telvofen.images.gridcooker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: from the launcher, through its thumbnails, into an editor. */
class App {

    static final int[] PHOTO_COUNTS = {2, 3, 4, 5};

    static GridsActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(GridsActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(GridsActivity.class, launch).setup().get();
    }

    /** Taps thumbnail "n*k" in the launcher and returns the intent that the tap starts. */
    static Intent tapThumbnail(int n, int k) {
        GridsActivity grids = launch();
        View thumbnail = findByDescription(grids.findViewById(R.id.flow_layout), n + "*" + k);
        assertNotNull(n + "*" + k, thumbnail);
        thumbnail.performClick();
        return shadowOf(grids).getNextStartedActivity();
    }

    /** Opens the editor for n photos on grid k, as the launcher's thumbnail does, laid out. */
    @SuppressWarnings("unchecked")
    static Activity open(int n, int k) throws ClassNotFoundException {
        Intent intent = tapThumbnail(n, k);
        Class<? extends Activity> editor = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(editor, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Lets the main looper run its layout passes. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Each tile k's width and height are the fractions sizes[k - 1] = {w, of, h, of} of the display area's. */
    static void assertTileSizes(Activity editor, int[][] sizes) {
        View area = editor.findViewById(R.id.displayArea);
        for (int k = 1; k <= sizes.length; k++) {
            int[] s = sizes[k - 1];
            assertEquals("img" + k, area.getWidth() * s[0] / s[1], tile(editor, k).getWidth());
            assertEquals("img" + k, area.getHeight() * s[2] / s[3], tile(editor, k).getHeight());
        }
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "telvofen.images.gridcooker");
    }

    static View tile(Activity activity, int k) {
        return activity.findViewById(id("img" + k));
    }

    static View findByDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription())))
            return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
