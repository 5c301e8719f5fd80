/*
 * Shared static state for the ad code: ids, flags and counters that other code assigns and reads,
 * the loaded ad objects, and one helper that binds a native ad's text into a prepared view.
 * Nothing here loads ads or synchronises access, and readers see whatever value was last assigned.
 * Every field starts null, false or zero, except ad_refresher.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.Utils.Response;

import java.util.ArrayList;

/**
 * Ad keys and settings from the ad-config server (filled by SplashActivity), and the ads the ad
 * classes keep between calls.
 */
public class AllKeyClass {
    public static String AM_APP_OPEN, AM_INTERSTITIAL, AM_REWARDED_VIDEO, AM_BANNER, AM_NATIVE_ADVANCE;
    public static String FB_INTERSTITIAL, FB_BANNER_50, FB_NATIVE, FB_REWARDED_VIDEO;
    public static String UInterID, UnityGameID, UbannerID;
    public static boolean UnityTestMode;
    public static String PKG_NEW;
    public static int ADX_status, FB_status, Unity_status, frequency, priority;
    public static ArrayList<Response> addadsposlist;

    /** Milliseconds a screen waits before loading its banner and native ads. */
    public static int ad_refresher = 1000;

    /**
     * These stay null until an ad object is stored. Because the fields are static, a stored ad
     * outlives any single activity.
     */
    public static InterstitialAd AmInterstitialAd;
    public static RewardedAd mRewardedAd;
    public static com.facebook.ads.InterstitialAd FanInterstitialAd;
    public static com.facebook.ads.NativeAd FanNativeAd;
    public static com.facebook.ads.AdView FAdView;

    /**
     * Copies the ad's headline and body into the layout's ad_headline and ad_body TextViews, then
     * registers those views with the NativeAdView as the views that show those assets. The layout
     * must contain both ids; otherwise findViewById returns null and setText throws.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
    }
}
