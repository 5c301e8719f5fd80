/*
 * Shows an app-open or interstitial ad and then starts the Activity class cls from activity; each
 * successful path ends in startActivity rather than a callback. AppOpenAdClass picks the first
 * network from the priority of element 0 of AllKeyClass.addadsposlist: 1 loads an AdMob app-open
 * ad after 2000 ms, 2 shows a Facebook interstitial and 3 shows a Unity ad. Show and load failures
 * move to the network named by element 1 or 2. A failed app-open load goes through
 * AppIntent.FanInter before this class's own FanInter. Unlike in AppIntent, the AdMob path loads
 * and shows in one step, so no preload is needed.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public abstract class AppOpenAdCommonCLass {

    /**
     * Any priority outside 1 to 3 shows nothing and never starts cls.
     */
    public static void AppOpenAdClass(Activity activity, Class cls) {
        if (AllKeyClass.addadsposlist.get(0).getPriority() == 1) {
            Appopenadx(activity,cls);
        } else if (AllKeyClass.addadsposlist.get(0).getPriority() == 2) {
            FanInter(activity, cls);
        } else if (AllKeyClass.addadsposlist.get(0).getPriority() == 3) {
            showUnityAd(activity, cls);
        }
    }
    /**
     * Loads an app-open ad for AM_APP_OPEN in portrait and shows it from the load callback.
     * Nothing is cached, so each call makes a fresh request.
     */
    public static void Appopenadx(Activity activity, Class cls) {
        // new Handler() binds to the Looper of the calling thread, so this must be called from a
        // thread that has one, such as the main thread. The load starts 2000 ms later, and
        // activity is used after that delay.
        Handler mainHandler = new Handler();
        // Load the app open ad after a short delay
        mainHandler.postDelayed(() -> {
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            super.onAdLoaded(appOpenAd);
                            // The ad is shown as soon as it loads, and the content callback is set
                            // just after the show call.
                            appOpenAd.show(activity);

                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);

                                    // A show failure moves to element 1. With priority 1 that is
                                    // Appopenadx again, which means another 2000 ms delay and a
                                    // fresh load.
                                    if (AllKeyClass.addadsposlist.get(1).getPriority() == 1) {
                                        Appopenadx(activity, cls);
                                    } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2) {
                                        FanInter(activity, cls);
                                    } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 3) {
                                        showUnityAd(activity, cls);
                                    }
                                }


                                //When ad is closed
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    // cls is started on top of activity. activity is not
                                    // finished here.
                                    Intent i = new Intent(activity, cls);
                                    activity.startActivity(i);



                                }


                            });


                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load shows a Facebook interstitial through
                            // AppIntent.FanInter. Only after that one is dismissed does this
                            // class's FanInter load a second one, whose dismissal starts cls. If
                            // AppIntent.FanInter errors, its fixed Unity fallback runs instead,
                            // and completing that ad also leads into the second FanInter.
                            AppIntent.FanInter(activity, new AppIntent.MyCallback() {
                                @Override
                                public void callbackCall() {
                                    AppOpenAdCommonCLass.FanInter(activity, cls);
                                }
                            });
                        }

                    };
            AppOpenAd.load(activity, AllKeyClass.AM_APP_OPEN,
                    adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }, 2000);


    }


    public static void FanInter(Activity activity, Class cls) {

        Log.e("TAG", ""+ AllKeyClass.FB_INTERSTITIAL );
        // This field is shared with AppIntent and Adsreword, so this call replaces whatever
        // Facebook interstitial those classes last stored.
        AllKeyClass.FanInterstitialAd = new InterstitialAd(activity, AllKeyClass.FB_INTERSTITIAL);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e("TAG", "error" + adError);

                // Unlike AppIntent.FanInter, the fallback here follows element 2 of the list,
                // after 1000 ms. If element 2's priority is 2, FanInter runs again, and each
                // further error repeats the delay.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        if (AllKeyClass.addadsposlist.get(2).getPriority() == 1) {
                            Appopenadx(activity, cls);
                        } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 2) {
                            FanInter(activity, cls);
                        } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 3) {
                            showUnityAd(activity, cls);
                        }

                    }
                }, 1000);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if ( AllKeyClass.FB_INTERSTITIAL != null  && AllKeyClass.FanInterstitialAd.isAdLoaded()) {
                    AllKeyClass.FanInterstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback


            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent i = new Intent(activity, cls);
                // Dismissal starts cls on top of activity, as the app-open path does; activity
                // stays open.
                activity.startActivity(i);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        // Starts the load. The listener above shows the ad when it loads or falls back on error.
        AllKeyClass.FanInterstitialAd.loadAd(
                AllKeyClass.FanInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    private static void showUnityAd(Activity activity, Class cls) {

        IUnityAdsShowListener unityAdsShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                // Failure moves to element 1, not element 2 as in AppIntent.showUnityAd. With
                // priorities [3, 3, x], each failure shows Unity again.
                if(AllKeyClass.addadsposlist.get(1).getPriority() == 1)
                {
                    Appopenadx(activity,cls);
                }else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2)
                {
                    FanInter(activity,cls);
                }
                else if(AllKeyClass.addadsposlist.get(1).getPriority() == 3)
                {
                    showUnityAd(activity,cls);
                }
            }

            @Override
            public void onUnityAdsShowStart(String s) {

                Log.e("myintadslod", "onUnityAdsShowStart =-=- " + s);
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                Log.e("myintadslod", "onUnityAdsShowClick=-=- " + s);
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                Log.e("myintadslod", "onUnityAdsShowComplete =-=- " + s);
                // Starts cls for every completion state, whether the ad was skipped or completed.
                Intent i = new Intent(activity, cls);
                activity.startActivity(i);
            }
        };

        UnityAds.show(activity, AllKeyClass.UInterID, new UnityAdsShowOptions(), unityAdsShowListener);

    }

}
