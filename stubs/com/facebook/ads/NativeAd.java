// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * No ad is fetched: any non-empty placement id loads.
     */
    public void loadAd(LoadConfig config) {
        StandIn.load(this, placementId, listener, () -> { });
    }

    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener listener) {
            NativeAd.this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
