/*
 * Robolectric tests of how both editor classes take stickers from two child screens. TextActivity
 * is started with request code 100 and Signature with request code 101. Each child hands back its
 * bitmap through a static field, either TextActivity.finalBitmapText or Signature.signatureBitmap,
 * and the test delivers a result with null data to the editor, which adds a sticker view to
 * textView or singview and records it in its own mViews list. Tapping a selected sticker's
 * top-left corner removes it. An empty text or Back adds nothing.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextSignatureTest {
    /**
     * Both editor classes take the same checks; each test that walks this list runs once per
     * class.
     */
    private static final List<Class<? extends Activity>> EDITORS = List.of(selterllc_EditActivity.class, selterllc_EditActivity1.class);

    @Before
    public void setUp() {
        TestSupport.keys(1, 2, 3);
        // The bitmaps live in static fields that outlast one test, so they are cleared before each
        // test.
        TextActivity.finalBitmapText = null;
        Signature.signatureBitmap = null;
    }

    /**
     * mViews is declared separately on each editor class, so the cast follows the runtime type.
     */
    private static List<View> views(Activity editor) {
        return editor instanceof selterllc_EditActivity ? ((selterllc_EditActivity) editor).mViews : ((selterllc_EditActivity1) editor).mViews;
    }

    /**
     * Clicks button, takes the next activity started for result, checks its request code, and
     * returns its intent so that a result can later be delivered for it.
     */
    private static Intent started(Activity editor, int button, int requestCode) {
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult r = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        return r.intent;
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both now; one pointer, meta state 0.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps just inside the top left corner of the sticker drawn from b: its delete control. */
    private static void tapDelete(ViewGroup layout, Bitmap b) {
        // Waits until the newest sticker has been laid out, since its position is not known before
        // that.
        TestSupport.idleUntil(() -> layout.getChildAt(layout.getChildCount() - 1).getWidth() > 0, 5000);
        // Scale at which the sticker is drawn: at most half the layout in each direction, never
        // enlarged. Example: layout 1000x800 and bitmap 600x200 give min(1, 500/600, 400/200) =
        // 0.833, so x = (1000 - 500)/2 + 3 = 253 and y = (800 - 166.7)/2 + 3 ≈ 319.7.
        float s = Math.min(1f, Math.min(layout.getWidth() / 2f / b.getWidth(), layout.getHeight() / 2f / b.getHeight()));
        float x = (layout.getWidth() - b.getWidth() * s) / 2 + 3, y = (layout.getHeight() - b.getHeight() * s) / 2 + 3;
        touch(layout, MotionEvent.ACTION_DOWN, x, y);
        touch(layout, MotionEvent.ACTION_UP, x, y);
    }

    private static Bitmap typed(Activity editor, String text) {
        // Request code 100 marks the text screen.
        Intent request = started(editor, R.id.iv_text, 100);
        TextActivity screen = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
        screen.findViewById(R.id.btn_text_done).performClick();
        // A non-blank text finishes the screen with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries no data; the editor and this helper both read the bitmap from
        // TextActivity.finalBitmapText.
        shadowOf(editor).receiveResult(request, RESULT_OK, null);
        return TextActivity.finalBitmapText;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedTextBecomesAStickerInEditModeThatItsDeleteControlRemoves() {
        for (Class<? extends Activity> cls : EDITORS) {
            Activity editor = Robolectric.buildActivity(cls).setup().get();
            ViewGroup texts = editor.findViewById(R.id.textView);
            Bitmap first = typed(editor, "Certificate of Merit");
            View firstView = texts.getChildAt(0);
            Bitmap second = typed(editor, "Hi");
            assertEquals(2, texts.getChildCount());
            View secondView = texts.getChildAt(1);
            // The longer text must give the wider bitmap, and the short one must still have a
            // nonzero width.
            assertTrue(first.getWidth() > second.getWidth() && second.getWidth() > 0);

            // The second sticker was added last, so it is still in edit mode and one tap removes
            // it.
            tapDelete(texts, second);
            assertEquals(1, texts.getChildCount());
            // Removing one sticker leaves the other view in place.
            assertSame(firstView, texts.getChildAt(0));
            // the first lost edit mode to the second: this tap selects it, the next one deletes it
            tapDelete(texts, first);
            assertEquals(1, texts.getChildCount());
            tapDelete(texts, first);
            assertEquals(cls.getSimpleName(), 0, texts.getChildCount());
            // Deleted stickers must also leave the editor's mViews list.
            assertFalse(views(editor).contains(firstView) || views(editor).contains(secondView));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawnSignatureIsAddedToSingviewAndDeleted() {
        for (Class<? extends Activity> cls : EDITORS) {
            Activity editor = Robolectric.buildActivity(cls).setup().get();
            ViewGroup signs = editor.findViewById(R.id.singview);
            // Request code 101 marks the signature screen.
            Intent request = started(editor, R.id.txtsignature, 101);
            Signature screen = Robolectric.buildActivity(Signature.class, request).setup().get();
            View pad = screen.findViewById(R.id.sign_view);
            // A single stroke from (10,10) through (60,40) to (110,70).
            touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
            touch(pad, MotionEvent.ACTION_MOVE, 60, 40);
            touch(pad, MotionEvent.ACTION_UP, 110, 70);
            screen.findViewById(R.id.btn_sign_done).performClick();
            assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
            Bitmap sign = Signature.signatureBitmap;
            // The signature bitmap has the pad's width.
            assertEquals(pad.getWidth(), sign.getWidth());
            // A point on the stroke is black, while (10,70), away from the stroke, stays
            // transparent.
            assertEquals(Color.BLACK, sign.getPixel(60, 40));
            assertEquals(Color.TRANSPARENT, sign.getPixel(10, 70));

            shadowOf(editor).receiveResult(request, RESULT_OK, null);
            assertEquals(1, signs.getChildCount());
            // each editor keeps its own views
            assertEquals(1, views(editor).size());
            // A fresh editor of the same class starts with an empty list, so mViews is not shared
            // between editors.
            assertTrue(views(Robolectric.buildActivity(cls).setup().get()).isEmpty());
            // A signature goes into singview, never into the text layout.
            assertEquals(0, ((ViewGroup) editor.findViewById(R.id.textView)).getChildCount());
            // The only signature is newly added, so a single tap removes it.
            tapDelete(signs, sign);
            assertEquals(cls.getSimpleName(), 0, signs.getChildCount());
        }
    }

    @Test
    public void emptyTextAndBackGiveNothing() {
        Activity editor = Robolectric.buildActivity(selterllc_EditActivity.class).setup().get();
        Intent request = started(editor, R.id.iv_text, 100);
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        ((EditText) text.findViewById(R.id.et_text)).setText("  ");
        text.findViewById(R.id.btn_text_done).performClick();
        // Blank text keeps the screen open with a toast and leaves the bitmap unset.
        assertFalse(text.isFinishing());
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertNull(TextActivity.finalBitmapText);

        ((EditText) text.findViewById(R.id.et_text)).setText("Typed, then Back");
        // Back cancels even after text was typed, so nothing is produced.
        text.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(text.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(text).getResultCode());
        shadowOf(editor).receiveResult(request, RESULT_CANCELED, null);

        Intent signRequest = started(editor, R.id.txtsignature, 101);
        Signature sign = Robolectric.buildActivity(Signature.class, signRequest).setup().get();
        // Back on the untouched pad cancels as well.
        sign.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(sign.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(sign).getResultCode());
        shadowOf(editor).receiveResult(signRequest, RESULT_CANCELED, null);

        // After two cancelled results, neither static bitmap is set and neither layout has gained
        // a view.
        assertNull(TextActivity.finalBitmapText);
        assertNull(Signature.signatureBitmap);
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.textView)).getChildCount());
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.singview)).getChildCount());
    }
}
