// Stand-in for the Google Mobile Ads SDK (called members only).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Runs the stand-ins' callbacks later on the main looper; an empty unit id fails the load. */
public final class StandIn {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void load(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new LoadAdError("No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
