// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Runs the stand-ins' callbacks later on the main looper; an empty placement id fails the load. */
final class StandIn {
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void load(Ad ad, String placementId, AdListener listener, Runnable loaded) {
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(ad, new AdError());
            } else {
                loaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
