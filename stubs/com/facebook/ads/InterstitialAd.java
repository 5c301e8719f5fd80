// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        StandIn.load(this, placementId, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        // The SDK reports dismissal only when the user closes the ad; this stub posts it straight
        // after display.
        StandIn.post(() -> listener.onInterstitialDisplayed(this));
        StandIn.post(() -> listener.onInterstitialDismissed(this));
    }

    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener listener) {
            InterstitialAd.this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
