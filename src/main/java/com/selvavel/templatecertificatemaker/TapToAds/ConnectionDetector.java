/*
 * Keeps a Context and uses ConnectivityManager's active network info to answer whether the device
 * has a network that is connected or connecting.
 */
package com.selvavel.templatecertificatemaker.TapToAds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * True while the active network is connected or connecting.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // When there is no active network the info is null, and this reads as false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
