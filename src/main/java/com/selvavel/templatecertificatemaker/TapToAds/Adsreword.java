package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Shows a full-screen ad from one of three networks and calls Mycall.callback when the ad is
 * closed. The network comes from AllKeyClass.addadsposlist: priority 1 runs appadx (AdMob), 2 runs
 * Facebookads (Facebook Audience Network) and 3 runs showUnityAd (Unity Ads).
 */
public class Adsreword {


    /**
     * Only element 0 picks the first network. A priority outside 1 to 3 starts nothing, so the
     * callback never fires. The fallback paths read elements 1 and 2, so the list needs at least
     * three entries.
     */
    public static void showRewardedAd(Activity activity, Mycall mycall)
    {
        if(AllKeyClass.addadsposlist.get(0).getPriority() == 1)
    {
        appadx(activity,mycall);
    }else if (AllKeyClass.addadsposlist.get(0).getPriority() == 2)
    {
        Facebookads(activity,mycall);
    }
        else if(AllKeyClass.addadsposlist.get(0).getPriority() == 3)
    {
        showUnityAd(activity,mycall);
    }
}

public static void appadx(Activity activity, Mycall mycall)
{

    // Unity is initialised on every call, before any fallback path can reach showUnityAd.
    UnityAds.initialize(activity, AllKeyClass.UnityGameID,AllKeyClass.UnityTestMode);
    // This only shows an ad that loadRewardedAd has already loaded into mRewardedAd. This method never loads
    // one itself.
    if(AllKeyClass.mRewardedAd!=null)
    {
        AllKeyClass.mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Preload the next rewarded ad
                loadRewardedAd(activity,null);
            }
        });


        //When ad fails to show
        AllKeyClass.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("dffdsfd", "onAdFailedToShowFullScreenContent:" + adError);


               // A show failure starts a reload and, as mRewardedAd is now empty, falls back to
               // the network in element 1, which calls the caller's callback.
               loadRewardedAd(activity,null);
               appadx(activity,mycall);

            }

            //When ad is closed
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // The next rewarded ad is loaded before control goes back to the caller, so the
                // next call can find mRewardedAd set.
                loadRewardedAd(activity,null);
                mycall.callback();

            }
        });
        // A shown ad is spent: until the reload is done, the next call falls back.
        AllKeyClass.mRewardedAd = null;
    }else
    {
        Log.e("TAG", "taglog");

        // No rewarded ad ready: fall back to the second-priority network
        if(AllKeyClass.addadsposlist.get(1).getPriority() == 1)
        {
            // Google again has no ad ready, so the caller goes on without one.
            mycall.callback();
        }else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2)
        {
            Facebookads(activity,mycall);
        }
        else if(AllKeyClass.addadsposlist.get(1).getPriority() == 3)
        {
            showUnityAd(activity,mycall);
        }
    }
}

/**
 * Loads a rewarded ad into AllKeyClass.mRewardedAd for a later appadx call. A successful load
 * shows nothing. A failed load falls back to the network in element 1, unless mycall is null
 * (a preload after a shown ad), when it shows nothing either.
 */
public static void loadRewardedAd(Activity activity, Mycall mycall)
{

    AdRequest adRequest = new AdRequest.Builder().build();
    RewardedAd.load(activity, AllKeyClass.AM_REWARDED_VIDEO,adRequest, new RewardedAdLoadCallback(){
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            AllKeyClass.mRewardedAd=rewardedAd;
            if (AllKeyClass.mRewardedAd == null) {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.e("TAG", "onAdFailedToShowFullScreenContent:" + loadAdError);
            if (mycall == null) {
                return;
            }

            if(AllKeyClass.addadsposlist.get(1).getPriority() == 1)
            {
                appadx(activity,mycall);
            }else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2)
            {
                Facebookads(activity,mycall);
            }
            else if(AllKeyClass.addadsposlist.get(1).getPriority() == 3)
            {
                showUnityAd(activity,mycall);
            }
        }
    });
}



public static void Facebookads(Activity activity,Mycall mycall) {
           Log.e("TAG", ""+ AllKeyClass.FB_INTERSTITIAL );
    // This replaces the shared FanInterstitialAd, so the isAdLoaded check in the listener tests
    // this new instance.
    AllKeyClass.FanInterstitialAd = new InterstitialAd(activity, AllKeyClass.FB_INTERSTITIAL);
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, com.facebook.ads.AdError adError) {
            // Ad error callback
            Log.e("TAG", "error" + adError);

            // A Facebook error falls back to element 2 of the list. The AdMob and Unity failure
            // paths here use element 1.
            if (AllKeyClass.addadsposlist.get(2).getPriority() == 1)
            {
                appadx(activity,mycall);
            } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 2) {
                Facebookads(activity,mycall);
            } else if (AllKeyClass.addadsposlist.get(2).getPriority() == 3) {
                showUnityAd(activity,mycall);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            if ( AllKeyClass.FB_INTERSTITIAL != null  && AllKeyClass.FanInterstitialAd.isAdLoaded()) {
                // The ad is shown as soon as it loads. The callback runs only when it is
                // dismissed.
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
            mycall.callback();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };


    AllKeyClass.FanInterstitialAd.loadAd(
            AllKeyClass.FanInterstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
}


    /**
     * Shows the Unity placement UInterID. The callback runs for every completion state, skipped
     * included. A show failure falls back to element 1.
     */
    private static void showUnityAd(Activity activity, Mycall mycall) {

        IUnityAdsShowListener unityAdsShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                if(AllKeyClass.addadsposlist.get(1).getPriority() == 1)
                {
                    appadx(activity,mycall);
                }else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2)
                {
                    Facebookads(activity,mycall);
                }
                else if(AllKeyClass.addadsposlist.get(1).getPriority() == 3)
                {
                    showUnityAd(activity,mycall);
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

                mycall.callback();
            }
        };

        UnityAds.show(activity, AllKeyClass.UInterID, new UnityAdsShowOptions(), unityAdsShowListener);

    }


    public interface Mycall
{
    void callback();
}




}
