/*
 * Runs an editing screen where a background image from the "creti" asset folder is shown in
 * certiimage and the user layers stickers, text and a signature over it, then saves mainlayout as
 * a JPEG. Stickers picked from asset folders become selterllc_ClipArt children of mainlayout with
 * ids from counter. Text and signature bitmaps come back through onActivityResult and become
 * selterllc_StickerView children of textView and singview, listed in mViews, with mCurrentView
 * marking the one in edit mode. Taps on the background and on toolbar buttons clear both kinds of
 * selection through DisableAll and removeBorder. Saving runs through a rewarded-ad callback, a
 * progress dialog fed from a worker thread through handler, then getMainFrameBitmap, a file under
 * Pictures, a media scan and ShareActivity.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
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
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class selterllc_EditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Parent of every selterllc_ClipArt and of stickers from addsticker. DisableAll scans its
     * children, the save step refuses to run while it has none, and getMainFrameBitmap renders it
     * into the saved image.
     */
    RelativeLayout mainlayout ;
    /**
     * textView receives the text sticker views from addtext and singview the signature views from
     * addsign, so deleting one must remove it from the same parent that added it.
     */
    FrameLayout textView,singview;
    private String stickerFolder;
    /**
     * Source of ClipArt view ids: it is incremented before each new ClipArt, so the first one gets
     * id 1, the next 2, and so on.
     */
    private int counter;
    private ImageView iv_sticker,iv_text,save;

    /**
     * Created while the activity is constructed, so it posts to the main thread; the save worker
     * thread sends every progress update through it, and onStop removes myRunnable from it.
     */
    Handler handler = new Handler();
    Runnable myRunnable;
    /**
     * Written by the save worker thread, which copies each value into a final local before posting
     * it, so the posted UI update sees the step it was made for.
     */
    private int imgProgress;
    selterllc_HorizontalListView hlSticker,hlvStickerList, gvSticker;
    /**
     * Paired by index with assetFolderName in stickerAddItem; both hold one element there, so
     * index i is always valid in both.
     */
    selterllc_HorizontalListView[] novoappzoneHorizontalListViews;
    selterllc_Aone_deve_StickerAdapter aonedeveStickerAdapter;
    ImageView txtframes,txtsignature;
    AlertDialog alertDialog;

    private ImageView certiimage;
    private ArrayList<String> certiLists;
    private selterllc_CertiAdapter_New certificateadapter;
    RecyclerView gridviewcerti;

    /**
     * One-element array holding the folder chosen in the category list, read by stickerAddItem.
     */
    private String[] assetFolderName;
    /**
     * Views added on this screen. Its order is the stacking order, with the top view last, and
     * nothing here empties it.
     */
    public ArrayList<View> mViews = new ArrayList<>();
     /**
      * Display settings shared by every ClipArt: images are cached in memory and on disk, rotated
      * by their EXIF data and decoded as ARGB_8888.
      */
     public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();
    /**
     * Drawable ids for the five category icons, rebuilt by stickerAddList each time the category
     * list opens.
     */
    private ArrayList<Integer> hmArrayList;
    selterllc_Aone_deve_HorizontalAdapter aonedeveHorizontalAdapter;
    /**
     * Last asset listing; when getAssets().list throws, it keeps the previous listing and the new
     * adapter is built from that.
     */
    private String[] list;
    private selterllc_StickerImageViewNovoappzone sticker;
    private int view_id;
    /**
     * Index of the last category whose stickers were listed, written only by stickerAddItem.
     */
    private int cont;
    String TAG = selterllc_EditActivity.class.getSimpleName();



    /**
     * Ids of the stickers made by addsticker, in the order they were added; nothing here removes
     * entries.
     */
    ArrayList<Integer> stickerviewId = new ArrayList();
    /**
     * Null until the first text or signature is added; setCurrentEdit and the onEdit callbacks
     * keep it pointing at the sticker view in edit mode.
     */
    selterllc_StickerView mCurrentView;
    /**
     * Path of the file just saved, or null when the write failed; the share step runs only when it
     * is set.
     */
    String image_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_edit);
        // FLAG_FULLSCREEN hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Finds the toolbar views and sticker lists and sets their listeners, including the comic
        // sticker strip built in SetAdapter.
        bind();

        // Fills certiLists before the adapter is created below, since that adapter reads the
        // list's size and items.
        listcertiimages("creti");
        txtframes = findViewById(R.id.txtframes);
        txtsignature = findViewById(R.id.txtsignature);
        singview = findViewById(R.id.singview);


        // Request code 101 is handled in onActivityResult, which calls addsign when the result is
        // RESULT_OK.
        txtsignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(selterllc_EditActivity.this ,Signature.class), 101);
            }
        });

        // Toggles the background grid; gridviewcerti is assigned further down in onCreate, but
        // this listener only reads it on a click, after onCreate has returned.
        txtframes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridviewcerti.getVisibility() == View.VISIBLE){
                    gridviewcerti.setVisibility(View.GONE);
                } else {
                    gridviewcerti.setVisibility(View.VISIBLE);
                }
            }
        });

        //certi grid
        gridviewcerti =  findViewById(R.id.gridcerti);
        certificateadapter = new selterllc_CertiAdapter_New(this.certiLists,this,1);
        gridviewcerti.setAdapter(certificateadapter);



    }



    /**
     * Lists the files in the given asset folder and stores each as "folder/file", so a folder
     * "creti" holding a.png and b.png gives ["creti/a.png", "creti/b.png"]. If the listing throws,
     * the list stays empty and the grid shows no rows.
     */
    private void listcertiimages(String name) {
        certiLists = new ArrayList<>();
        certiLists.clear();
        String[] items = null;
        try {
            items = getResources().getAssets().list(name);
            if (items != null) {
                for (String img : items) {
                    certiLists.add(name+"/"+img);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout.
     */
    private void bind() {

        mainlayout =  findViewById(R.id.mainlayout);
        mainlayout.setOnClickListener(this);

         certiimage = findViewById(R.id.certiimage);

         iv_text = findViewById(R.id.iv_text);
        iv_text.setOnClickListener(this);

         iv_sticker = findViewById(R.id.iv_sticker);
        iv_sticker.setOnClickListener(this);

        save = findViewById(R.id.save);
        save.setOnClickListener(this);


        textView = findViewById(R.id.textView);

        hlSticker =  findViewById(R.id.hlSticker);
        hlvStickerList =  findViewById(R.id.hlvStickerList);
        gvSticker =  findViewById(R.id.gvSticker);

        hlvStickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 to 4 pick the asset folder for the sticker grid, matching the five
                // entries built in stickerAddList. Any other position keeps the folder from the
                // previous pick.
                switch (position) {
                    case 0:
                        stickerFolder = "love";
                        assetFolderName = new String[]{stickerFolder};
                        break;
                    case 1:
                        stickerFolder = "cool";
                        assetFolderName = new String[]{stickerFolder};
                        break;
                    case 2:
                        stickerFolder = "smiley";
                        assetFolderName = new String[]{stickerFolder};
                        break;
                    case 3:
                        stickerFolder = "magic";
                        assetFolderName = new String[]{stickerFolder};
                        break;
                    case 4:
                        stickerFolder = "comic";
                        assetFolderName = new String[]{stickerFolder};
                        break;
                }

                // Lists the chosen folder's files into aonedeveHorizontalAdapter, then swaps the
                // category list for the sticker grid. Tapping a sticker swaps them back.
                stickerAddItem(position);
                gvSticker.setAdapter(aonedeveHorizontalAdapter);
                gvSticker.setVisibility(View.VISIBLE);
                hlvStickerList.setVisibility(View.GONE);
            }
        });


        gvSticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                gvSticker.setVisibility(View.GONE);
                hlvStickerList.setVisibility(View.VISIBLE);
                // The file name comes from the tag on the row's ivImage, so every row needs a tag,
                // or toString throws.
                final String stickerName = view.findViewById(R.id.ivImage).getTag().toString();
                DisableAll();

                // Creating new instance of ClipArt
                counter++;
                final selterllc_ClipArt ca = new selterllc_ClipArt (selterllc_EditActivity.this , options ,  "assets://" + stickerFolder + "/" + stickerName);
                ca.setId(counter);
                mainlayout.addView(ca);


                // Used For Temporary bringToFront the ClipArt
                ca.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ca.bringToFront();
                    }
                });

            }
        });




        SetAdapter();
    }





    /**
     * Each case lists the asset folder and sets a new adapter on gvSticker. The cases differ only
     * in the value stored in this.cont. A position outside 0 to 4 matches no case, so gvSticker
     * and aonedeveHorizontalAdapter keep what they had.
     */
    private void stickerAddItem(final int cont) {

            novoappzoneHorizontalListViews = new selterllc_HorizontalListView[]{gvSticker};

            switch (cont) {
                case 0:
                    this.cont = 0;
                    for (int i = 0; i < assetFolderName.length; i++) {
                        try {
                            list = getAssets().list(assetFolderName[i]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]);
                        novoappzoneHorizontalListViews[i].setAdapter(aonedeveHorizontalAdapter);
                    }
                    break;
                case 1:
                    this.cont = 1;
                    for (int i = 0; i < assetFolderName.length; i++) {
                        try {
                            list = getAssets().list(assetFolderName[i]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]);
                        novoappzoneHorizontalListViews[i].setAdapter(aonedeveHorizontalAdapter);
                    }
                    break;
                case 2:
                    this.cont = 2;
                    for (int i = 0; i < assetFolderName.length; i++) {
                        try {
                            list = getAssets().list(assetFolderName[i]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]);
                        novoappzoneHorizontalListViews[i].setAdapter(aonedeveHorizontalAdapter);
                    }
                    break;
                case 3:
                    this.cont = 3;
                    for (int i = 0; i < assetFolderName.length; i++) {
                        try {
                            list = getAssets().list(assetFolderName[i]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]);
                        novoappzoneHorizontalListViews[i].setAdapter(aonedeveHorizontalAdapter);
                    }
                    break;
                case 4:
                    this.cont = 4;
                    for (int i = 0; i < assetFolderName.length; i++) {
                        try {
                            list = getAssets().list(assetFolderName[i]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        aonedeveHorizontalAdapter = new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]);
                        novoappzoneHorizontalListViews[i].setAdapter(aonedeveHorizontalAdapter);
                    }
                    break;

            }


    }

    /**
     * Fills hlSticker with the files of the "comic" asset folder. The local arrays shadow the
     * fields of the same names, so assetFolderName and the sticker grid are left as they were.
     */
    private void SetAdapter() {


            String[] assetFolderName = {"comic"};
            selterllc_HorizontalListView[] novoappzoneHorizontalListViews = {hlSticker};
            for (int i = 0; i < assetFolderName.length; i++) {
                try {
                    list = getAssets().list(assetFolderName[i]);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                novoappzoneHorizontalListViews[i].setAdapter(new selterllc_Aone_deve_HorizontalAdapter(selterllc_EditActivity.this, list, assetFolderName[i]));
            }

        hlSticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                final String stickerName = view.findViewById(R.id.ivImage).getTag().toString();

                DisableAll();
                counter++;
                Log.d("MyLog", "  "+ stickerName);
                // The path is always under "comic", matching the only folder listed into hlSticker
                // above.
                final selterllc_ClipArt ca = new selterllc_ClipArt (selterllc_EditActivity.this , options , "assets://comic/" + stickerName);
                Log.d("MyLog", "  "+ "assets://Sticker/" + stickerName);
                ca.setId(counter);
                mainlayout.addView(ca);
                Toast.makeText(selterllc_EditActivity.this, "child are " + mainlayout.getChildCount(), Toast.LENGTH_SHORT).show();



                // Used For Temporary bringToFront the ClipArt
                ca.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ca.bringToFront();
                        //This is for hide all the setBorder and control buttons of all the clipArts whenever anyone of the clipArt is clicked.
                        DisableAll();
                    }
                });

            }
        });
    }


    /**
     * Handles clicks on the toolbar buttons and the main layout.
     **/
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.save:
            {
                download();
            }
            break;

            // Clears both kinds of selection: the controls of every ClipArt and the edit mode of
            // the current text or signature view.
            case R.id.mainlayout:
                {
                    DisableAll();
                    removeBorder();
                }
                break;
            case R.id.iv_sticker: {

                removeBorder();
                DisableAll();
                findViewById(R.id.gridcerti).setVisibility(View.GONE);

                gvSticker.setVisibility(View.GONE);
                // Acts as a toggle: a second tap while the category list is shown hides it and the
                // sticker grid and returns before the list is rebuilt.
                if (hlvStickerList.getVisibility() == View.VISIBLE) {
                    hlvStickerList.setVisibility(View.GONE);
                    gvSticker.setVisibility(View.GONE);
                    return;
                }
                hlvStickerList.setVisibility(View.VISIBLE);
                // stickerAddList must run first, because it builds hmArrayList, which the adapter
                // on the next line receives.
                stickerAddList();
                aonedeveStickerAdapter = new selterllc_Aone_deve_StickerAdapter(selterllc_EditActivity.this, hmArrayList);
                Log.d("MyLog1", "imge list=="+hmArrayList.size());
                hlvStickerList.setAdapter(aonedeveStickerAdapter);

            }
            break;

            case R.id.iv_text: {
                removeBorder();
                DisableAll();
                // Request code 100 is handled in onActivityResult, which calls addtext when the
                // result is RESULT_OK.
                startActivityForResult(new Intent(selterllc_EditActivity.this, TextActivity.class), 100);
            }
            break;

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results add nothing. Request codes 100 and 101 match the
        // startActivityForResult calls for text and signature.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 2 makes a sticker from the bitmap in
                // Stickermain_activity.stickerbitmap.
                case 2:
                    addsticker();
                    break;
                case 100:
                    addtext();
                    break;
                case 101:
                    addsign();
                    break;
            }
        }
    }




    /**
     * Wraps the bitmap in Signature.signatureBitmap in a selterllc_StickerView, adds it to
     * singview and mViews, then makes it the only view in edit mode. Its delete callback removes
     * it from both the list and the layout.
     */
    private void addsign() {
        final selterllc_StickerView singstickerView = new selterllc_StickerView(selterllc_EditActivity.this);
        singstickerView.setBitmap(Signature.signatureBitmap);

        singstickerView.setOperationListener(new selterllc_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                selterllc_EditActivity.this.mViews.remove(singstickerView);
                singview.removeView(singstickerView);
            }

            @Override
            public void onEdit(selterllc_StickerView singstickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = singstickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(selterllc_StickerView singstickerView) {
                int position = selterllc_EditActivity.this.mViews.indexOf(singstickerView);
                if (position == selterllc_EditActivity.this.mViews.size() - 1) {
                    return;
                }
                // Moves the view to the end of mViews: with [A, B, C], onTop(A) finds position 0,
                // removes A to get [B, C], then adds it at index 2 to get [B, C, A]. Only mViews
                // changes here; the child order in singview is not touched.
                selterllc_EditActivity.this.mViews.add(selterllc_EditActivity.this.mViews.size(), selterllc_EditActivity.this.mViews.remove(position));
            }
        });
        singview.addView(singstickerView);
        mViews.add(singstickerView);
        setCurrentEdit(singstickerView);
    }

    /**
     * Builds a sticker from Stickermain_activity.stickerbitmap, gives it a non-negative random id
     * recorded in stickerviewId, and adds it to mainlayout. Touches on it go to onTouchSticker and
     * clicks go to StickerClickListener.
     */
    private void addsticker() {
        sticker = new selterllc_StickerImageViewNovoappzone(selterllc_EditActivity.this , onTouchSticker);


        sticker.setImageBitmap(Stickermain_activity.stickerbitmap);


        // A negative id is flipped by subtracting twice itself: -7 becomes -7 - (-14) = 7.
        this.view_id = new Random().nextInt();
        if (this.view_id < 0) {
            this.view_id -=  this.view_id * 2;
        }

        sticker.setId(this.view_id);
        stickerviewId.add(this.view_id);

        StickerClickListener stickerClickListener = new StickerClickListener();


        sticker.setOnClickListener(stickerClickListener);


        mainlayout.addView(sticker);
    }

    /**
     * Same flow as addsign, but the bitmap comes from TextActivity.finalBitmapText and the view
     * goes into textView.
     */
    private void addtext() {
         final selterllc_StickerView novoappzoneStickerView = new selterllc_StickerView(selterllc_EditActivity.this);
        novoappzoneStickerView.setBitmap(TextActivity.finalBitmapText);

        novoappzoneStickerView.setOperationListener(new selterllc_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                selterllc_EditActivity.this.mViews.remove(novoappzoneStickerView);
                textView.removeView(novoappzoneStickerView);
            }

            @Override
            public void onEdit(selterllc_StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(selterllc_StickerView stickerView) {
                int position = selterllc_EditActivity.this.mViews.indexOf(stickerView);
                if (position == selterllc_EditActivity.this.mViews.size() - 1) {
                    return;
                }
                // Same move to the end of mViews as in addsign: with [A, B, C], onTop(B) gives [A,
                // C, B], and textView's child order stays as it was.
                selterllc_EditActivity.this.mViews.add(selterllc_EditActivity.this.mViews.size(), selterllc_EditActivity.this.mViews.remove(position));
            }
        });
        textView.addView(novoappzoneStickerView);
        mViews.add(novoappzoneStickerView);
        Log.d("MyLog","set==="+textView.toString());

        setCurrentEdit(novoappzoneStickerView);
    }

    /**
     * Keeps at most one text or signature view in edit mode: the previous one, if any, is turned
     * off before the new one is turned on.
     */
    private void setCurrentEdit(selterllc_StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }





    /**
     * Renders the view and all its children into a bitmap of the view's size, then crops away the
     * transparent margins. The view must be laid out, since Bitmap.createBitmap throws when the
     * width or height is zero.
     */
    private Bitmap getMainFrameBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw( new Canvas(bitmap));
        return CropBitmapTransparency(bitmap);
    }

    /**
     * Finds the bounding box of the pixels whose alpha byte (the top 8 bits of the ARGB int) is
     * above zero. For a 10 by 10 bitmap where only (2, 3) and (5, 7) are visible, minX 2, maxX 5,
     * minY 3 and maxY 7 give a 4 by 5 crop at (2, 3). When no pixel is visible, maxX stays -1,
     * below minX, and the method returns null. Every pixel is read once through getPixel.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                if (((sourceBitmap.getPixel(x, y) >> 24) & 255) > 0) {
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
        if (maxX < minX || maxY < minY) {
            return null;
        }
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }



    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /***
     * Takes the current sticker view out of edit mode
     **/
    public void removeBorder() {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    }

    /**
     * The order of these five drawables matches positions 0 to 4 in the category switch in bind,
     * so adding or reordering one means changing that switch too.
     */
    private void stickerAddList() {

        hmArrayList = new ArrayList<Integer>();
        hmArrayList.clear();

        hmArrayList.add(R.drawable.s4);
        hmArrayList.add(R.drawable.magic_75);
        hmArrayList.add(R.drawable.clipart_9);
        hmArrayList.add(R.drawable.magic_1);
        hmArrayList.add(R.drawable.comic);


    }

    /**
     * Each matching child is looked up again with findViewById by its own id, so every ClipArt
     * needs an id that leads back to itself; counter gives them 1, 2, 3 in the order they were
     * made.
     */
    private void DisableAll() {
        // Iterating over  all the clip arts
        for(int i=0; i< mainlayout.getChildCount(); i++) {

            if (mainlayout.getChildAt(i)  instanceof selterllc_ClipArt) {
                View v = mainlayout.getChildAt(i);
                ((selterllc_ClipArt) findViewById(v.getId())).disableAll();

            }
        }
    }

    /**
     * super is not called, so the back press does not finish this activity by itself; the callback
     * given to AppIntent.AppIntent starts selterllc_MainActivity when it is called.
     */
    @Override
    public void onBackPressed() {


        AppIntent.AppIntent(this, new AppIntent.MyCallback() {
            @Override
            public void callbackCall() {

                Intent intent = new Intent(selterllc_EditActivity.this, selterllc_MainActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Shows the download dialog with a native ad slot. Its download button leads through a
     * rewarded-ad callback to the save steps, and its back button closes the dialog through an
     * AppIntent callback.
     */
    private void download(){


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.download_page);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();


        Handler handler1 = new Handler();
        // Waits AllKeyClass.ad_refresher milliseconds before filling the dialog's ad views with
        // AdsNavtiva.
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {

                handler.postDelayed(myRunnable, AllKeyClass.ad_refresher);
                FrameLayout adLayout = dialog.findViewById(R.id.am_native_advance);
                ImageView squareImage = dialog.findViewById(R.id.img_square);
                new AdsNavtiva(selterllc_EditActivity.this, squareImage, adLayout);

            }
        }, AllKeyClass.ad_refresher);






        View button = dialog.findViewById(R.id.txtdownload);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Adsreword.showRewardedAd(selterllc_EditActivity.this, new Adsreword.Mycall() {
                    @Override
                    public void callback() {

                        // Nothing is saved while mainlayout has no children, because there is
                        // nothing to render.
                        if (mainlayout.getChildCount() == 0) {
                            Toast.makeText(selterllc_EditActivity.this, "No art available,do some work first", Toast.LENGTH_SHORT).show();
                        } else {


                            AlertDialog.Builder alert = new AlertDialog.Builder(selterllc_EditActivity.this);
                            alert.setCancelable(false);
                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.dialog_save, null);
                            alert.setView(dialogLayout);
                            final ProgressBar progressBar = dialogLayout.findViewById(R.id.progressBar);


                            // Counts imgProgress up to 100 in steps of 70 ms, about 7 seconds from
                            // zero, and posts each value to the main thread, where the save work
                            // runs once the value reaches 100.
                            new Thread(new Runnable() {
                                public void run() {

                                    while (imgProgress < 100) {
                                        imgProgress++;
                                        try {
                                            Thread.sleep(70);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                        final int step = imgProgress;
                                        handler.post(new Runnable() {


                                            public void run() {
                                                progressBar.setProgress(step);
                                                if (step == 100) {
                                                    progressBar.setVisibility(View.GONE);

                                                    // The name is the current time as yyyyMMdd_HHmmss
                                                    // plus ".jpeg", so two saves in the same second get
                                                    // the same name and the second file replaces the
                                                    // first.
                                                    String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                                                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                                    Log.e("TAG", "onClick: New_path =====>>" + picturesDir);

                                                    File appDir = new File(picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name);
                                                    Log.e("TAG", "onClick: New_dir =====>>" + appDir);

                                                    // create the app folder under Pictures if it is missing
                                                    if (!appDir.exists()) {
                                                        // mkdir creates only this last folder, so it
                                                        // succeeds only when the public Pictures folder
                                                        // already exists.
                                                        appDir.mkdir();
                                                    }
                                                    File imageFile = new File(appDir, imageName);
                                                    imageFile.renameTo(imageFile);
                                                    Log.e("TAG", "onClick: New_File ====>>" + imageFile);


                                                    String strpath = picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name + "/" + imageName;
                                                    selterllc_Glob._url = picturesDir.getAbsolutePath() + "/" + selterllc_Glob.app_name + "/" + imageName;
                                                    Log.e("TAG", "onClick: URL ====>>" + strpath);

                                                    // The capture is stored in selterllc_Glob and
                                                    // written below; when getMainFrameBitmap returns
                                                    // null, compress throws, the catch runs and
                                                    // image_path becomes null.
                                                    selterllc_Glob.finalEditedBitmapImage = getMainFrameBitmap(mainlayout);

                                                    try (OutputStream fOut = new FileOutputStream(imageFile)) {
                                                        selterllc_Glob.finalEditedBitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                                        fOut.flush();
                                                        fOut.close();
                                                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(strpath))));
                                                        // The scan runs in the background; when it finishes,
                                                        // selterllc_Glob._url and testUri are replaced with
                                                        // the path and content Uri the scanner reports,
                                                        // which may happen after ShareActivity has started.
                                                        MediaScannerConnection.scanFile(selterllc_EditActivity.this, new String[]{selterllc_Glob._url}, null,
                                                                new MediaScannerConnection.MediaScannerConnectionClient() {
                                                                    @Override
                                                                    public void onMediaScannerConnected() {
                                                                    }

                                                                    @Override
                                                                    public void onScanCompleted(String path, Uri uri) {

                                                                        selterllc_Glob._url = path;
                                                                        selterllc_Glob.testUri = uri;

                                                                    }
                                                                });

                                                        // Set only after the JPEG was written and the scans
                                                        // were requested without an exception.
                                                        image_path = imageFile.getAbsolutePath();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        // Nothing was written, so nothing is shared.
                                                        image_path = null;
                                                    }


                                                    mainlayout.setDrawingCacheEnabled(false);

                                                    // alertDialog is assigned just after the worker
                                                    // thread starts, and this code runs only after 100
                                                    // steps of 70 ms, so by then it refers to the
                                                    // progress dialog.
                                                    alertDialog.dismiss();
                                                    alertDialog.cancel();

                                                    if (image_path != null) {

                                                        // On success the next screen gets the saved path as
                                                        // the "ImgUrl" extra, and this activity finishes
                                                        // once the AppIntent callback runs.
                                                        AppIntent.AppIntent(selterllc_EditActivity.this, new AppIntent.MyCallback() {
                                                            @Override
                                                            public void callbackCall() {

                                                                Intent intent = new Intent(selterllc_EditActivity.this, ShareActivity.class);
                                                                intent.putExtra("ImgUrl", image_path);
                                                                startActivity(intent);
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
                            alertDialog = alert.create();
                            alertDialog.show();

                        }

                    }
                });
            }
        });

        // The same local variable is reused for the dialog's back button, which closes the dialog
        // only once the AppIntent callback runs.
        button = dialog.findViewById(R.id.txtback);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppIntent.AppIntent(selterllc_EditActivity.this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {

                        dialog.dismiss();
                    }
                });


            }
        });

    }



    /**
     * When an image finishes loading, rebuilds the comic sticker strip and its click listener
     * through SetAdapter; the cancel, fail and start events do nothing.
     */
    class ImageLoadListener implements ImageLoadingListener {
        @Override
        public void onLoadingCancelled(String arg0, View arg1) {
        }

        @Override
        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
           SetAdapter();
        }

        @Override
        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
        }

        @Override
        public void onLoadingStarted(String arg0, View arg1) {
        }
    }

    /**
     * Shows controls on the view held in the sticker field, which addsticker replaces each time it
     * runs.
     */
    class StickerClickListener implements View.OnClickListener {

        public void onClick(View v) {
            sticker.setControlItemsHidden(false);
        }
    }

    /**
     * A touch on a sticker from addsticker takes the current text or signature view out of edit
     * mode.
     */
    private selterllc_DemoStickerView.OnTouchSticker onTouchSticker = new selterllc_DemoStickerView.OnTouchSticker() {
        public void onTouchedSticker() {
            removeBorder();
        }
    };

    /**
     * Grid adapter for the background images: each row shows a 250 by 300 preview of one asset
     * path from the list, and a tap decodes that asset into selterllc_Glob.bitmapcerti, shows it
     * in certiimage and hides the grid.
     */
    public class selterllc_CertiAdapter_New extends RecyclerView.Adapter<selterllc_CertiAdapter_New.ViewHolder> {

        ArrayList<String> certiLists;
        Activity context;
        int LAYOUT_ONE = 0;

        public selterllc_CertiAdapter_New(ArrayList<String> certiLists, Activity context, int LAYOUT_ONE) {
            this.certiLists = certiLists;
            this.context = context;
            this.LAYOUT_ONE = LAYOUT_ONE;
        }

        @Override
        public selterllc_CertiAdapter_New.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;
            // 0 picks the certi_item row layout and any other value picks certi_item_port;
            // onCreate passes 1, so the grid uses certi_item_port.
            if (LAYOUT_ONE == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.certi_item, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.certi_item_port, parent, false);
            }

                return new selterllc_CertiAdapter_New.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(selterllc_CertiAdapter_New.ViewHolder holder, final int position) {
            try {
                // The preview is scaled to exactly 250 by 300 without filtering, whatever the
                // asset's own aspect ratio; a failed decode leaves the row without an image.
                holder.cvTextureItem.setImageBitmap(Bitmap.createScaledBitmap(selterllc_Glob.decodeAsset(context, certiLists.get(position)), 250, 300, false));

                // While certiimage is still empty, a bind loads the first asset into it, which
                // puts a default certificate on screen once the grid binds a row; a background
                // picked later stays. get(0) cannot fail here, since binding only happens when
                // the list is not empty.
                if (certiimage.getDrawable() == null) {
                    selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(context, certiLists.get(0));
                    certiimage.setImageBitmap(selterllc_Glob.bitmapcerti);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                     // Both branches do the same work. If decoding fails, bitmapcerti keeps its
                     // previous value, and that image is shown again.
                     if (LAYOUT_ONE == 0) {
                    try {
                        selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(context, certiLists.get(position));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                         gridviewcerti.setVisibility(View.GONE);
                         certiimage.setImageBitmap(selterllc_Glob.bitmapcerti);


                    } else {
                    try {
                        selterllc_Glob.bitmapcerti = selterllc_Glob.decodeAsset(context, certiLists.get(position));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                         gridviewcerti.setVisibility(View.GONE);
                         certiimage.setImageBitmap(selterllc_Glob.bitmapcerti);
                    }


                }

            });


        }


        @Override
        public int getItemCount() {
            return certiLists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView cvTextureItem;

            public ViewHolder(View itemView) {
                super(itemView);
                cvTextureItem = itemView.findViewById(R.id.cvTextureItem);

            }
        }

    }


    @Override
    protected void onStop() {
        // Removes any pending run of myRunnable from handler, so it does not run while the screen
        // is stopped.
        if (myRunnable != null)
            handler.removeCallbacks(myRunnable);
        super.onStop();
    }


}
