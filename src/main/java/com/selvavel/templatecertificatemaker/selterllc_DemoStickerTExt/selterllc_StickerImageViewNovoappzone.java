/*
 * Image sticker: it adds an ImageView beneath the base sticker's delete control and lets callers
 * set that view's bitmap.
 */
package com.selvavel.templatecertificatemaker.selterllc_DemoStickerTExt;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image sticker; the image lies under the controls.
 */
public class selterllc_StickerImageViewNovoappzone extends selterllc_DemoStickerView {

    private ImageView image;

    public selterllc_StickerImageViewNovoappzone(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
        image = new ImageView(context);
        // Index 0 puts the image first in drawing order, so the delete control the superclass
        // added draws on top of it.
        addView(image, 0);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }
}
