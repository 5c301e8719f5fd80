/*
 * Checks the saved-creations screen and its back arrow. Files written into the app's Pictures
 * folder are listed only if they are images over 1024 bytes. A tap on a grid cell opens a pager
 * dialog at that image. The back arrow starts the home screen only after the interstitial has run
 * on the looper.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_Glob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private File folder;

    @Before
    public void setUp() {
        TestSupport.keys(1, 2, 3);
        // The folder is Pictures/<app name>, the same folder the activity lists; it is created so
        // the writes below succeed.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), selterllc_Glob.app_name);
        folder.mkdirs();
    }

    /**
     * Writes size zero bytes and returns the path, the same form that the activity's static list
     * holds.
     */
    private String write(String name, int size) throws Exception {
        File f = new File(folder, name);
        Files.write(f.toPath(), new byte[size]);
        return f.getPath();
    }

    @Test
    public void listsSavedImagesOverOneKbAndATapShowsThatOneInThePager() throws Exception {
        // b.jpeg at 1025 bytes is just over the limit and is listed; small.jpg at exactly 1024
        // bytes is not, nor is notes.txt despite its size.
        Set<String> images = Set.of(write("a.jpg", 2000), write("b.jpeg", 1025), write("c.png", 3000));
        write("small.jpg", 1024);
        write("notes.txt", 2000);
        selterllc_MyCreationActivity creations = Robolectric.buildActivity(selterllc_MyCreationActivity.class).setup().get();
        // IMAGEALLARY is static. It is compared as a set because the order in which directory
        // entries are listed is not fixed.
        assertEquals(images, new HashSet<>(selterllc_MyCreationActivity.IMAGEALLARY));

        GridView grid = creations.findViewById(R.id.lv_my_creation);
        // Grid cells exist only after layout, so the test waits for all three.
        assertTrue(TestSupport.idleUntil(() -> grid.getChildCount() == 3, 5000));
        grid.getChildAt(1).performClick();
        assertEquals(1, selterllc_MyCreationActivity.pos);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The pager is the first child of the dialog's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void backArrowGoesHomeAfterAnInterstitial() {
        selterllc_MyCreationActivity creations = Robolectric.buildActivity(selterllc_MyCreationActivity.class).setup().get();
        creations.findViewById(R.id.Iv_back_creation).performClick();
        // Nothing starts during the click; the home screen opens only once the looper runs the
        // interstitial's close.
        assertNull(shadowOf(creations).peekNextStartedActivity());
        assertTrue(TestSupport.idleUntil(() -> shadowOf(creations).peekNextStartedActivity() != null, 5000));
        assertEquals(selterllc_MainActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }
}
