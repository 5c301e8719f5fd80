// Stand-in for the Google Mobile Ads SDK (called members only).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner is a plain view saying what it stands for. */
public class AdView extends TextView {
    private String unitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Google banner ad");
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(unitId, () -> listener.onAdLoaded(), e -> listener.onAdFailedToLoad(e));
    }
}
