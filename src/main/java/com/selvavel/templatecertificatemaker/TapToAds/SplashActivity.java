/*
 * Splash screen that fetches ad-network keys from a remote endpoint, then loads ads in a chain
 * before leaving for the start screen. onCreate initializes the ad SDKs. It calls getcomadsadmin
 * when a connection is available; otherwise it shows a dialog that can only close the app. A
 * successful fetch copies the keys into static fields of AllKeyClass, which each later loader
 * reads its ID from. Loading then runs as a chain: Ads(), Facebook(), RewardedVideoAds() and
 * finally callHomeForMainMenu. Each stage is started from the previous stage's load callback.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.Utils.Api;
import com.selvavel.templatecertificatemaker.Utils.Home_modal;
import com.selvavel.templatecertificatemaker.selterllc_activity.StartActivityNew;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {
    String TAG = "SplashActivity";
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private Dialog dialog1;
    SharedPreferences sharedpreferences;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs before the keys are fetched, so it uses whatever Unity game ID and test mode
        // AllKeyClass holds at launch; the delayed runnable in getcomadsadmin initializes again
        // with the fetched values.
        UnityAds.initialize(SplashActivity.this, AllKeyClass.UnityGameID, AllKeyClass.UnityTestMode);

        cd = new ConnectionDetector(SplashActivity.this);
        sharedpreferences = getSharedPreferences("myprefadmob", MODE_PRIVATE);

        AudienceNetworkAds.initialize(this);
        AdSettings.setTestMode(true);

        // Without a connection the fetch never starts, so nothing else happens on this screen
        // until the user presses the dialog's button, which ends the whole task with
        // finishAffinity.
        if (cd.isConnectingToInternet()) {
            getcomadsadmin();
        } else {
            dialog1 = new Dialog(SplashActivity.this);
            dialog1.setContentView(R.layout.no_internet);
            // Not cancelable, so back or an outside touch cannot dismiss it and leave a splash
            // with nothing loading.
            dialog1.setCancelable(false);
            dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog1.show();
            Button noBtn = dialog1.findViewById(R.id.btnNo);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAffinity();
                }
            });
        }


        // Runs in both branches, after the connectivity check; the empty listener means nothing
        // waits for initialization to finish before ads are requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


    }


    /**
     * First stage of the load chain, using the interstitial ID set by getcomadsadmin; a load that
     * succeeds or fails both pass control on to Facebook(), and a loaded ad is kept in
     * AllKeyClass.AmInterstitialAd.
     */
    void Ads() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AllKeyClass.AM_INTERSTITIAL, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AllKeyClass.AmInterstitialAd = interstitialAd;
                        if (AllKeyClass.AmInterstitialAd != null) {
                            Facebook();

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("dffdsfd", "onAdFailedToShowFullScreenContent:" + loadAdError);
                        // A failed load still continues the chain, so one network's failure does
                        // not stop the splash.
                        Facebook();

                    }
                });
    }


    /**
     * Second stage: loads through the same InterstitialAd API but with the FB_INTERSTITIAL ID. On
     * success it overwrites AllKeyClass.AmInterstitialAd, so if both stages load, the field holds
     * this one.
     */
    void Facebook() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AllKeyClass.FB_INTERSTITIAL, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AllKeyClass.AmInterstitialAd = interstitialAd;
                        if (AllKeyClass.AmInterstitialAd != null) {
                            RewardedVideoAds();

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("dffdsfd", "onAdFailedToShowFullScreenContent:" + loadAdError);
                        RewardedVideoAds();

                    }
                });
    }


    /**
     * Third stage: stores a loaded rewarded ad in AllKeyClass.mRewardedAd, or leaves it null on
     * failure, and leaves the splash through callHomeForMainMenu in both cases.
     */
    public void RewardedVideoAds() {


        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, AllKeyClass.AM_REWARDED_VIDEO, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("FAILRD", loadAdError.getMessage());
                callHomeForMainMenu();
                AllKeyClass.mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                AllKeyClass.mRewardedAd = rewardedAd;
                callHomeForMainMenu();
                Log.d("FAILRD", "onAdFailedToLoad");
            }
        });
    }


    /**
     * Leaving the splash is delegated to AppOpenAdCommonCLass.AppOpenAdClass, with
     * StartActivityNew as the target class.
     */
    public void callHomeForMainMenu() {
        AppOpenAdCommonCLass.AppOpenAdClass(SplashActivity.this, StartActivityNew.class);
    }

    /**
     * Without the ad keys nothing past the splash can run: the user may fetch them again or close
     * the app.
     */
    void keysFailed() {
        // Retry runs getcomadsadmin again from scratch, with a new progress dialog and Retrofit
        // instance; the dialog is not cancelable, so one of the two buttons must be chosen.
        new AlertDialog.Builder(SplashActivity.this)
                .setMessage("Could not load the app settings.")
                .setCancelable(false)
                .setPositiveButton("Retry", (d, which) -> getcomadsadmin())
                .setNegativeButton("Close", (d, which) -> finishAffinity())
                .show();
    }

    /**
     * The progress dialog is dismissed in both onResponse and onFailure, so it never outlives the
     * request.
     */
    public void getcomadsadmin() {
        final ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


        // Retrofit throws IllegalArgumentException unless this base URL ends in "/"; the relative
        // path comes from Api's @POST value and Gson maps the JSON body onto Home_modal.
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(getString(R.string.commn_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = adapter.create(Api.class);

        retrofit2.Call<Home_modal> listcall = api.getcomadsadmin();

        // enqueue runs the request off the main thread and, on Android, delivers onResponse and
        // onFailure on the main thread, which lets the callbacks dismiss and show dialogs
        // directly.
        listcall.enqueue(new retrofit2.Callback<Home_modal>() {
            @Override
            public void onResponse(retrofit2.Call<Home_modal> call, retrofit2.Response<Home_modal> response) {
                progressDialog.dismiss();


                Log.e("TAG", "response   ===   " + response.code());


                // body() is null for non-2xx codes or an empty body. When it is null or status is
                // false, the keys are missing and keysFailed() offers a retry.
                if (response.body() != null && response.body().isStatus()) {
                    Log.e("TAG", "AM_APP_OPEN      ===        " + response.body().getResponse().getADX_app_open());
                    Log.e("TAG", "AM_REWARDED_VIDEO      ===        " + response.body().getResponse().getADX_rewarded_video());

                    // These statics must be filled before Ads() runs, since each stage of the load
                    // chain reads its ad unit ID from them.
                    AllKeyClass.AM_APP_OPEN = response.body().getResponse().getADX_app_open();
                    AllKeyClass.AM_INTERSTITIAL = response.body().getResponse().getADX_intesrtial();
                    AllKeyClass.AM_REWARDED_VIDEO = response.body().getResponse().getADX_rewarded_video();
                    AllKeyClass.AM_BANNER = response.body().getResponse().getADX_banner();
                    AllKeyClass.AM_NATIVE_ADVANCE = response.body().getResponse().getADX_native_advanced();
                    AllKeyClass.FB_INTERSTITIAL = response.body().getResponse().getFB_intesrtial();
                    AllKeyClass.FB_BANNER_50 = response.body().getResponse().getFB_native_banner();
                    AllKeyClass.FB_NATIVE = response.body().getResponse().getFB_native_advanced();
                    AllKeyClass.FB_REWARDED_VIDEO = response.body().getResponse().getFB_rewarded_video();

                    AllKeyClass.UInterID = response.body().getResponse().getUnity_intesrtial();
                    AllKeyClass.UnityGameID = response.body().getResponse().getUnity_game_id();
                    AllKeyClass.UbannerID = response.body().getResponse().getUnity_banner();
                    AllKeyClass.UnityTestMode = response.body().getResponse().isUnity_testmode();

                    AllKeyClass.PKG_NEW = response.body().getResponse().getPackage_name();
                    AllKeyClass.ADX_status = response.body().getResponse().getADX_status();
                    AllKeyClass.FB_status = response.body().getResponse().getFB_status();
                    AllKeyClass.Unity_status = response.body().getResponse().getUnity_status();
                    AllKeyClass.frequency = response.body().getResponse().getFrequency();
                    AllKeyClass.priority = response.body().getResponse().getPriority();
                    AllKeyClass.addadsposlist = response.body().getResponse().getHigh_priority();


                    // Handler() binds to the current thread's looper, the main thread here, so the
                    // runnable runs on the UI thread 1000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // By now UnityGameID and UnityTestMode hold the fetched values, so
                            // Unity is initialized with them before the load chain starts.
                            AppIntent.loadunityinterads();
                            UnityAds.initialize(SplashActivity.this, AllKeyClass.UnityGameID, AllKeyClass.UnityTestMode);
                            UnityAds.initialize(SplashActivity.this, AllKeyClass.UnityGameID, AllKeyClass.UnityTestMode);

                            Ads();
                        }
                    }, 1000);


                } else {
                    keysFailed();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<Home_modal> call, Throwable t) {
                progressDialog.dismiss();
                // A network or conversion failure gets the same retry dialog as a response with no
                // body or a false status.
                keysFailed();

            }
        });
    }

}
