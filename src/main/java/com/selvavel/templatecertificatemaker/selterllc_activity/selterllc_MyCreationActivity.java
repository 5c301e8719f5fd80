/*
 * Gallery of saved creations. On creation it rebuilds the static IMAGEALLARY list from the app's
 * folder under the public Pictures directory and shows the list in a grid through
 * selterllc_GallaryAdapter. A one-shot Handler adds a banner ad after AllKeyClass.ad_refresher
 * milliseconds. Both the system Back action and the back icon lead to selterllc_MainActivity
 * through AppIntent's callback.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TapToAds.AdsSmallBanner;
import com.selvavel.templatecertificatemaker.TapToAds.AllKeyClass;
import com.selvavel.templatecertificatemaker.TapToAds.AppIntent;
import com.selvavel.templatecertificatemaker.selterllc_adapter.selterllc_GallaryAdapter;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_Glob;

import java.io.File;
import java.util.ArrayList;

public class selterllc_MyCreationActivity extends AppCompatActivity {

    selterllc_GallaryAdapter novoappzoneGallaryAdapter;
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    private LinearLayout adViewBanner2;
    private AdView adView;
    public static int pos;
    /**
     * Static and shared by every instance; it is cleared and refilled on each onCreate, so it
     * reflects the folder's contents as of the latest creation.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    Handler handler = new Handler();
    Runnable myRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        lv_my_creation = findViewById(R.id.lv_my_creation);
        // The adapter receives IMAGEALLARY before the list is filled; it is filled by
        // listAllImages before setAdapter attaches the adapter to the grid.
        this.novoappzoneGallaryAdapter = new selterllc_GallaryAdapter(this, IMAGEALLARY);
        isOnline();


        // This separate Handler runs the banner setup once, AllKeyClass.ad_refresher milliseconds
        // after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(myRunnable, AllKeyClass.ad_refresher);

                FrameLayout frameLayout = findViewById(R.id.am_banner_container);
                LinearLayout adView = findViewById(R.id.banner_ad);
                new AdsSmallBanner(selterllc_MyCreationActivity.this,frameLayout,adView);
            }
        },AllKeyClass.ad_refresher);


        IMAGEALLARY.clear();
        // The folder is Pictures/<selterllc_Glob.app_name>/ under external storage; with app_name
        // "Demo" that is ".../Pictures/Demo/".
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + selterllc_Glob.app_name + "/");
        listAllImages(directory);
        lv_my_creation.setAdapter(this.novoappzoneGallaryAdapter);
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back starts selterllc_MainActivity through the AppIntent callback instead of calling
        // super, so this screen is not finished here.
        AppIntent.AppIntent(this, new AppIntent.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(selterllc_MyCreationActivity.this,selterllc_MainActivity.class));
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }


    /**
     * Reads only the folder's top level. listFiles returns null when the path is missing or is not
     * a directory; the list then stays empty and only "Empty Folder" is printed.
     */
    private void listAllImages(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            // Walks the array from its last entry to its first, so the list holds files in reverse
            // of listFiles' order, which the platform does not sort.
            for (int i = files.length - 1; i >= 0; i--) {
                String imagepath = files[i].toString();
                File file1 = new File(imagepath);
                Log.d(file1.length() + "", file1.length() + "");
                // Files of 1024 bytes or less are skipped and only logged: a 900-byte file is left
                // out, while a 2048-byte file is kept if its path matches an extension below.
                if (file1.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // The match is a case-sensitive substring test on the full path, so
                    // "card.png.bak" is added while "CARD.JPG" is not.
                    if (file1.toString().contains(".jpg")) {
                        IMAGEALLARY.add(imagepath);
                    } else if (file1.toString().contains(".png")) {
                        IMAGEALLARY.add(imagepath);
                    } else if (file1.toString().contains(".jpeg")) {
                        IMAGEALLARY.add(imagepath);
                    }
                }
                System.out.println(imagepath);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    protected void onStop() {
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
        super.onStop();
    }
}
