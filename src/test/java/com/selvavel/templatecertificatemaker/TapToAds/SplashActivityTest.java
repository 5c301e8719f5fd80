/*
 * Runs SplashActivity against AdConfigServer on port 18089 with different data files. The tests
 * check what the splash stores in AllKeyClass, which screen it starts, and which dialogs it shows
 * on failure. serve records the server so the @After method stops it; tests that never serve leave
 * the field null.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;
import com.selvavel.templatecertificatemaker.selterllc_activity.StartActivityNew;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AdConfigServer server;

    private void serve(String dataFile) throws Exception {
        server = new AdConfigServer(dataFile, 18089);
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void onlineStoresTheServedKeysAndOpensTheStartScreenAfterTheAppOpenAd() throws Exception {
        serve("stubs/adconfig/ads.json");
        // Cleared so that the size check below counts only what this splash stored.
        AllKeyClass.addadsposlist = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 20000 ms of real time covers fetching the keys, loading the ads and showing the app-open
        // ad before StartActivityNew starts.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("test-adx-interstitial", AllKeyClass.AM_INTERSTITIAL);
        assertEquals("test-fb-native-banner", AllKeyClass.FB_BANNER_50);
        assertEquals("test-unity-game-id", AllKeyClass.UnityGameID);
        assertEquals("test-unity-game-id", UnityAds.gameId);
        assertEquals("com.selvavel.templatecertificatemaker", AllKeyClass.PKG_NEW);
        // Three priority entries are stored, in served order; element 1 has priority 2.
        assertEquals(3, AllKeyClass.addadsposlist.size());
        assertEquals(2, AllKeyClass.addadsposlist.get(1).getPriority());
        assertTrue(AllKeyClass.AmInterstitialAd != null && AllKeyClass.mRewardedAd != null);
    }

    @Test
    public void noServerOrStatusFalseOffersRetryAndClose() throws Exception {
        // Set to null so the last assertion shows that neither the failed request nor the other
        // package's data stored any keys.
        AllKeyClass.AM_INTERSTITIAL = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No server is running yet, so the first request fails and an AlertDialog offers a retry.
        AlertDialog retry = failed(null);

        File data = File.createTempFile("ads", ".json");
        // The data holds an entry only for another package name; the retry against it ends in a
        // second failure dialog.
        Files.write(data.toPath(), "{\"other.package\": {\"high_priority\": [1, 2, 3]}}".getBytes());
        serve(data.getPath());
        // The positive button retries against the now-running server. The second dialog's negative
        // button finishes the splash with nothing started.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        failed(retry).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.idleUntil(splash::isFinishing, 5000));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertNull(AllKeyClass.AM_INTERSTITIAL);
    }

    private static AlertDialog failed(Dialog last) {
        // Waits for a dialog that differs from last and is not the loading ProgressDialog, which
        // means the failure AlertDialog. Passing the previous dialog lets the second wait find the
        // new one.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != last && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 10000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineShowsNoInternetAndNoClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the no-internet dialog is already showing when setup() returns,
        // so no looper idling is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingGoogleIdsFallBackToFacebookAndStillOpenTheStartScreen() throws Exception {
        File data = File.createTempFile("ads", ".json");
        String ads = new String(Files.readAllBytes(Paths.get("stubs/adconfig/ads.json")));
        // Removes each "ADX_...": "..." pair that is followed by a comma, which drops the Google
        // ids from the default data.
        Files.write(data.toPath(), ads.replaceAll("\"ADX_\\w+\": \"[^\"]*\",", "").getBytes());
        serve(data.getPath());
        AllKeyClass.FanInterstitialAd = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));

        assertEquals(StartActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Without Google ids, the app-open id stays null and no rewarded ad loads. The Facebook
        // interstitial still loads, and the start screen still opens.
        assertNull(AllKeyClass.AM_APP_OPEN);
        assertNull(AllKeyClass.mRewardedAd);
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());
    }
}
