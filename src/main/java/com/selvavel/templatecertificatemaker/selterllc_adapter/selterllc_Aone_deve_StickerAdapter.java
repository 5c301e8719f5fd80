/*
 * Adapter that shows a list of drawable resource ids as padded image cells, reusing a recycled
 * ImageView when one is passed in.
 */
package com.selvavel.templatecertificatemaker.selterllc_adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the sticker category icons, given as drawable resource ids.
 */
public class selterllc_Aone_deve_StickerAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<Integer> icons;

    public selterllc_Aone_deve_StickerAdapter(Activity context, ArrayList<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed resource id. getItemId, by contrast, returns the position, not the
        // resource id.
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled view that is not an ImageView is dropped and a new ImageView is made.
        ImageView icon = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // square: the width follows the height the list gives
        icon.setAdjustViewBounds(true);
        // The padding is in pixels, so it looks smaller on denser screens.
        icon.setPadding(6, 6, 6, 6);
        icon.setImageResource(icons.get(i));
        return icon;
    }
}
