/*
 * Lazily builds one instance that wraps the SharedPreferences file named after the package, opened
 * in private mode.
 */
package com.selvavel.templatecertificatemaker.selterllc_TokanData;

import android.content.Context;
import android.content.SharedPreferences;

public class selterllc_PreferencesUtils {
    private static selterllc_PreferencesUtils instance;
    private final SharedPreferences preferences;

    private selterllc_PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized, so concurrent first calls build only one instance. The
     * application context is passed, so the static field never holds on to an activity.
     */
    public static synchronized selterllc_PreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new selterllc_PreferencesUtils(context.getApplicationContext());
        }
        return instance;
    }
}
