package com.selvavel.templatecertificatemaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvavel.templatecertificatemaker.TapToAds.AllKeyClass;
import com.selvavel.templatecertificatemaker.Utils.Response;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the tests share: ad keys as the splash stores them, and running the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Every unit id set, so every network loads; networks tried in the given order. */
    public static void keys(int... priorities) {
        AllKeyClass.AM_APP_OPEN = AllKeyClass.AM_INTERSTITIAL = AllKeyClass.AM_REWARDED_VIDEO = "am";
        AllKeyClass.AM_BANNER = AllKeyClass.AM_NATIVE_ADVANCE = "am";
        AllKeyClass.FB_INTERSTITIAL = AllKeyClass.FB_BANNER_50 = AllKeyClass.FB_NATIVE = AllKeyClass.FB_REWARDED_VIDEO = "fb";
        AllKeyClass.UInterID = AllKeyClass.UbannerID = "unity";
        AllKeyClass.AmInterstitialAd = null;
        AllKeyClass.mRewardedAd = null;
        AllKeyClass.ad_refresher = 1000;
        AllKeyClass.addadsposlist = new ArrayList<>();
        for (int p : priorities) {
            Response r = new Response();
            r.setPriority(p);
            AllKeyClass.addadsposlist.add(r);
        }
    }

    /** Runs the main looper, its delayed tasks included, until done holds; false after ms of real time. */
    public static boolean idleUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
