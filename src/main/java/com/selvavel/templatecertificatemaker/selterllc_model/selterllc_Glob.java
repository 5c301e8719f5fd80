package com.selvavel.templatecertificatemaker.selterllc_model;

import android.graphics.Bitmap;
import android.net.Uri;

public class selterllc_Glob {
    /**
     * The folder under Pictures where creations are saved.
     */
    public static String app_name = "Certificate Maker";
    public static Bitmap bitmapcerti;
    public static String _url;
    public static Uri testUri;
    public static Bitmap finalEditedBitmapImage;
}
