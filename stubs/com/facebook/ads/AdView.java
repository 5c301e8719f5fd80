// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner is a plain view saying what it stands for. */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setText("Facebook banner ad");
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        StandIn.load(this, placementId, listener, () -> { });
    }

    public class AdViewLoadConfig {
        public AdViewLoadConfig withAdListener(AdListener listener) {
            AdView.this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
