package com.selvavel.templatecertificatemaker.selterllc_adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvavel.templatecertificatemaker.R;

public class selterllc_Aone_deve_HorizontalAdapter extends BaseAdapter {

    static Activity context;
    private String[] items;
    private String folderName;
    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    /**
     * The Activity argument is used only to obtain the LayoutInflater.
     */
    public selterllc_Aone_deve_HorizontalAdapter(Activity context, String[] items, String folderName) {
        this.items = items;
        this.folderName = folderName;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so callers find an item
     * through items or through the file name stored in the image view's tag.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // The first use of a row inflates it and stores a ViewHolder in its tag; recycled rows
        // reuse that holder, so lookups by id happen once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_data_view_1, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.rl_item = convertView.findViewById(R.id.rl_item);
            viewHolder.image = convertView.findViewById(R.id.ivImage);
            viewHolder.itbg1 = convertView.findViewById(R.id.ivBackground);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        imageLoader.displayImage("assets://" + folderName + "/" + items[i], holder.image, options);
        holder.image.setTag(items[i]);
        // square item sized to the parent's height
        int width = viewGroup.getHeight();
        int height = viewGroup.getHeight();
        RelativeLayout.LayoutParams vp =
                new RelativeLayout.LayoutParams(width, height);
        holder.rl_item.setLayoutParams(vp);
        return convertView;
    }

    static class ViewHolder {
        public ImageView image;
        public ImageView itbg1;
        public Button btn_unFav;
        public RelativeLayout rl_item;
    }

    /**
     * The field is initialised when the adapter is constructed, so it is ready before any getView
     * call. resetViewBeforeLoading clears a recycled row's old image, IN_SAMPLE_POWER_OF_2 decodes
     * at 1/2, 1/4 and similar scales, and ARGB_4444 uses 2 bytes per pixel instead of 4.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_4444)
            .build();

}
