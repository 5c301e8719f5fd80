package com.selvavel.templatecertificatemaker.TapToAds;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selvavel.templatecertificatemaker.R;

/**
 * Shows one native ad in the given frame layout, choosing the network from
 * AllKeyClass.addadsposlist. Index 0 picks the first attempt and index 1 picks the fallback, so
 * the list needs at least two entries.
 */
public class AdsNavtiva {

    /**
     * Priority 1 loads through Google, while 2 and 3 both load through Facebook. Any other value
     * loads nothing and leaves the placeholder image visible.
     */
    public AdsNavtiva(Activity activity, ImageView imageViewSquare, FrameLayout frameLayout) {
        if (AllKeyClass.addadsposlist.get(0).getPriority() == 1) {
            AdsNavtivaadx(activity,imageViewSquare,frameLayout);
        } else if (AllKeyClass.addadsposlist.get(0).getPriority() == 2) {
            facebook(activity, imageViewSquare, frameLayout);
        } else if (AllKeyClass.addadsposlist.get(0).getPriority() == 3) {
            facebook(activity, imageViewSquare, frameLayout);
        }
    }

    public void AdsNavtivaadx(Activity activity, ImageView img_square, FrameLayout am_native_advance) {
        AdLoader adLoader = new AdLoader.Builder(activity, AllKeyClass.AM_NATIVE_ADVANCE)
                .forNativeAd(new
                                     NativeAd.OnNativeAdLoadedListener() {
                                         @Override
                                         public void onNativeAdLoaded(NativeAd nativeAd) {
                                             NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                                             // Asset views are filled before setNativeAd hands the
                                             // ad to the view.
                                             AllKeyClass.populateUnifiedNativeAdView(nativeAd, adView);
                                             adView.setNativeAd(nativeAd);
                                             if (img_square != null) {
                                                 img_square.setVisibility(View.GONE);
                                             }
                                             // Clearing first means a repeated load replaces the
                                             // earlier ad instead of stacking a second one.
                                             am_native_advance.removeAllViews();
                                             am_native_advance.addView(adView);

                                         }
                                     })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The fallback always reads index 1, whichever index chose this network.
                        if (AllKeyClass.addadsposlist.get(1).getPriority() == 1) {
                            AdsNavtivaadx(activity,img_square,am_native_advance);
                        } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2) {
                            facebook(activity, img_square, am_native_advance);
                        } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 3) {
                            facebook(activity, img_square, am_native_advance);
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public void facebook(Activity mContext, ImageView img_square, FrameLayout am_native_advance) {
        // The ad is kept in the static FanNativeAd, so each call replaces the previous one, and
        // onAdLoaded renders whatever that field holds.
        AllKeyClass.FanNativeAd = new com.facebook.ads.NativeAd(mContext, AllKeyClass.FB_NATIVE);

        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // Here priority 3 falls back to Google, whereas in the constructor 3 means Facebook.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load due to error; fall back to the next network
                if (AllKeyClass.addadsposlist.get(1).getPriority() == 1) {
                    AdsNavtivaadx(mContext,img_square,am_native_advance);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 2) {
                    facebook(mContext, img_square, am_native_advance);
                } else if (AllKeyClass.addadsposlist.get(1).getPriority() == 3) {
                    AdsNavtivaadx(mContext,img_square,am_native_advance);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = com.facebook.ads.NativeAdView.render(mContext, AllKeyClass.FanNativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                // img_square is null once a first load has cleared it out of the container.
                if (img_square != null) {
                    img_square.setVisibility(View.GONE);
                }
                // Clearing first means a repeated load replaces the earlier ad.
                am_native_advance.removeAllViews();
                am_native_advance.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        AllKeyClass.FanNativeAd.loadAd(AllKeyClass.FanNativeAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build());
    }

}
