// Stand-in for the Google Mobile Ads SDK (called members only).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
