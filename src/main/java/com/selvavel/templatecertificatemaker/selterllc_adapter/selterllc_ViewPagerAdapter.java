/*
 * Pager adapter with one page per string in allFiles. Each page is inflated from
 * activity_full_image_disply, shows the string parsed as an image URI, and is added to or removed
 * from the container directly.
 */
package com.selvavel.templatecertificatemaker.selterllc_adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.selvavel.templatecertificatemaker.R;

import java.util.ArrayList;

public class selterllc_ViewPagerAdapter extends PagerAdapter {
    ArrayList<String> allFiles;
    Context context;
    LayoutInflater inflater;

    public selterllc_ViewPagerAdapter(Context context, ArrayList<String> listFile) {
        this.context = context;
        this.allFiles = listFile;
    }

    @Override
    public int getCount() {
        return this.allFiles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the inflated layout's root to be a RelativeLayout; any other root type
        // throws ClassCastException here and in destroyItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched on every call and cached in the field, though only this method
        // uses it.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = this.inflater.inflate(R.layout.activity_full_image_disply, container, false);
        ((ImageView) itemView.findViewById(R.id.iv_image)).setImageURI(Uri.parse(this.allFiles.get(position)));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
