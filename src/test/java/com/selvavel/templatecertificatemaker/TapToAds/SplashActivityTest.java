package com.selvavel.templatecertificatemaker.TapToAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TestSupport;
import com.selvavel.templatecertificatemaker.selterllc_activity.StartActivityNew;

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
        AllKeyClass.addadsposlist = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("test-adx-interstitial", AllKeyClass.AM_INTERSTITIAL);
        assertEquals("test-fb-native-banner", AllKeyClass.FB_BANNER_50);
        assertEquals("test-unity-game-id", AllKeyClass.UnityGameID);
        assertEquals("com.selvavel.templatecertificatemaker", AllKeyClass.PKG_NEW);
        assertEquals(3, AllKeyClass.addadsposlist.size());
        assertEquals(2, AllKeyClass.addadsposlist.get(1).getPriority());
        assertTrue(AllKeyClass.AmInterstitialAd != null && AllKeyClass.mRewardedAd != null);
    }

    @Test
    public void statusFalseLeavesTheSplashWhereItIs() throws Exception {
        File data = File.createTempFile("ads", ".json");
        Files.write(data.toPath(), "{\"other.package\": {\"high_priority\": [1, 2, 3]}}".getBytes());
        serve(data.getPath());
        AllKeyClass.AM_INTERSTITIAL = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TestSupport.idleUntil(() -> false, 5000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertNull(AllKeyClass.AM_INTERSTITIAL);
    }

    @Test
    public void offlineShowsNoInternetAndNoClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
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
        Files.write(data.toPath(), ads.replaceAll("\"ADX_\\w+\": \"[^\"]*\",", "").getBytes());
        serve(data.getPath());
        AllKeyClass.FanInterstitialAd = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));

        assertEquals(StartActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(AllKeyClass.AM_APP_OPEN);
        assertNull(AllKeyClass.mRewardedAd);
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());
    }
}
