/*
 * For each of the four editors, applies every grid through the grid button and then that grid's
 * numbered button, and reads each tile's bounds from its left, top, right and bottom. Problems go
 * into a list instead of failing at once, so one run reports every bad grid and tile together.
 */
package telvofen.images.gridcooker;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GridRulesTest {

    /** Every grid of every editor, applied by its grid button: tiles non-empty, inside the display area, not overlapping. */
    @Test
    public void everyGridKeepsItsTilesInsideTheDisplayAreaWithoutOverlap() throws Exception {
        // Grid counts per editor, in the same order as App.PHOTO_COUNTS: grids[1] = 28 means
        // buttons imgGridBtn1 to imgGridBtn28.
        int[] grids = {6, 28, 43, 14};
        List<String> failures = new ArrayList<>();
        for (int e = 0; e < 4; e++) {
            int n = App.PHOTO_COUNTS[e];
            Activity editor = App.open(n, 1);
            View area = editor.findViewById(R.id.displayArea);
            for (int g = 1; g <= grids[e]; g++) {
                App.click(editor, R.id.btnGrid);
                App.click(editor, App.id("imgGridBtn" + g));
                List<Rect> tiles = new ArrayList<>();
                for (int k = 1; k <= n; k++) {
                    View tile = App.tile(editor, k);
                    Rect r = new Rect(tile.getLeft(), tile.getTop(), tile.getRight(), tile.getBottom());
                    // A tile fails when it has zero width or height or crosses any edge: in a
                    // 600x400 area, a right edge of 601 is reported.
                    if (r.isEmpty() || r.left < 0 || r.top < 0 || r.right > area.getWidth() || r.bottom > area.getHeight())
                        failures.add(n + "*" + g + " img" + k + " " + r.toShortString() + " outside " + area.getWidth() + "x" + area.getHeight());
                    // Each tile is checked only against earlier tiles, so each pair is tested
                    // once. Rect.intersects is strict, so (0,0,300,400) and (300,0,600,400) share
                    // an edge and still pass.
                    for (int j = 0; j < tiles.size(); j++)
                        if (Rect.intersects(r, tiles.get(j)))
                            failures.add(n + "*" + g + " img" + k + " " + r.toShortString() + " overlaps img" + (j + 1) + " " + tiles.get(j).toShortString());
                    tiles.add(r);
                }
            }
        }
        // The failure message lists every problem, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
