package telvofen.images.gridcooker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GridsActivityTest {

    /** Job 1: all 91 thumbnails in call order, each with its image, in rows that wrap and never overlap. */
    @Test
    public void launcherShowsEveryGridThumbnailInWrappingRows() {
        GridsActivity grids = App.launch();
        assertTrue(grids.findViewById(R.id.adView) instanceof AdView);
        FlowLayout flow = grids.findViewById(R.id.flow_layout);
        assertTrue(flow.getParent() instanceof ScrollView);

        List<String> expected = new ArrayList<>();
        int[][] counts = {{2, 6}, {3, 28}, {4, 43}, {5, 14}};
        for (int[] count : counts)
            for (int k = 1; k <= count[1]; k++)
                expected.add(count[0] + "*" + k);
        assertEquals(91, flow.getChildCount());

        List<Rect> placed = new ArrayList<>();
        int rows = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            ImageButton button = (ImageButton) flow.getChildAt(i);
            assertEquals(expected.get(i), button.getContentDescription());
            assertNotNull(expected.get(i), button.getDrawable());
            Rect r = new Rect(button.getLeft(), button.getTop(), button.getRight(), button.getBottom());
            assertTrue(r.width() > 0 && r.height() > 0 && r.right <= flow.getWidth() && r.bottom <= flow.getHeight());
            for (Rect other : placed)
                assertFalse(expected.get(i), Rect.intersects(r, other));
            if (i > 0 && r.top > placed.get(i - 1).top) {
                rows++;
                // A new row starts only when the button would not fit beside the previous one.
                assertTrue(placed.get(i - 1).right + r.width() > flow.getWidth());
                assertEquals(0, r.left);
            }
            placed.add(r);
        }
        assertTrue(rows > 1);
        assertTrue(flow.getHeight() > ((View) flow.getParent()).getHeight());
    }

    /** Job 2: a tap on "n*k" opens the editor for n photos on grid k, sized once its display area is laid out. */
    @Test
    public void thumbnailOpensTheEditorForItsPhotoCountOnItsGrid() throws Exception {
        Class<?>[] editors = {DisplayActivity.class, DisplayActivity3.class, DisplayActivity4.class, DisplayActivity5.class};
        // Grid k of each editor, as the fractions of the display area's width and height per tile.
        int[] grid = {2, 2, 1, 8};
        int[][][] sizes = {
                {{1, 3, 1, 1}, {2, 3, 1, 1}},
                {{1, 1, 1, 3}, {1, 1, 1, 3}, {1, 1, 1, 3}},
                {{1, 2, 1, 2}, {1, 2, 1, 2}, {1, 2, 1, 2}, {1, 2, 1, 2}},
                {{1, 4, 1, 2}, {1, 4, 1, 2}, {1, 4, 1, 2}, {1, 4, 1, 2}, {1, 1, 1, 2}}};
        for (int e = 0; e < 4; e++) {
            int n = App.PHOTO_COUNTS[e];
            Intent intent = App.tapThumbnail(n, grid[e]);
            assertEquals(editors[e].getName(), intent.getComponent().getClassName());
            assertEquals(n + "*" + grid[e], intent.getStringExtra("methodName"));

            Activity editor = App.open(n, grid[e]);
            App.assertTileSizes(editor, sizes[e]);
        }
    }
}
