// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    /** A rendered native ad is a plain view saying what it stands for. */
    public static View render(Context context, NativeAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Facebook native ad");
        return view;
    }

    public enum Type {
        HEIGHT_300
    }
}
