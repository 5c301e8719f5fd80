/*
 * Robolectric tests of the editor's save flow. The save button opens a download dialog. Its
 * Download entry writes the certificate as a JPEG under Pictures and starts ShareActivity with the
 * file path. Its Back entry closes the dialog, but not at once. The main test then drives
 * ShareActivity with that same intent and follows its share button into a chooser, where the
 * shared stream must match the file byte for byte. Dialogs are found through
 * ShadowDialog.getLatestDialog, and asynchronous steps are awaited with TestSupport.idleUntil,
 * whose boolean result each caller asserts.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_Glob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * NATIVE graphics mode gives bitmaps real pixels, so the template asset and the saved JPEG can be
 * decoded and sampled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Public Pictures directory; the app saves into its app_name subfolder, which the failure test
     * blocks.
     */
    private File pictures;

    @Before
    public void setUp() {
        TestSupport.keys(1, 2, 3);
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Created up front so that its parent exists and can become the external storage
        // directory.
        pictures.mkdirs();
        // as on a phone, Pictures is in the external storage directory
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    }

    /**
     * Clicks the editor's save button and returns the dialog it opened, failing if that dialog is
     * not showing.
     */
    private static Dialog openDownloadPage(selterllc_EditActivity editor) {
        editor.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void downloadWritesTheCertificateAsJpegAndShareSendsIt() throws Exception {
        selterllc_EditActivity editor = Robolectric.buildActivity(selterllc_EditActivity.class).setup().get();
        // Colour of the template's top-left pixel, used as the expected colour of the saved
        // image's centre.
        int template = BitmapFactory.decodeStream(editor.getAssets().open("creti/1.png")).getPixel(0, 0);
        openDownloadPage(editor).findViewById(R.id.txtdownload).performClick();
        // The share screen must not start sooner than 7000 ms after Download, and the wait gives
        // up after 30000 ms.
        long start = System.currentTimeMillis();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 30000));
        assertTrue(System.currentTimeMillis() - start >= 7000);
        // Download closes its dialog and finishes the editor before ShareActivity takes over.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(editor.isFinishing());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // one Download saves once: nothing else is started while the main looper runs on
        assertFalse(TestSupport.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 1500));
        File saved = new File(next.getStringExtra("ImgUrl"));
        assertEquals(new File(pictures, selterllc_Glob.app_name), saved.getParentFile());
        // Name is eight digits, underscore, six digits, then .jpeg, for example
        // 12345678_123456.jpeg.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // The save is announced to the media scanner exactly once.
        assertEquals(1, shadowOf(editor).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction())).count());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        int pixel = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Each channel may differ by up to 3, which allows for lossy JPEG encoding of a flat
        // colour.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(template)) <= 3 && Math.abs(Color.green(pixel) - Color.green(template)) <= 3
                && Math.abs(Color.blue(pixel) - Color.blue(template)) <= 3);

        // ShareActivity is built from the very intent the editor started, so it receives the same
        // ImgUrl extra.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.iv_share_image)).getDrawable());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The EXTRA_STREAM Uri must open through the content resolver and yield exactly the bytes
        // of the saved file.
        try (InputStream in = share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class))) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aWriteThatFailsIsReportedAndNothingIsShared() throws Exception {
        // a file where the app folder belongs, so no image can be written into it
        Files.write(new File(pictures, selterllc_Glob.app_name).toPath(), new byte[0]);
        // Both editor classes must report the failure in the same way.
        for (Class<? extends Activity> cls : List.of(selterllc_EditActivity.class, selterllc_EditActivity1.class)) {
            // Clears toasts so that the first editor's toast cannot satisfy the second pass.
            ShadowToast.reset();
            Activity editor = Robolectric.buildActivity(cls).setup().get();
            editor.findViewById(R.id.save).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtdownload).performClick();
            assertTrue(TestSupport.idleUntil(() -> "Something are wrong".equals(ShadowToast.getTextOfLatestToast()), 30000));
            // A failed write must not start ShareActivity.
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
    }

    @Test
    public void backOnTheDownloadPageClosesItAfterAnInterstitial() {
        selterllc_EditActivity editor = Robolectric.buildActivity(selterllc_EditActivity.class).setup().get();
        Dialog dialog = openDownloadPage(editor);
        dialog.findViewById(R.id.txtback).performClick();
        // Back does not close the dialog at once; it is still showing right after the click.
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing(), 5000));
        // Back neither starts an activity nor finishes the editor.
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertFalse(editor.isFinishing());
    }
}
