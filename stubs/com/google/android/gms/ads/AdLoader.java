// Stand-in for the Google Mobile Ads SDK (called members only).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private String unitId;
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener listener;

    public void loadAd(AdRequest request) {
        StandIn.load(unitId, () -> onLoaded.onNativeAdLoaded(new NativeAd()), e -> listener.onAdFailedToLoad(e));
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String unitId) {
            loader.unitId = unitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            loader.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The options are ignored here, whereas the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
