package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the sticker image that the editors' addsticker reads.
 */
public class Stickermain_activity extends AppCompatActivity {
    public static Bitmap stickerbitmap;
}
