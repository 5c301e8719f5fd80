// Stand-in for the Google Mobile Ads SDK (called members only).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Google native ad";
    }

    public String getBody() {
        return "Test ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
