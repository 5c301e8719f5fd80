/*
 * Grid adapter over image path strings. Each cell inflates item_gallery, whose root must be an
 * ImageView because of the cast, and shows the image by Uri. A tap opens a full-screen dialog
 * holding a ViewPager over the same list, starting at the tapped item. The tapped index is also
 * written to the static selterllc_MyCreationActivity.pos.
 */
package com.selvavel.templatecertificatemaker.selterllc_adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.selterllc_activity.selterllc_MyCreationActivity;

import java.util.ArrayList;

/**
 * One grid cell per saved image; a tap shows all of them full screen from that one.
 */
public class selterllc_GallaryAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> list;

    public selterllc_GallaryAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; its image and click listener are replaced below for the
        // new position.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_gallery, parent, false);
        }
        ((ImageView) convertView).setImageURI(Uri.parse(list.get(position)));
        // A new listener is set on every bind, so a recycled cell opens at its current position,
        // which is captured as final.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selterllc_MyCreationActivity.pos = position;
                ViewPager pager = new ViewPager(activity);
                pager.setAdapter(new selterllc_ViewPagerAdapter(activity, list));
                // Set after setAdapter, because a ViewPager with no adapter ignores
                // setCurrentItem.
                pager.setCurrentItem(selterllc_MyCreationActivity.pos);
                // The full-screen theme gives the pager the whole screen with no title bar.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(pager);
                dialog.show();
            }
        });
        return convertView;
    }
}
