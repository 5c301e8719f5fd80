/*
 * Checks how the ad helpers choose a network from the priority list in AllKeyClass.addadsposlist,
 * and how they fall back when a unit id is blank or a load fails. The assertions show that
 * priority 1 is Google, 2 is Facebook and 3 is Unity. setUp resets the static keys through
 * TestSupport.keys and builds a StartActivityNew to host every helper. Each check then runs the
 * main looper for a fixed span and counts callback runs, reads the next started activity, or
 * inspects the filled containers.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import static com.selvavel.templatecertificatemaker.TestSupport.idleUntil;
import static com.selvavel.templatecertificatemaker.TestSupport.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.selterllc_activity.StartActivityNew;
import com.selvavel.templatecertificatemaker.selterllc_activity.selterllc_MainActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdPriorityTest {
    /**
     * The host activity passed to every helper; its shadow records the activities the app-open
     * path starts.
     */
    private Activity act;
    /**
     * Counts how often a helper runs the continue callback; interstitial() resets it, and the
     * rewarded test sets it by hand.
     */
    private int calls;
    /**
     * Inflated from activity_main_new only to supply the banner and native containers; it is never
     * attached to a window.
     */
    private View home;

    @Before
    public void setUp() {
        keys(1, 2, 3);
        // Cleared because AllKeyClass fields are static and outlive each test; several checks rely
        // on it staying null until a fallback loads Facebook.
        AllKeyClass.FanInterstitialAd = null;
        act = Robolectric.buildActivity(StartActivityNew.class).setup().get();
        home = act.getLayoutInflater().inflate(R.layout.activity_main_new, null);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns how many times AppIntent ran its callback within 5000 ms of looper time: 1 when the
     * flow goes on, 0 when it does not.
     */
    private int interstitial() {
        calls = 0;
        AppIntent.AppIntent(act, () -> calls++);
        idle(5000);
        return calls;
    }

    /**
     * Runs the app-open helper for ms of looper time and returns the class it started, or null if
     * nothing has started yet. The intent is consumed, so a later read sees only newer starts.
     */
    private String opened(int ms) {
        AppOpenAdCommonCLass.AppOpenAdClass(act, selterllc_MainActivity.class);
        idle(ms);
        Intent i = shadowOf(act).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void appIntentShowsTheFirstNetworkAndFallsBackByTheCodesIndex() {
        // Preloads a Google interstitial so the first call has one ready to show.
        AppIntent.loadInterstitialAd(act, null);
        assertTrue(idleUntil(() -> AllKeyClass.AmInterstitialAd != null, 5000));
        InterstitialAd loaded = AllKeyClass.AmInterstitialAd;
        // Google comes first, so the preloaded ad shows and is replaced by a reload, while
        // Facebook is never touched.
        assertEquals(1, interstitial());
        assertNull(AllKeyClass.FanInterstitialAd);
        assertNotSame(loaded, AllKeyClass.AmInterstitialAd);

        // The reload fails: no other ad shows, and the next call goes to Facebook
        AllKeyClass.UnityGameID = "game";
        AllKeyClass.AM_INTERSTITIAL = "";
        assertEquals(1, interstitial());
        assertEquals("game", UnityAds.gameId);
        assertEquals(1, interstitial());
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());

        // A null Google ad with a valid id still routes the call to Facebook, whose ad is loaded
        // afterwards.
        AllKeyClass.AmInterstitialAd = null;
        assertEquals(1, interstitial());
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());

        // With Unity first and the Facebook ad cleared, Unity serves the call alone, so Facebook
        // stays null.
        keys(3, 1, 2);
        AllKeyClass.FanInterstitialAd = null;
        assertEquals(1, interstitial());
        assertNull(AllKeyClass.FanInterstitialAd);

        // Unity fails: element 2 (Facebook) is tried, not element 1 (Google)
        AllKeyClass.UInterID = "";
        // Restored so that Google would succeed if it were tried; the loaded Facebook ad shows it
        // was not.
        AllKeyClass.AmInterstitialAd = loaded;
        assertEquals(1, interstitial());
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());

        // With the Unity id still blank from above, all three ids are now blank: nothing shows and
        // the callback never runs within 5000 ms.
        AllKeyClass.AM_INTERSTITIAL = AllKeyClass.FB_INTERSTITIAL = "";
        assertEquals(0, interstitial());
    }

    @Test
    public void rewardedAdIsShownElseElementOnesNetwork() {
        AllKeyClass.UnityGameID = "game";
        Adsreword.loadRewardedAd(act, null);
        assertTrue(idleUntil(() -> AllKeyClass.mRewardedAd != null, 5000));
        Object loaded = AllKeyClass.mRewardedAd;
        calls = 0;
        // The ad shows within 3000 ms of looper time. Afterwards a new rewarded instance replaces
        // the shown one, and Facebook stays unloaded.
        Adsreword.showRewardedAd(act, () -> calls++);
        idle(3000);
        assertEquals(1, calls);
        assertEquals("game", UnityAds.gameId);
        assertNull(AllKeyClass.FanInterstitialAd);
        assertNotSame(loaded, AllKeyClass.mRewardedAd);

        // The reload fails: no other ad shows; the next call goes to Facebook's interstitial id
        AllKeyClass.AM_REWARDED_VIDEO = AllKeyClass.FB_REWARDED_VIDEO = "";
        // Two more calls each run the callback once, so calls goes to 2 and then 3; by the end a
        // Facebook interstitial is loaded.
        for (int i = 2; i < 4; i++) {
            Adsreword.showRewardedAd(act, () -> calls++);
            idle(3000);
            assertEquals(i, calls);
        }
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());

        // Google in element 1 too: the caller goes on without an ad
        keys(1, 1, 3);
        // There is no idle here: the callback has already run when the call returns, so calls is 4
        // at once.
        Adsreword.showRewardedAd(act, () -> calls++);
        assertEquals(4, calls);
    }

    @Test
    public void appOpenAdOpensTheClassAfterItCloses() {
        String main = selterllc_MainActivity.class.getName();
        // At 1900 ms nothing has started. The next 1000 ms, 2900 ms in total, let the ad close and
        // start selterllc_MainActivity.
        assertNull(opened(1900));
        idle(1000);
        assertEquals(main, shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertNull(AllKeyClass.FanInterstitialAd);

        // With a blank app-open id, the main class still opens within 5000 ms, and the Facebook
        // interstitial is loaded as the fallback.
        AllKeyClass.AM_APP_OPEN = "";
        assertEquals(main, opened(5000));
        assertTrue(AllKeyClass.FanInterstitialAd.isAdLoaded());

        keys(3, 1, 2);
        // With Unity first, the class starts without any added looper time.
        assertEquals(main, opened(0));
    }

    @Test
    public void bannerOfTheFirstNetworkElseElementOnes() {
        // Google and Facebook banners go into the FrameLayout and Unity's into the LinearLayout;
        // element 0's priority decides which container is filled.
        FrameLayout am = home.findViewById(R.id.am_banner_container);
        LinearLayout unity = home.findViewById(R.id.banner_ad);
        new AdsSmallBanner(act, am, unity);
        idle(1000);
        // The child here is a TextView, so its text tells which network filled the container.
        assertEquals("Google banner ad", text(am.getChildAt(0)));
        assertEquals(View.GONE, unity.getVisibility());

        keys(2, 1, 3);
        new AdsSmallBanner(act, am, unity);
        idle(1000);
        assertEquals("Facebook banner ad", text(am.getChildAt(0)));

        keys(3, 1, 2);
        new AdsSmallBanner(act, am, unity);
        idle(1000);
        assertEquals("Unity banner ad", text(unity.getChildAt(0)));
        assertEquals(View.GONE, am.getVisibility());
        assertEquals(View.VISIBLE, unity.getVisibility());

        // Google comes first but its id is blank, so element 1 (Unity) fills its container. The
        // Unity container is emptied first so that child 0 is the new banner.
        keys(1, 3, 2);
        unity.removeAllViews();
        AllKeyClass.AM_BANNER = "";
        new AdsSmallBanner(act, am, unity);
        idle(1000);
        assertEquals("Unity banner ad", text(unity.getChildAt(0)));
        assertEquals(View.GONE, am.getVisibility());
    }

    @Test
    public void nativeAdOfTheFirstNetworkElseFacebook() {
        FrameLayout box = home.findViewById(R.id.am_native_advance);
        ImageView square = home.findViewById(R.id.img_square);
        // square is the placeholder image, hidden once a native ad fills box.
        new AdsNavtiva(act, square, box);
        idle(1000);
        NativeAdView ad = (NativeAdView) box.getChildAt(0);
        assertEquals("Google native ad", text(ad.findViewById(R.id.ad_headline)));
        assertEquals(View.GONE, square.getVisibility());

        // Two cases: Facebook first, and Google first with a blank id. Both must end in exactly
        // one Facebook native ad. box is emptied and square is shown again each round, so the
        // checks see only that round's result.
        for (int[] p : new int[][]{{2, 1, 3}, {1, 2, 3}}) {
            keys(p);
            AllKeyClass.AM_NATIVE_ADVANCE = "";
            box.removeAllViews();
            square.setVisibility(View.VISIBLE);
            new AdsNavtiva(act, square, box);
            idle(1000);
            assertEquals(1, box.getChildCount());
            assertEquals("Facebook native ad", text(box.getChildAt(0)));
            assertEquals(View.GONE, square.getVisibility());
        }
    }
}
