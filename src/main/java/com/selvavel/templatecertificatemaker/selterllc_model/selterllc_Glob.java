package com.selvavel.templatecertificatemaker.selterllc_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class selterllc_Glob {
    /**
     * The folder under Pictures where creations are saved.
     */
    public static String app_name = "Certificate Maker";
    public static Bitmap bitmapcerti;
    public static String _url;
    public static Uri testUri;
    public static Bitmap finalEditedBitmapImage;

    /**
     * Decodes an image from the assets and closes its stream. Throws as AssetManager.open does
     * when the asset is missing.
     */
    public static Bitmap decodeAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
