/*
 * Shows a full-screen interstitial from AdMob, Facebook Audience Network or Unity Ads, then runs
 * MyCallback.callbackCall once the shown ad is dismissed or completed. AppIntent reads the
 * priority of element 0 of AllKeyClass.addadsposlist to pick the first network. Failure paths read
 * element 1 or 2 to pick the next one, except two that go to a fixed network: Appinteradx with no
 * stored ad, and FanInter's error path. AdMob only shows an ad that loadInterstitialAd stored in
 * AllKeyClass.AmInterstitialAd beforehand, so loadInterstitialAd must run first for AdMob to show
 * anything.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class AppIntent {


    /**
     * Dispatches on element 0's priority: 1 for AdMob, 2 for Facebook, 3 for Unity. Any other
     * value starts no ad and never runs myCallback.
     */
    public static void AppIntent(Activity activity, MyCallback myCallback) {

        if(AllKeyClass.addadsposlist.get(0).getPriority() == 1)
        {
            Appinteradx(activity,myCallback);
        }else if (AllKeyClass.addadsposlist.get(0).getPriority() == 2)
        {
            FanInter(activity,myCallback);
        }
        else if(AllKeyClass.addadsposlist.get(0).getPriority() == 3)
        {
            showUnityAd(activity,myCallback);
        }
    }


/**
 * Shows the AdMob interstitial stored by loadInterstitialAd, or hands the call to FanInter. Unity
 * is initialised on each call so that later fallbacks from FanInter's error path or showUnityAd
 * can reach a Unity ad.
 */
public static void Appinteradx(Activity activity, MyCallback myCallback)
{

        UnityAds.initialize(activity, AllKeyClass.UnityGameID,AllKeyClass.UnityTestMode);
        // Only loadInterstitialAd fills AmInterstitialAd. When it is empty, the Facebook interstitial is used
        // whatever the list order says.
        if(AllKeyClass.AmInterstitialAd!=null)
        {
            AllKeyClass.AmInterstitialAd.show(activity);
            // The callback is attached to the ad object before the shared field is cleared below,
            // so it stays with the ad being shown.
            AllKeyClass.AmInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.e("dffdsfd", "onAdFailedToShowFullScreenContent:" + adError);


                    // A show failure starts a reload and, as AmInterstitialAd is now empty, falls
                    // back to the Facebook interstitial, which runs callbackCall.
                    loadInterstitialAd(activity,null);
                    Appinteradx(activity,myCallback);

                }

                //When ad is closed
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    loadInterstitialAd(activity,null);
                    myCallback.callbackCall();

                }
            });
            // A shown ad is spent: until the reload is done, the next call uses Facebook.
            AllKeyClass.AmInterstitialAd = null;
        }else
        {
            Log.e("TAG", "taglog");


            FanInter(activity,myCallback);
        }
    }

    /**
     * Stores a loaded interstitial for the next Appinteradx call without showing it. On a failed
     * load, the network in element 1 is tried, and that can start a show right away, unless
     * myCallback is null (a preload after a shown ad).
     */
    public static void loadInterstitialAd(Activity activity, MyCallback myCallback)
    {


        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: this method returns at once, and the result arrives in one of
        // the two callbacks below.
        InterstitialAd.load(activity, AllKeyClass.AM_INTERSTITIAL,adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AllKeyClass.AmInterstitialAd=interstitialAd;
                if (AllKeyClass.AmInterstitialAd == null) {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", "onAdFailedToShowFullScreenContent:" + loadAdError);
                if (myCallback == null) {
                    return;
                }

                // Fall back to the second-priority network
                if(AllKeyClass.addadsposlist.get(1).getPriority() == 1)
                {
                    // Priority 1 here calls Appinteradx, and with AmInterstitialAd still empty
                    // after this failed load, that call goes straight to FanInter. For example,
                    // with priorities [1, 3, 2], a failed load that has a callback moves on to
                    // showUnityAd.
                    Appinteradx(activity,myCallback);
                }else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2)
                {
                    FanInter(activity,myCallback);
                }
                else if(AllKeyClass.addadsposlist.get(1).getPriority() == 3)
                {
                    showUnityAd(activity,myCallback);
                }
            }
        });
    }


public static void FanInter(Activity activity, MyCallback myCallback) {

        Log.e("TAG", ""+ AllKeyClass.FB_INTERSTITIAL );
           // The ad is kept in the shared AllKeyClass field that onAdLoaded reads back. Another
           // FanInter call from any class before this load finishes therefore replaces the object
           // that check looks at.
           AllKeyClass.FanInterstitialAd = new com.facebook.ads.InterstitialAd(activity, AllKeyClass.FB_INTERSTITIAL);
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, com.facebook.ads.AdError adError) {
            // Ad error callback
            Log.e("TAG", "error" + adError);

            // The Unity fallback here is fixed, not read from the list, and it starts 1000 ms
            // after the error. The Handler takes the Looper of the thread running onError.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    showUnityAd(activity, myCallback);
                }
            }, 1000);

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            if ( AllKeyClass.FB_INTERSTITIAL != null  && AllKeyClass.FanInterstitialAd.isAdLoaded()) {
                // Loading and showing happen together: the ad is shown as soon as the load
                // finishes.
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
            myCallback.callbackCall();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };


    // Starts the asynchronous load. Every result arrives in the listener above, which either shows
    // the ad or falls back to Unity.
    AllKeyClass.FanInterstitialAd.loadAd(
            AllKeyClass.FanInterstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
}


    /**
     * Requests a Unity ad for UInterID, so a later showUnityAd has an ad to show.
     */
    public static void loadunityinterads() {
        // This method only starts the request and reports nothing back.
        UnityAds.load(AllKeyClass.UInterID);

    }

    private static void showUnityAd(Activity activity, MyCallback myCallback) {

        IUnityAdsShowListener unityAdsShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                // Failure moves on to element 2. When that element's priority is 3, Unity is tried
                // again with the same placement, and each further failure repeats the step.
                if(AllKeyClass.addadsposlist.get(2).getPriority() == 1)
                {
                    Appinteradx(activity, myCallback);
                }else if (AllKeyClass.addadsposlist.get(2).getPriority() == 2)
                {
                    FanInter(activity, myCallback);
                }
                else if(AllKeyClass.addadsposlist.get(2).getPriority() == 3)
                {
                    showUnityAd(activity, myCallback);
                }
                Log.e("myintadslod", "onUnityAdsShowFailure =-=- " + unityAdsShowError.name());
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
                // Runs for every completion state, so a skipped Unity ad continues the same way as
                // a finished one.
                myCallback.callbackCall();
            }
        };

        UnityAds.show(activity, AllKeyClass.UInterID, new UnityAdsShowOptions(), unityAdsShowListener);

    }



    /**
     * The caller's continuation, run from a network's dismiss or complete handler. A path that
     * starts no ad does not run it.
     */
    public interface MyCallback
{
    void callbackCall();

}

}
