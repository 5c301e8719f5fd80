/*
 * Checks the start and home screens: which activity each button and the back press open after the
 * interstitial, when the banner and native ads appear, and the permission request. keys(1, 2, 3)
 * before each test puts Google first and sets the ad refresher to 1000 ms, which the timings below
 * depend on. started is also used by EditorTest.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void keys() {
        TestSupport.keys(1, 2, 3);
    }

    /** Nothing starts during the tap; the interstitial's close starts the next screen. */
    static String started(Activity a) {
        // The peek leaves the intent in place; the get below consumes it, so the next call sees
        // only newer starts.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static selterllc_MainActivity home() {
        return Robolectric.buildActivity(selterllc_MainActivity.class).setup().get();
    }

    @Test
    public void startScreenOpensHome() {
        StartActivityNew start = Robolectric.buildActivity(StartActivityNew.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(selterllc_MainActivity.class.getName(), started(start));
    }

    @Test
    public void bannerAndNativeAdShowOnlyAfterTheRefresherDelay() {
        for (boolean googleFirst : new boolean[]{true, false}) {
            if (!googleFirst) {
                TestSupport.keys(2, 1, 3);
            }
            selterllc_MainActivity home = home();
            FrameLayout banner = home.findViewById(R.id.am_banner_container);
            FrameLayout nativeAd = home.findViewById(R.id.am_native_advance);
            View square = home.findViewById(R.id.img_square);
            // At 900 ms, under the 1000 ms refresher, there is no banner yet and the square
            // placeholder still fills the native container.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertEquals(0, banner.getChildCount());
            assertEquals(square, nativeAd.getChildAt(0));

            // At 1100 ms the first refresh has run and hidden the square.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.GONE, square.getVisibility());
            // Two more refreshes replace the native ad rather than crash or stack a second one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(1, nativeAd.getChildCount());
            // Google first gives a NativeAdView, while Facebook first (keys 2, 1, 3) gives another
            // view type; the banner's type is checked only when Google is first.
            assertEquals(googleFirst, nativeAd.getChildAt(0) instanceof NativeAdView);
            if (googleFirst) {
                assertTrue(banner.getChildAt(0) instanceof AdView);
            }
        }
    }

    @Test
    public void buttonsAndBackOpenTheirScreensAfterTheInterstitial() {
        // All three permissions are granted up front, so the home screen makes no permission
        // request while the buttons are clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        selterllc_MainActivity home = home();
        // Paired by index with screens: btn_land opens selterllc_EditActivity1 and btn_potrait
        // opens selterllc_EditActivity.
        int[] buttons = {R.id.btn_land, R.id.btn_potrait, R.id.llcreation};
        Class<?>[] screens = {selterllc_EditActivity1.class, selterllc_EditActivity.class, selterllc_MyCreationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }
        // Back from home leads to the start screen, also after the interstitial.
        home.onBackPressed();
        assertEquals(StartActivityNew.class.getName(), started(home));
    }

    @Test
    public void permissionsAreRequestedUntilAllThreeAreGranted() {
        // With the camera permission missing, the request has code 10 and asks for all three
        // permissions, not only the missing one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(home()).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Once all three permissions are held, no request is made.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }
}
