/*
 * Builds a certificate on one editing screen and saves it as a JPEG. A background template is
 * picked from the "potrait" asset folder in a RecyclerView grid and shown in certiimage. Text and
 * signature bitmaps come back through startActivityForResult and become movable views in textView
 * and singview. Asset stickers are added as ClipArt views in mainlayout. download renders
 * mainlayout into a cropped bitmap, writes it under the public Pictures folder and opens
 * ShareActivity. mCurrentView, mViews, counter and stickerFolder are shared state, and a sticker
 * category must be tapped so that stickerFolder is set before a sticker item is picked.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TapToAds.AdsNavtiva;
import com.selvavel.templatecertificatemaker.TapToAds.Adsreword;
import com.selvavel.templatecertificatemaker.TapToAds.AllKeyClass;
import com.selvavel.templatecertificatemaker.TapToAds.AppIntent;
import com.selvavel.templatecertificatemaker.selterllc_DemoStickerTExt.selterllc_DemoStickerView;
import com.selvavel.templatecertificatemaker.selterllc_DemoStickerTExt.selterllc_StickerImageViewNovoappzone;
import com.selvavel.templatecertificatemaker.selterllc_adapter.selterllc_Aone_deve_HorizontalAdapter;
import com.selvavel.templatecertificatemaker.selterllc_adapter.selterllc_Aone_deve_StickerAdapter;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_ClipArt;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_Glob;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_HorizontalListView;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_MyApplication;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Implements View.OnClickListener so that onClick handles the taps that bind registers with this
 * activity: mainlayout, iv_text, iv_sticker and save.
 */
