/*
 * RecyclerView adapter that shows certificate templates from assets as thumbnails and opens an
 * editor when one is tapped. The constructor's LAYOUT_ONE flag selects both the item layout and
 * the editor screen for every row. A tap decodes the full asset into the static
 * selterllc_Glob.bitmapcerti and then starts the chosen editor through AppIntent's callback.
 */
package com.selvavel.templatecertificatemaker.selterllc_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TapToAds.AppIntent;
import com.selvavel.templatecertificatemaker.selterllc_activity.selterllc_EditActivity;
import com.selvavel.templatecertificatemaker.selterllc_activity.selterllc_EditActivity1;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_Glob;

import java.io.IOException;
import java.util.ArrayList;

public class selterllc_CertiAdapter_New extends RecyclerView.Adapter<selterllc_CertiAdapter_New.ViewHolder> {

    ArrayList<String> certiLists;
    Activity context;
    /**
     * 0 selects certi_item and selterllc_EditActivity; any other value selects certi_item_port and
     * selterllc_EditActivity1. It is fixed at construction, so viewType is ignored and every row
     * uses the same layout.
     */
    int LAYOUT_ONE = 0;

    public selterllc_CertiAdapter_New(ArrayList<String> certiLists, Activity context, int LAYOUT_ONE) {
        this.certiLists = certiLists;
        this.context = context;
        this.LAYOUT_ONE = LAYOUT_ONE;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (LAYOUT_ONE == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.certi_item, parent, false);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.certi_item_port, parent, false);

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        try {
            // Each bind decodes the whole asset and scales it to 250x300 without filtering,
            // ignoring aspect ratio, so a 1000x700 template becomes 250x300. If decoding throws, a
            // recycled view keeps the image from its previous bind.
            Bitmap bitmap = selterllc_Glob.decodeAsset(context, certiLists.get(position));

            Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 250, 300, false);

            holder.cvTextureItem.setImageBitmap(thumbnail);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The listener captures the position at bind time; if the list changes without a rebind, a
        // tap uses that earlier index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppIntent.AppIntent(context, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {

                        // Both branches decode into the static bitmapcerti before starting the
                        // editor. On an IOException the previous bitmapcerti is kept and the
                        // editor still starts.
                        if (LAYOUT_ONE == 0) {
                            try {
                                selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(context, certiLists.get(position));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            context.startActivity(new Intent(context, selterllc_EditActivity.class));


                        } else {
                            try {
                                selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(context, certiLists.get(position));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            context.startActivity(new Intent(context, selterllc_EditActivity1.class));
                        }
                    }
                });


            }
        });
    }

    @Override
    public int getItemCount() {
        return certiLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView cvTextureItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cvTextureItem = itemView.findViewById(R.id.cvTextureItem);
        }
    }
}
