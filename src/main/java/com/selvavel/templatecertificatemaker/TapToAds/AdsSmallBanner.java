package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Shows a banner ad, choosing the network from AllKeyClass.addadsposlist. Google and Facebook
 * banners go into am_banner_container with banner_ad hidden, and Unity flips those two
 * visibilities.
 */
public class AdsSmallBanner {

    /**
     * Index 0 picks the first network: 1 is Google, 2 is Facebook and 3 is Unity. Any other value
     * shows nothing and leaves both views' visibility unchanged.
     */
    public AdsSmallBanner(Activity context, FrameLayout am_banner_container, LinearLayout banner_ad) {
        if(AllKeyClass.addadsposlist.get(0).getPriority() == 1){
            am_banner_container.setVisibility(View.VISIBLE);
            banner_ad.setVisibility(View.GONE);
            AdsSmallBanneradx(context,am_banner_container,banner_ad);
        }else if(AllKeyClass.addadsposlist.get(0).getPriority() == 2){
            am_banner_container.setVisibility(View.VISIBLE);
            banner_ad.setVisibility(View.GONE);
            facebook(context,am_banner_container,banner_ad);
        }else if(AllKeyClass.addadsposlist.get(0).getPriority() == 3){
            am_banner_container.setVisibility(View.GONE);
            banner_ad.setVisibility(View.VISIBLE);
            Adbanerunity(context,  am_banner_container, banner_ad);
        }
    }

    public void AdsSmallBanneradx(Activity context, FrameLayout am_banner_container, LinearLayout banner_ad) {
        UnityAds.initialize(context, AllKeyClass.UbannerID, AllKeyClass.UnityTestMode);
        AdView adView = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        // AdSize.BANNER is 320x50 dp, the same size as the Unity banner and the 50-high Facebook
        // banner.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AllKeyClass.AM_BANNER);
        // The request is sent before the listener is attached on the next line.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Visibility is set before each fallback load, so only the view meant to hold the
                // next banner is shown.
                if (AllKeyClass.addadsposlist.get(1).getPriority() == 1) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    AdsSmallBanneradx(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    facebook(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 3) {
                    am_banner_container.setVisibility(View.GONE);
                    banner_ad.setVisibility(View.VISIBLE);
                    Adbanerunity(context, am_banner_container, banner_ad);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Removing first keeps one banner in the container. The try/catch keeps an
                    // addView failure, such as a view that already has a parent, from ending the
                    // callback with an exception.
                    am_banner_container.removeAllViews();
                    am_banner_container.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public void facebook(Activity context, FrameLayout am_banner_container, LinearLayout banner_ad) {
        // The view is kept in the static FAdView, so each call replaces the previous banner.
        AllKeyClass.FAdView = new com.facebook.ads.AdView(context, AllKeyClass.FB_BANNER_50, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The failed Facebook view is still attached before the fallback decides what
                // replaces it.
                try {
                    am_banner_container.removeAllViews();
                    am_banner_container.addView(AllKeyClass.FAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Facebook's fallback reads index 2, while the Google and Unity failures read
                // index 1. The list therefore needs three entries whenever Facebook can fail.
                if (AllKeyClass.addadsposlist.get(2).getPriority() == 1) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    AdsSmallBanneradx(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 2) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    facebook(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 3) {
                    am_banner_container.setVisibility(View.GONE);
                    banner_ad.setVisibility(View.VISIBLE);
                    Adbanerunity(context, am_banner_container, banner_ad);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    am_banner_container.removeAllViews();
                    am_banner_container.addView(AllKeyClass.FAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks re-attach the same view, and clearing first means it is never added
                // twice.
                try {
                    am_banner_container.removeAllViews();
                    am_banner_container.addView(AllKeyClass.FAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Same re-attach as on click, with the same clearing before addView.
                try {
                    am_banner_container.removeAllViews();
                    am_banner_container.addView(AllKeyClass.FAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The listener is passed through the load config rather than set on the view.
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = AllKeyClass.FAdView.buildLoadAdConfig().withAdListener(listener).build();
        AllKeyClass.FAdView.loadAd(loadAdConfig);
    }

    private void Adbanerunity(Activity context, FrameLayout am_banner_container, LinearLayout banner_ad) {
        BannerView.IListener listener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView mBannerView) {
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView mBannerView, BannerErrorInfo errorInfo) {
                // A Unity failure picks its fallback from index 1, as the Google path does.
                if (AllKeyClass.addadsposlist.get(1).getPriority() == 1) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    AdsSmallBanneradx(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2) {
                    am_banner_container.setVisibility(View.VISIBLE);
                    banner_ad.setVisibility(View.GONE);
                    facebook(context, am_banner_container, banner_ad);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 3) {
                    am_banner_container.setVisibility(View.GONE);
                    banner_ad.setVisibility(View.VISIBLE);
                    Adbanerunity(context, am_banner_container, banner_ad);
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        };

        // The Unity SDK is initialized before the BannerView is created and loaded. 320x50 matches
        // the Google banner size.
        UnityAds.initialize(context, AllKeyClass.UbannerID, AllKeyClass.UnityTestMode);
        BannerView bottomBanner = new BannerView(context, AllKeyClass.UbannerID, new UnityBannerSize(320, 50));
        bottomBanner.setListener(listener);
        bottomBanner.load();
        // The Unity banner is attached right away, before loading finishes. Google and Facebook
        // attach their view only in a callback.
        banner_ad.removeAllViews();
        banner_ad.addView(bottomBanner);
    }

}