public class selterllc_EditActivity1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Receives the ClipArt views from both sticker lists and the views from addsticker, and is
     * what download renders and saves.
     */
    RelativeLayout mainlayout;
    /**
     * Views added on this screen. Text views and signature views are both tracked in it.
     */
    public ArrayList<View> mViews = new ArrayList<>();
    public static Bitmap signaturs;
    /**
     * Parent of the signature views made by addsign; their delete callback removes them from here.
     */
    FrameLayout singview;
    /**
     * Parent of the text views made by addtext; their delete callback removes them from here.
     */
    FrameLayout textView;
    LinearLayout adChoicesContainer;
    LinearLayout adView;
    AlertDialog alertDialog;
    selterllc_Aone_deve_HorizontalAdapter aonedeveHorizontalAdapter;
    selterllc_Aone_deve_StickerAdapter aonedeveStickerAdapter;
    private String[] assetFolderName;
    private ArrayList<String> certiLists;
    private selterllc_CertiAdapter_New certificateadapter;
    private ImageView certiimage;
    /**
     * Records which case stickerAddItem last took (0 to 4); it is written but never read in this
     * class.
     */
    private int cont;
    /**
     * Id source for ClipArt views: it is incremented before each add, so the first sticker gets id
     * 1, the next 2, and so on. DisableAll finds the views again by these ids.
     */
    private int counter;
    private String stickerFolder;
    RecyclerView gridviewcerti;
    selterllc_HorizontalListView gvSticker;
    selterllc_HorizontalListView hlSticker;
    selterllc_HorizontalListView hlvStickerList;
    /**
     * Drawable ids for the category strip, rebuilt by stickerAddList; their order fixes what each
     * position means in HlvStickerItemClickListener.
     */
    private ArrayList<Integer> hmArrayList;
    int i;
    String image_path;
    private int imgProgress;
    private selterllc_StickerImageViewNovoappzone img_sticker;
    private ImageView iv_sticker;
    private ImageView iv_text;
    /**
     * Scratch result of the most recent asset listing. If a listing throws, this keeps the
     * previous folder's names and the next adapter is built from them.
     */
    private String[] list;
    /**
     * The one text or signature view that currently shows its edit border; it is null until the
     * first addtext or addsign.
     */
    selterllc_StickerView mCurrentView;
    Runnable myRunnable;
    LinearLayout nativeAdContainer;
    /**
     * Rebuilt by stickerAddItem to hold only gvSticker. It is indexed in step with
     * assetFolderName, which HlvStickerItemClickListener always sets to one element.
     */
    selterllc_HorizontalListView[] novoappzoneHorizontalListViews;
    private ImageView save;
    private selterllc_StickerImageViewNovoappzone sticker;
    ImageView txtframes;
    ImageView txtsignature;
    private int view_id;
    /**
     * Handed to every view that addsticker creates, so touching one of those clears the edit
     * border of the current text or signature.
     */
    private selterllc_DemoStickerView.OnTouchSticker onTouchSticker = new TouchStickerListener();
    /**
     * Ids of the views made by addsticker, in the order they were added.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    /**
     * Image loader options passed to every ClipArt: memory and disk caching, EXIF orientation
     * applied and full ARGB_8888 colour.
     */
    public DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    /**
     * Created with the activity, so it is bound to the main thread; posts from the save worker
     * thread therefore run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because bind finds every view by id in this
        // layout.
        setContentView(R.layout.activity_edit);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bind();
    }

    /**
     * Finds views and wires listeners. The txtframes listener reads gridviewcerti only when
     * tapped, by which time it has been assigned further down in this method.
     */
    private void bind() {
        mainlayout = findViewById(R.id.mainlayout);
        mainlayout.setOnClickListener(this);
        this.certiimage = findViewById(R.id.certiimage);
        this.iv_text = findViewById(R.id.iv_text);
        this.iv_text.setOnClickListener(this);
        this.iv_sticker = findViewById(R.id.iv_sticker);
        this.iv_sticker.setOnClickListener(this);
        this.save = findViewById(R.id.save);
        this.save.setOnClickListener(this);
        textView = findViewById(R.id.textView);
        singview = findViewById(R.id.singview);
        this.hlSticker = findViewById(R.id.hlSticker);
        this.hlvStickerList = findViewById(R.id.hlvStickerList);
        this.gvSticker = findViewById(R.id.gvSticker);
        this.txtframes = findViewById(R.id.txtframes);
        this.txtsignature = findViewById(R.id.txtsignature);
        this.txtsignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Request code 101 is the one onActivityResult sends to addsign.
                selterllc_EditActivity1.this.startActivityForResult(new Intent(selterllc_EditActivity1.this, Signature.class), 101);
            }
        });
        // Tapping a category in hlvStickerList chooses a folder and fills gvSticker with it;
        // tapping an item in gvSticker places that sticker.
        this.hlvStickerList.setOnItemClickListener(new HlvStickerItemClickListener(this));
        this.gvSticker.setOnItemClickListener(new GvStickerItemClickListener(this));
        // Fills the hlSticker strip from the "comic" folder before the template grid is set up.
        SetAdapter();
        this.txtframes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The frames button toggles the template grid between shown and hidden.
                if (selterllc_EditActivity1.this.gridviewcerti.getVisibility() == View.VISIBLE) {
                    selterllc_EditActivity1.this.gridviewcerti.setVisibility(View.GONE);
                } else {
                    selterllc_EditActivity1.this.gridviewcerti.setVisibility(View.VISIBLE);
                }
            }
        });
        // Must run before the adapter is built, because it replaces certiLists with a new list and
        // the adapter keeps the reference it is given.
        listcertiimages("potrait");
        this.gridviewcerti = findViewById(R.id.gridcerti);
        // Layout flag 0 picks the certi_item row layout in onCreateViewHolder.
        this.certificateadapter = new selterllc_CertiAdapter_New(this.certiLists, this, 0);
        this.gridviewcerti.setAdapter(this.certificateadapter);
    }

    /**
     * Fills certiLists with asset-relative paths. For example, a file "t1.jpg" in folder "potrait"
     * becomes "potrait/t1.jpg", the form that decodeAsset later opens. If listing fails, the list
     * stays empty and the grid shows no templates.
     */
    private void listcertiimages(String folder) {
        this.certiLists = new ArrayList<>();
        this.certiLists.clear();
        try {
            String[] files = getResources().getAssets().list(folder);
            if (files != null) {
                for (String file : files) {
                    this.certiLists.add(folder + "/" + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every case from 0 to 4 runs the same loop. It records cont, lists each folder in
     * assetFolderName, builds an adapter for it and sets that adapter on the list view at the same
     * index. The last adapter stays in aonedeveHorizontalAdapter for the caller. Any other value
     * changes nothing. assetFolderName must already be set and must be no longer than the
     * one-element view array.
     */
    private void stickerAddItem(int cont) {
        this.novoappzoneHorizontalListViews = new selterllc_HorizontalListView[]{this.gvSticker};
        switch (cont) {
            case 0:
                this.cont = 0;
                for (int i = 0; i < this.assetFolderName.length; i++) {
                    try {
                        this.list = getAssets().list(this.assetFolderName[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(this, this.list, this.assetFolderName[i]);
                    this.novoappzoneHorizontalListViews[i].setAdapter(this.aonedeveHorizontalAdapter);
                }
                return;
            case 1:
                this.cont = 1;
                for (int i = 0; i < this.assetFolderName.length; i++) {
                    try {
                        this.list = getAssets().list(this.assetFolderName[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(this, this.list, this.assetFolderName[i]);
                    this.novoappzoneHorizontalListViews[i].setAdapter(this.aonedeveHorizontalAdapter);
                }
                return;
            case 2:
                this.cont = 2;
                for (int i = 0; i < this.assetFolderName.length; i++) {
                    try {
                        this.list = getAssets().list(this.assetFolderName[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(this, this.list, this.assetFolderName[i]);
                    this.novoappzoneHorizontalListViews[i].setAdapter(this.aonedeveHorizontalAdapter);
                }
                return;
            case 3:
                this.cont = 3;
                for (int i = 0; i < this.assetFolderName.length; i++) {
                    try {
                        this.list = getAssets().list(this.assetFolderName[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(this, this.list, this.assetFolderName[i]);
                    this.novoappzoneHorizontalListViews[i].setAdapter(this.aonedeveHorizontalAdapter);
                }
                return;
            case 4:
                this.cont = 4;
                for (int i = 0; i < this.assetFolderName.length; i++) {
                    try {
                        this.list = getAssets().list(this.assetFolderName[i]);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(this, this.list, this.assetFolderName[i]);
                    this.novoappzoneHorizontalListViews[i].setAdapter(this.aonedeveHorizontalAdapter);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Pairs each folder with the strip at the same index; there is one pair here, "comic" and
     * hlSticker. It is also rerun by ImageLoadingCompleteListener when an image finishes loading.
     */
    private void SetAdapter() {
        selterllc_HorizontalListView[] views = new selterllc_HorizontalListView[]{this.hlSticker};
        String[] folders = {"comic"};
        int length = folders.length;
        for (int i = 0; i < length; i++) {
            try {
                this.list = getAssets().list(folders[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            views[i].setAdapter(new selterllc_Aone_deve_HorizontalAdapter(this, this.list, folders[i]));
        }
        // Items in this strip always place stickers from the "comic" folder, whatever
        // stickerFolder holds.
        this.hlSticker.setOnItemClickListener(new HlStickerItemClickListener());
    }

    /**
     * iv_sticker toggles the sticker category strip, and every other id goes through the switch.
     * Text and sticker taps first clear the edit border and hide the controls of every ClipArt, so
     * only the new item appears selected.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_sticker) {
            switch (id) {
                case R.id.iv_text:
                    removeBorder();
                    DisableAll();
                    // Request code 100 is the one onActivityResult sends to addtext.
                    startActivityForResult(new Intent(this, TextActivity.class), 100);
                    return;
                case R.id.mainlayout:
                    // A tap on the empty canvas deselects everything: ClipArt controls and the
                    // text or signature edit border.
                    DisableAll();
                    removeBorder();
                    return;
                case R.id.save:
                    download();
                    return;
                default:
                    return;
            }
        } else {
            removeBorder();
            DisableAll();
            // Hides the template grid so that only one bottom panel is open at a time.
            findViewById(R.id.gridcerti).setVisibility(View.GONE);
            this.gvSticker.setVisibility(View.GONE);
            if (this.hlvStickerList.getVisibility() != View.VISIBLE) {
                this.hlvStickerList.setVisibility(View.VISIBLE);
                // The category list and its adapter are rebuilt every time the strip is opened,
                // not only on the first open.
                stickerAddList();
                this.aonedeveStickerAdapter = new selterllc_Aone_deve_StickerAdapter(this, this.hmArrayList);
                Log.d("MyLog1", "imge list==" + this.hmArrayList.size());
                this.hlvStickerList.setAdapter(this.aonedeveStickerAdapter);
                return;
            }
            // A second tap closes the category strip and the sticker grid.
            this.hlvStickerList.setVisibility(View.GONE);
            this.gvSticker.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the ad_unit layout into nativeAdContainer. When isOnline reports a connection, the
     * container is set to GONE. Any exception is printed and ignored.
     */
    public void loadNativeAds() {
        try {
            this.adView = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unit, this.nativeAdContainer, false);
            this.nativeAdContainer.addView(this.adView);
            if (isOnline()) {
                this.nativeAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results add nothing. Each request code reads the static
        // bitmap of one activity: 100 reads TextActivity, 101 reads Signature, and 2 reads
        // Stickermain_activity.
        if (resultCode == RESULT_OK) {
            // Request code 2 is not started anywhere in this class; its result is still read from
            // Stickermain_activity's static bitmap.
            switch (requestCode) {
                case 2:
                    addsticker();
                    return;
                case 100:
                    addtext();
                    return;
                case 101:
                    addsign();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Wraps the static bitmap from Stickermain_activity in a new view, gives it a positive random
     * id and adds it straight to mainlayout. It is not added to mViews, so the onTop ordering and
     * delete callbacks of text and signature views do not apply to it.
     */
    private void addsticker() {
        this.sticker = new selterllc_StickerImageViewNovoappzone(this, this.onTouchSticker);
        this.sticker.setImageBitmap(Stickermain_activity.stickerbitmap);
        this.view_id = new Random().nextInt();
        // Make the random view id positive
        if (this.view_id < 0) {
            // For example, -7 becomes -7 - (-14) = 7.
            this.view_id -= this.view_id * 2;
        }
        this.sticker.setId(this.view_id);
        this.stickerviewId.add(this.view_id);
        this.sticker.setOnClickListener(new StickerClickListener());
        mainlayout.addView(this.sticker);
    }

    /**
     * Turns the static Signature.signatureBitmap into a view in singview, tracks it in mViews and
     * makes it the one being edited. Its callbacks remove it, move the edit border to it, or move
     * it to the end of mViews.
     */
    private void addsign() {
        final selterllc_StickerView singstickerView = new selterllc_StickerView(this);
        singstickerView.setBitmap(Signature.signatureBitmap);
        singstickerView.setOperationListener(new selterllc_StickerView.OperationListener() {
            public void onDeleteClick() {
                selterllc_EditActivity1.this.mViews.remove(singstickerView);
                selterllc_EditActivity1.this.singview.removeView(singstickerView);
            }

            public void onEdit(selterllc_StickerView stickerView) {
                // mCurrentView is not null here, because setCurrentEdit has already run for this
                // view when it was added.
                selterllc_EditActivity1.this.mCurrentView.setInEdit(false);
                selterllc_EditActivity1.this.mCurrentView = stickerView;
                selterllc_EditActivity1.this.mCurrentView.setInEdit(true);
            }

            public void onTop(selterllc_StickerView stickerView) {
                int position = selterllc_EditActivity1.this.mViews.indexOf(stickerView);
                // Example: with mViews [A, B, C] and A chosen, position 0 is not 2; remove(0)
                // leaves [B, C] and adding at index 2 gives [B, C, A]. Only the list order
                // changes; this code does not reorder the children of singview.
                if (position != selterllc_EditActivity1.this.mViews.size() - 1) {
                    selterllc_EditActivity1.this.mViews.add(selterllc_EditActivity1.this.mViews.size(), selterllc_EditActivity1.this.mViews.remove(position));
                }
            }
        });
        singview.addView(singstickerView);
        mViews.add(singstickerView);
        setCurrentEdit(singstickerView);
    }

    /**
     * Same flow as addsign, but the source is TextActivity.finalBitmapText and the parent is
     * textView.
     */
    private void addtext() {
        final selterllc_StickerView novoappzoneStickerView = new selterllc_StickerView(this);
        novoappzoneStickerView.setBitmap(TextActivity.finalBitmapText);
        novoappzoneStickerView.setOperationListener(new selterllc_StickerView.OperationListener() {
            public void onDeleteClick() {
                selterllc_EditActivity1.this.mViews.remove(novoappzoneStickerView);
                selterllc_EditActivity1.this.textView.removeView(novoappzoneStickerView);
            }

            public void onEdit(selterllc_StickerView stickerView) {
                selterllc_EditActivity1.this.mCurrentView.setInEdit(false);
                selterllc_EditActivity1.this.mCurrentView = stickerView;
                selterllc_EditActivity1.this.mCurrentView.setInEdit(true);
            }

            public void onTop(selterllc_StickerView stickerView) {
                int position = selterllc_EditActivity1.this.mViews.indexOf(stickerView);
                if (position != selterllc_EditActivity1.this.mViews.size() - 1) {
                    selterllc_EditActivity1.this.mViews.add(selterllc_EditActivity1.this.mViews.size(), selterllc_EditActivity1.this.mViews.remove(position));
                }
            }
        });
        textView.addView(novoappzoneStickerView);
        mViews.add(novoappzoneStickerView);
        Log.d("MyLog", "set===" + textView.toString());
        setCurrentEdit(novoappzoneStickerView);
    }

    /**
     * Keeps a single edit border: the previous view loses its border before the new one gets it.
     * On the first call mCurrentView is null, so there is nothing to clear.
     */
    private void setCurrentEdit(selterllc_StickerView stickerView) {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
        this.mCurrentView = stickerView;
        this.mCurrentView.setInEdit(true);
    }


    /**
     * Draws the view and its children into a new bitmap of the view's current size, then trims the
     * transparent margins. The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of 0. The result is null when every pixel is
     * transparent.
     */
    private Bitmap getMainFrameBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return CropBitmapTransparency(b);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // It reads each pixel with getPixel, so the cost grows with width times height. minX and
        // minY start past the edges and maxX and maxY start at -1, so the first visible pixel sets
        // all four.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int: shifting right by 24 and masking with 255
                // gives 0 to 255.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        // Still true only when no pixel had alpha above 0, because the bounds were never moved
        // from their start values.
        if (maxX < minX || maxY < minY) {
            return null;
        }
        // Example: in a 100x50 bitmap whose visible pixels span (10,5) to (19,14), the crop starts
        // at (10,5) and is 10 by 10, since the +1 includes both edge pixels.
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only clears the text or signature border; ClipArt controls are hidden separately by
     * DisableAll.
     */
    public void removeBorder() {
        if (this.mCurrentView != null) {
            this.mCurrentView.setInEdit(false);
        }
    }


    /**
     * Inner, non-static class, so its rows can write to the activity's certiimage and hide
     * gridviewcerti. LAYOUT_ONE chooses the row layout, and both click branches do the same thing.
     */
    public class selterllc_CertiAdapter_New extends RecyclerView.Adapter<selterllc_CertiAdapter_New.ViewHolder> {
        int LAYOUT_ONE = 0;
        ArrayList<String> certiLists;
        Activity context;

        public selterllc_CertiAdapter_New(ArrayList<String> certiLists, Activity context, int LAYOUT_ONE) {
            this.certiLists = certiLists;
            this.context = context;
            this.LAYOUT_ONE = LAYOUT_ONE;
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            if (this.LAYOUT_ONE == 0) {
                view = LayoutInflater.from(this.context).inflate(R.layout.certi_item, viewGroup, false);
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.certi_item_port, viewGroup, false);
            }
            return new ViewHolder(view);
        }

        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // While certiimage is still empty, a bind decodes the first template into it; a
                // template picked later stays.
                if (selterllc_EditActivity1.this.certiimage.getDrawable() == null) {
                    selterllc_EditActivity1.this.certiimage.setImageBitmap(selterllc_Glob.decodeAsset(this.context, this.certiLists.get(0)));
                }
                // Each bind decodes the full template from assets and scales it to 250 by 300 with
                // filtering off. If the decode throws, the row keeps whatever thumbnail it last
                // showed.
                holder.cvTextureItem.setImageBitmap(Bitmap.createScaledBitmap(selterllc_Glob.decodeAsset(this.context, this.certiLists.get(position)), 250, 300, false));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A tap decodes the template into the shared bitmapcerti, hides the grid and shows the
            // template. If the decode fails, bitmapcerti keeps the template picked earlier, and
            // that one is shown again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (selterllc_CertiAdapter_New.this.LAYOUT_ONE == 0) {
                        try {
                            selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(selterllc_CertiAdapter_New.this.context, selterllc_CertiAdapter_New.this.certiLists.get(position));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        selterllc_EditActivity1.this.gridviewcerti.setVisibility(View.GONE);
                        selterllc_EditActivity1.this.certiimage.setImageBitmap(selterllc_Glob.bitmapcerti);
                        return;
                    }
                    try {
                        selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(selterllc_CertiAdapter_New.this.context, selterllc_CertiAdapter_New.this.certiLists.get(position));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    selterllc_EditActivity1.this.gridviewcerti.setVisibility(View.GONE);
                    selterllc_EditActivity1.this.certiimage.setImageBitmap(selterllc_Glob.bitmapcerti);
                }
            });
        }

        public int getItemCount() {
            // One row per path that listcertiimages found.
            return this.certiLists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView cvTextureItem;

            public ViewHolder(View view) {
                super(view);
                // cvTextureItem must exist in both certi_item and certi_item_port, because either
                // one may be inflated.
                this.cvTextureItem = view.findViewById(R.id.cvTextureItem);
            }
        }
    }

    /**
     * Given to each view from addsticker; touching one of those views removes the edit border from
     * the current text or signature view.
     */
    class TouchStickerListener implements selterllc_DemoStickerView.OnTouchSticker {
        TouchStickerListener() {
        }

        public void onTouchedSticker() {
            selterllc_EditActivity1.this.removeBorder();
        }
    }

    class StickerClickListener implements View.OnClickListener {
        StickerClickListener() {
        }

        /**
         * Acts on the sticker field, which holds the view that addsticker created most recently,
         * not necessarily the view that was clicked.
         */
        public void onClick(View view) {
            selterllc_EditActivity1.this.sticker.setControlItemsHidden(false);
        }
    }

    class NoOpClickListener implements View.OnClickListener {
        NoOpClickListener() {
        }

        public void onClick(View view) {
        }
    }

    /**
     * Five category icons. Their order must match the cases in HlvStickerItemClickListener: 0
     * love, 1 cool, 2 smiley, 3 magic, 4 comic.
     */
    private void stickerAddList() {
        this.hmArrayList = new ArrayList<>();
        this.hmArrayList.clear();
        this.hmArrayList.add(R.drawable.s4);
        this.hmArrayList.add(R.drawable.magic_75);
        this.hmArrayList.add(R.drawable.clipart_9);
        this.hmArrayList.add(R.drawable.magic_1);
        this.hmArrayList.add(R.drawable.comic);
    }

    /**
     * Goes through the direct children of mainlayout. Each ClipArt is found again by its id, the
     * counter value from when it was added, and disableAll is called on it. Other child types are
     * skipped.
     */
    private void DisableAll() {
        for (int i = 0; i < mainlayout.getChildCount(); i++) {
            if (mainlayout.getChildAt(i) instanceof selterllc_ClipArt) {
                ((selterllc_ClipArt) findViewById(mainlayout.getChildAt(i).getId())).disableAll();
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so this returns false in
     * that case.
     */
    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * super is not called, so leaving this screen depends on the AppIntent callback, which starts
     * the main activity without finishing this one.
     */
    public void onBackPressed() {
        AppIntent.AppIntent(this, new AppIntent.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(selterllc_EditActivity1.this,selterllc_MainActivity.class));
            }
        });
    }

    /**
     * When a scan finishes, stores its path and content URI in the shared static fields, replacing
     * the path that download set just before.
     */
    class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
        MediaScanListener() {
        }

        public void onMediaScannerConnected() {
        }

        public void onScanCompleted(String path, Uri uri) {
            selterllc_Glob._url = path;
            selterllc_Glob.testUri = uri;
        }
    }



    /**
     * Shows the download dialog and loads an ad into it after a delay. On txtdownload it shows a
     * rewarded ad; its callback stops with a toast if mainlayout has no children. Otherwise a
     * worker thread advances a progress bar, and at 100 the UI thread renders mainlayout, writes
     * the JPEG, requests a media scan and opens ShareActivity.
     */
    private void download() {
        final Dialog dialog = new Dialog(selterllc_EditActivity1.this);
        dialog.setContentView(R.layout.download_page);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(myRunnable, AllKeyClass.ad_refresher);
                FrameLayout adContainerView = dialog.findViewById(R.id.am_native_advance);
                ImageView adPlaceHolder = dialog.findViewById(R.id.img_square);

                // Given the dialog's placeholder image and container after the delay, so the
                // dialog is already showing when they are used.
                new AdsNavtiva(selterllc_EditActivity1.this, adPlaceHolder, adContainerView);
            }
        }, AllKeyClass.ad_refresher);

        dialog.findViewById(R.id.txtdownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Adsreword.showRewardedAd(selterllc_EditActivity1.this, new Adsreword.Mycall() {
                    @Override
                    public void callback() {
                        if (mainlayout.getChildCount() == 0) {

                            Toast.makeText(selterllc_EditActivity1.this, "No art available,do some work first", Toast.LENGTH_SHORT).show();


                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(selterllc_EditActivity1.this);
                            alert.setCancelable(false);
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.dialog_save, null);
                            alert.setView(alertLayout);


                            if (selterllc_MyApplication.isNetworkAvailable()) {
                                loadNativeAds();
                            }

                            final ProgressBar progressBar = alertLayout.findViewById(R.id.progressBar);


                            new Thread(new Runnable() {
                                public void run() {
                                    // Starting from 0 this runs 100 times with a 70 ms sleep each,
                                    // so saving begins about 7 seconds after the tap.
                                    while (imgProgress < 100) {


                                        imgProgress = imgProgress + 1;
                                        try {
                                            Thread.sleep(70);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        // A final copy, so each post shows the value for its own
                                        // step rather than whatever the field holds when the post
                                        // runs.
                                        final int step = imgProgress;
                                        handler.post(new Runnable() {
                                            public void run() {

                                                progressBar.setProgress(step);


                                                // Only the last post saves, and it runs on the UI
                                                // thread through handler, where drawing mainlayout
                                                // is allowed.
                                                if (step == 100) {

                                                    progressBar.setVisibility(View.GONE);

                                                    // The name has a resolution of one second, so two
                                                    // saves within the same second get the same name,
                                                    // and FileOutputStream overwrites the earlier file.
                                                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                                    String imageFileName = timeStamp + ".jpeg";

                                                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                                    Log.e("TAG", "onClick: New_path =====>>" + picturesDir);
                                                    // mkdir creates only the last folder level; if that
                                                    // fails, opening the stream throws and the catch
                                                    // below handles it.
                                                    File appDir = new File(picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name);
                                                    Log.e("TAG", "onClick: New_dir =====>>" + appDir);
                                                    if (!appDir.exists()) {
                                                        appDir.mkdir();
                                                    }

                                                    File imageFile = new File(appDir, imageFileName);
                                                    imageFile.renameTo(imageFile);
                                                    Log.e("TAG", "onClick: New_File ====>>" + imageFile);

                                                    // imageUrl and selterllc_Glob._url hold the same path
                                                    // as imageFile.
                                                    String imageUrl = picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name + "/" + imageFileName;
                                                    selterllc_Glob._url = picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name + "/" + imageFileName;
                                                    Log.e("TAG", "onClick: URL ====>>" + imageUrl);

                                                    // A null result, when every pixel is transparent,
                                                    // makes compress throw inside the try, so the save
                                                    // is reported as failed.
                                                    selterllc_Glob.finalEditedBitmapImage = getMainFrameBitmap(mainlayout);
                                                    try (OutputStream output = new FileOutputStream(imageFile)) {
                                                        selterllc_Glob.finalEditedBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                                        output.flush();
                                                        output.close();
                                                        // Both the broadcast and scanFile ask the media
                                                        // scanner to index the new file, so it shows up in
                                                        // gallery apps.
                                                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(imageUrl))));
                                                        MediaScannerConnection.scanFile(selterllc_EditActivity1.this, new String[]{selterllc_Glob._url}, null, new MediaScanListener());

                                                        image_path = imageFile.getAbsolutePath();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        // Nothing was written, so nothing is shared.
                                                        image_path = null;
                                                    }

                                                    mainlayout.setDrawingCacheEnabled(false);

                                                    // alertDialog is assigned after the thread starts,
                                                    // but this post runs about 7 seconds later, so the
                                                    // field is set by then.
                                                    alertDialog.dismiss();
                                                    alertDialog.cancel();

                                                    // image_path is set only when writing, compressing
                                                    // and requesting the scan all finished without an
                                                    // exception.
                                                    if (image_path != null) {

                                                        AppIntent.AppIntent(selterllc_EditActivity1.this, new AppIntent.MyCallback() {
                                                            @Override
                                                            public void callbackCall() {
                                                                Intent i = new Intent(selterllc_EditActivity1.this, ShareActivity.class);
                                                                // ShareActivity receives the absolute file path
                                                                // under the extra key "ImgUrl".
                                                                i.putExtra("ImgUrl", image_path);
                                                                startActivity(i);
                                                                // finish closes the editor once the share screen is
                                                                // started.
                                                                finish();
                                                            }
                                                        });

                                                        Toast.makeText(getApplicationContext(), "Save Image Successfully!", Toast.LENGTH_SHORT).show();

                                                    } else {

                                                        Toast.makeText(getApplicationContext(), "Something are wrong", Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }).start();


                            // The save dialog cannot be cancelled by the user; it closes only when
                            // the final progress step dismisses it.
                            alertDialog = alert.create();
                            alertDialog.show();

                        }
                    }
                });
            }
        });
        dialog.findViewById(R.id.txtback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The download dialog closes only when the AppIntent callback runs.
                AppIntent.AppIntent(selterllc_EditActivity1.this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
    @Override
    protected void onStop() {
        // Removes pending posts of myRunnable so they do not run after the screen stops; the posts
        // made by the save thread are anonymous and are not removed here.
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
        super.onStop();
    }

    class ImgStickerClickListener implements View.OnClickListener {
        ImgStickerClickListener() {
        }

        public void onClick(View view) {
            selterllc_EditActivity1.this.img_sticker.setControlItemsHidden(false);
        }
    }

    /**
     * outer and the implicit enclosing instance are the same activity. The sticker's file name
     * comes from the tag of the tapped item's ivImage.
     */
    class GvStickerItemClickListener implements AdapterView.OnItemClickListener {
        final selterllc_EditActivity1 outer;


        GvStickerItemClickListener(selterllc_EditActivity1 editActivity) {
            this.outer = editActivity;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            gvSticker.setVisibility(View.GONE);
            hlvStickerList.setVisibility(View.VISIBLE);
            String stickerName = view.findViewById(R.id.ivImage).getTag().toString();
            DisableAll();
            selterllc_EditActivity1.this.counter = selterllc_EditActivity1.this.counter + 1;
            final selterllc_ClipArt ca = new selterllc_ClipArt(selterllc_EditActivity1.this, selterllc_EditActivity1.this.options, "assets://" + selterllc_EditActivity1.this.stickerFolder + "/" + stickerName);
            // The id comes from counter, which DisableAll relies on to find this view again.
            ca.setId(selterllc_EditActivity1.this.counter);
            mainlayout.addView(ca);
            ca.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A tap raises the sticker above its siblings in mainlayout, so it is drawn on
                    // top and receives touches first.
                    ca.bringToFront();
                }
            });
        }
    }

    class HlvStickerItemClickListener implements AdapterView.OnItemClickListener {
        final selterllc_EditActivity1 outer;


        HlvStickerItemClickListener(selterllc_EditActivity1 editActivity) {
            this.outer = editActivity;
        }

        /**
         * Positions 0 to 4 must follow the order of hmArrayList in stickerAddList. stickerFolder
         * is the asset folder that GvStickerItemClickListener builds its path from.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    stickerFolder = "love";
                    assetFolderName = new String[]{"love"};
                    break;
                case 1:
                    stickerFolder = "cool";
                    assetFolderName = new String[]{"cool"};
                    break;
                case 2:
                    stickerFolder = "smiley";
                    assetFolderName = new String[]{"smiley"};
                    break;
                case 3:
                    stickerFolder = "magic";
                    assetFolderName = new String[]{"magic"};
                    break;
                case 4:
                    stickerFolder = "comic";
                    assetFolderName = new String[]{"comic"};
                    break;
            }
            // For a position outside 0 to 4, stickerFolder and assetFolderName keep their previous
            // values and stickerAddItem sets no adapter, so gvSticker gets the previous adapter
            // again.
            this.outer.stickerAddItem(position);
            // Sets on gvSticker the adapter that stickerAddItem stored last, which is the one for
            // the chosen folder.
            this.outer.gvSticker.setAdapter(aonedeveHorizontalAdapter);
            // The reverse of GvStickerItemClickListener: the grid appears and the category strip
            // hides.
            this.outer.gvSticker.setVisibility(View.VISIBLE);
            hlvStickerList.setVisibility(View.GONE);
        }
    }

    class HlStickerItemClickListener implements AdapterView.OnItemClickListener {
        HlStickerItemClickListener() {
        }

        /**
         * Adds a ClipArt from the fixed "comic" asset folder and shows a toast with the new child
         * count of mainlayout.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            String stickerName = view.findViewById(R.id.ivImage).getTag().toString();
            DisableAll();

            counter = counter + 1;
            Log.d("MyLog", "  " + stickerName);
            final selterllc_ClipArt ca = new selterllc_ClipArt(selterllc_EditActivity1.this, options, "assets://comic/" + stickerName);
            Log.d("MyLog", "  assets://Sticker/" + stickerName);
            ca.setId(counter);
            mainlayout.addView(ca);
            Toast.makeText(selterllc_EditActivity1.this, "child are " + mainlayout.getChildCount(), Toast.LENGTH_SHORT).show();
            ca.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // After raising the sticker, DisableAll hides the controls of every ClipArt,
                    // including this one.
                    ca.bringToFront();
                    DisableAll();


                }
            });
        }
    }

    /**
     * Only onLoadingComplete does anything: it rebuilds the hlSticker strip through SetAdapter.
     * The start, failure and cancel events are ignored.
     */
    class ImageLoadingCompleteListener implements ImageLoadingListener {
        ImageLoadingCompleteListener() {
        }

        public void onLoadingStarted(String imageUri, View view) {
        }

        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            selterllc_EditActivity1.this.SetAdapter();
        }

        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
