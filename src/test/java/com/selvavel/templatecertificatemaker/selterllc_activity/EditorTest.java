/*
 * Runs the same checks on both editor activities: template picking, sticker clip arts, and back
 * navigation. Their templates come from the creti and potrait asset folders. Bitmaps decoded from
 * assets are compared with those the ImageViews hold, and native graphics mode gives real pixels
 * to compare. tap sends a finger-like down and up at an item's centre, so rows that read item taps
 * from touch events see a real tap.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_ClipArt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.IntFunction;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * EDITORS is paired by index with TEMPLATES: selterllc_EditActivity uses creti and
     * selterllc_EditActivity1 uses potrait.
     */
    private static final List<Class<? extends Activity>> EDITORS = List.of(selterllc_EditActivity.class, selterllc_EditActivity1.class);
    private static final String[] TEMPLATES = {"creti", "potrait"};
    /**
     * Sticker categories in row order; each names an asset folder whose 2.png the test expects as
     * the added sticker.
     */
    private static final String[] CATEGORIES = {"love", "cool", "smiley", "magic", "comic"};

    @Before
    public void keys() {
        TestSupport.keys(1, 2, 3);
    }

    private static Bitmap asset(Activity a, String path) throws IOException {
        return BitmapFactory.decodeStream(a.getAssets().open(path));
    }

    private static Bitmap shown(View image) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) image).getDrawable();
        // Returns null until an image is set, which lets callers poll for a load that finishes
        // later.
        return d == null ? null : d.getBitmap();
    }

    private static int centre(Bitmap b) {
        // The centre pixel, for example (50, 50) for a 100x100 bitmap; integer division rounds odd
        // sizes down.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void childrenOf(ViewGroup group, int count) {
        assertTrue(TestSupport.idleUntil(() -> group.getChildCount() == count, 5000));
    }

    /** A touch (down, up) on a row's item, as a finger would give it. */
    private static void tap(ViewGroup row, int item) {
        View child = row.getChildAt(item);
        // Horizontal centre comes from the child's bounds and vertical centre from the row's
        // height, so the row must already be laid out, which childrenOf waits for.
        float x = (child.getLeft() + child.getRight()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, row.getHeight() / 2f, 0));
        }
    }

    @Test
    public void templatesFromAssetsFirstShownPickedOneHidesTheGridFramesShowsIt() throws IOException {
        for (int e = 0; e < 2; e++) {
            Activity editor = Robolectric.buildActivity(EDITORS.get(e)).setup().get();
            ViewGroup grid = editor.findViewById(R.id.gridcerti);
            View certi = editor.findViewById(R.id.certiimage);
            // Each editor shows two template thumbnails, and the first template is on the
            // certificate before any pick.
            childrenOf(grid, 2);
            assertTrue(asset(editor, TEMPLATES[e] + "/1.png").sameAs(shown(certi)));

            // Picking template 2 swaps the certificate image and hides the grid until txtframes
            // shows it again.
            grid.getChildAt(1).performClick();
            assertTrue(asset(editor, TEMPLATES[e] + "/2.png").sameAs(shown(certi)));
            assertEquals(View.GONE, grid.getVisibility());
            editor.findViewById(R.id.txtframes).performClick();
            assertEquals(View.VISIBLE, grid.getVisibility());
            // rows bound again keep the picked template
            ((RecyclerView) grid).getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(asset(editor, TEMPLATES[e] + "/2.png").sameAs(shown(certi)));
        }
    }

    @Test
    public void stickersFromEachCategoryAndTheComicRowBecomeClipArtsThatATapOnTheCertificateDeselects() throws IOException {
        for (Class<? extends Activity> c : EDITORS) {
            Activity editor = Robolectric.buildActivity(c).setup().get();
            ViewGroup grid = editor.findViewById(R.id.gridcerti);
            ViewGroup categories = editor.findViewById(R.id.hlvStickerList);
            ViewGroup stickers = editor.findViewById(R.id.gvSticker);
            ViewGroup comic = editor.findViewById(R.id.hlSticker);
            ViewGroup main = editor.findViewById(R.id.mainlayout);
            // The number of children in mainlayout before any sticker is added; clip arts are
            // appended after them.
            int before = main.getChildCount();
            View button = editor.findViewById(R.id.iv_sticker);
            // Three clicks toggle the panel: show the categories and hide the template grid, hide
            // the categories, then show them again for the loop.
            button.performClick();
            assertEquals(View.VISIBLE, categories.getVisibility());
            assertEquals(View.GONE, grid.getVisibility());
            button.performClick();
            assertEquals(View.GONE, categories.getVisibility());
            button.performClick();
            childrenOf(categories, 5);
            // Five category thumbnails and two comic stickers.
            childrenOf(comic, 2);

            // Clip art i is the i-th view added after the original children.
            IntFunction<selterllc_ClipArt> added = i -> (selterllc_ClipArt) main.getChildAt(before + i);
            // Runs CATEGORIES.length + 1 = 6 rounds; the last round taps comic sticker 0 instead
            // of a category.
            for (int i = 0; i <= CATEGORIES.length; i++) {
                if (i < CATEGORIES.length) {
                    tap(categories, i);
                    assertEquals(View.GONE, categories.getVisibility());
                    assertEquals(View.VISIBLE, stickers.getVisibility());
                    childrenOf(stickers, 2);
                    // Tapping sticker 1 (2.png) adds a clip art and swaps the sticker grid back
                    // for the category row.
                    tap(stickers, 1);
                    assertEquals(View.VISIBLE, categories.getVisibility());
                    assertEquals(View.GONE, stickers.getVisibility());
                } else {
                    tap(comic, 0);
                }
                selterllc_ClipArt clip = added.apply(i);
                View image = clip.getChildAt(0);
                // The image is set after the tap, so the test waits up to 10000 ms.
                assertTrue(TestSupport.idleUntil(() -> shown(image) != null, 10000));
                Bitmap want = asset(editor, i < CATEGORIES.length ? CATEGORIES[i] + "/2.png" : "comic/1.png");
                assertEquals(centre(want), centre(shown(image)));
                // Child 1 of a clip art is visible only on the newest one; adding a clip art hides
                // it on the previous one.
                assertEquals(View.VISIBLE, clip.getChildAt(1).getVisibility());
                if (i > 0) {
                    assertEquals(View.GONE, added.apply(i - 1).getChildAt(1).getVisibility());
                }
            }
            assertEquals(before + CATEGORIES.length + 1, main.getChildCount());

            // One click on mainlayout hides children 1 and 2 of every added clip art.
            main.performClick();
            for (int i = before; i < main.getChildCount(); i++) {
                selterllc_ClipArt clip = (selterllc_ClipArt) main.getChildAt(i);
                assertEquals(View.GONE, clip.getChildAt(1).getVisibility());
                assertEquals(View.GONE, clip.getChildAt(2).getVisibility());
            }
        }
    }

    @Test
    public void backOpensHomeAfterTheInterstitial() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity editor = Robolectric.buildActivity(c).setup().get();
            // HomeTest.started checks that nothing starts at once and that the home screen opens
            // after the interstitial.
            editor.onBackPressed();
            assertEquals(selterllc_MainActivity.class.getName(), HomeTest.started(editor));
        }
    }
}
