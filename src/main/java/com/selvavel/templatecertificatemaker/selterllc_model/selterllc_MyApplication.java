/*
 * Application subclass that keeps itself in a static field and, when the process starts,
 * initialises the universal image loader with its default configuration.
 */
package com.selvavel.templatecertificatemaker.selterllc_model;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class selterllc_MyApplication extends Application {
    private static selterllc_MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The adapters and clip arts call ImageLoader.getInstance().displayImage, which throws
        // before init.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Reads the static instance, so it works only after onCreate has run. It reports whether an
     * active network exists and is connected or connecting.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo netInfo = ((ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
