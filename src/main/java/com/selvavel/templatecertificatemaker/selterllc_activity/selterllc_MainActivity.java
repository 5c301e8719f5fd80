/*
 * Home screen that opens two editor screens and the saved-creations gallery, each through a
 * callback passed to AppIntent.AppIntent. On creation it clears the shared static result list and
 * asks for storage and camera permissions on API 23 and up. It also schedules a runnable that
 * re-posts itself and rebuilds the banner and native ads each time it runs. onStop cancels that
 * runnable and onRestart schedules it again. An image returned for request code 2 is decoded into
 * the static createdBitmap before selterllc_EditActivity is started.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TapToAds.AdsNavtiva;
import com.selvavel.templatecertificatemaker.TapToAds.AdsSmallBanner;
import com.selvavel.templatecertificatemaker.TapToAds.AllKeyClass;
import com.selvavel.templatecertificatemaker.TapToAds.AppIntent;
import com.selvavel.templatecertificatemaker.selterllc_TokanData.selterllc_PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;

public class selterllc_MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onActivityResult just before selterllc_EditActivity starts; being static, it outlives
     * this activity and keeps the last decoded image until it is replaced.
     */
    public static Bitmap createdBitmap;
    public static Uri uri;
    /**
     * Static, so every instance of this screen shares one list; onCreate empties it each time the
     * screen is created.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    ImageView llcreation, btnLand, btnPortrait;
    private selterllc_PreferencesUtils pref;
    private SharedPreferences sp;
    int counter = 0;
    Handler handler = new Handler();
    /**
     * Assigned inline in onCreate's first postDelayed call, so onRestart and onStop re-post and
     * remove this same instance.
     */
    Runnable myRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_new);

        AudienceNetworkAds.initialize(this);
       ImageView llcreation = findViewById(R.id.llcreation);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Banner and native ads are set up only after a delay of AllKeyClass.ad_refresher, so the
        // screen first appears without them, and again after each further delay until onStop.
        handler.postDelayed(myRunnable = new Runnable() {
            @Override
            public void run() {
                // Posting again before building the ads makes the refresh periodic: with
                // ad_refresher at 30000 ms, ads are rebuilt at 30 s, 60 s, 90 s and so on until
                // removeCallbacks runs. Each run creates a new AdsSmallBanner and AdsNavtiva for
                // the same containers.
                handler.postDelayed(myRunnable, AllKeyClass.ad_refresher);

                FrameLayout frameLayout = findViewById(R.id.am_banner_container);
                LinearLayout adView = findViewById(R.id.banner_ad);
                new AdsSmallBanner(selterllc_MainActivity.this,frameLayout,adView);

                FrameLayout adLayout = findViewById(R.id.am_native_advance);
                ImageView squareImage = findViewById(R.id.img_square);
                new AdsNavtiva(selterllc_MainActivity.this,squareImage,adLayout);
            }
        },AllKeyClass.ad_refresher);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runtime permission checks apply from API 23 (M); below that no request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any of the three not granted requests all three again together.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                // Request code 10 identifies this request when the permission result is delivered.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 10);
            }
        }
        mResults.clear();
        counter = 0;
        pref = selterllc_PreferencesUtils.getInstance(this);
        bind();

        // replaces the listener set in bind()
        llcreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreations();
            }
        });
    }

    /**
     * startActivity runs only when AppIntent.AppIntent invokes callbackCall, so that helper
     * decides whether and when the creations screen opens.
     */
    private void openCreations() {
        AppIntent.AppIntent(this, new AppIntent.MyCallback() {
            @Override
            public void callbackCall() {
                Intent i = new Intent(getApplicationContext(), selterllc_MyCreationActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Caches the three image views in fields and routes their clicks to onClick.
     */
    private void bind() {
        btnLand = findViewById(R.id.btn_land);
        btnLand.setOnClickListener(this);
        btnPortrait = findViewById(R.id.btn_potrait);
        btnPortrait.setOnClickListener(this);
        llcreation = findViewById(R.id.llcreation);
        llcreation.setOnClickListener(this);
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) or the
     * active one is neither connected nor connecting; otherwise true.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Each case only hands a callback to AppIntent.AppIntent, so nothing opens unless
        // callbackCall runs: btn_land leads to selterllc_EditActivity1, btn_potrait to
        // selterllc_EditActivity, and llcreation to selterllc_MyCreationActivity.
        switch (view.getId()) {
            case R.id.btn_land:
                AppIntent.AppIntent(this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent mIntent = new Intent(selterllc_MainActivity.this, selterllc_EditActivity1.class);
                        startActivity(mIntent);
                    }
                });

                return;
            case R.id.btn_potrait:
                AppIntent.AppIntent(this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(selterllc_MainActivity.this, selterllc_EditActivity.class);
                        startActivity(intent);
                    }
                });


                return;
            case R.id.llcreation:
                AppIntent.AppIntent(this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent in = new Intent(selterllc_MainActivity.this, selterllc_MyCreationActivity.class);
                        startActivity(in);
                    }
                });

                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 2 is handled. The returned URI goes into the
        // static uri field and is decoded into createdBitmap. If decoding throws IOException, the
        // editor is not started.
        if (resultCode == RESULT_OK && requestCode == 2) {
            this.uri = data.getData();
            try {
                createdBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.uri);
             this.startActivity(new Intent(this, selterllc_EditActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * super.onBackPressed is not called, so Back does not finish this screen; StartActivityNew is
     * started instead, through the AppIntent callback.
     */
    @Override
    public void onBackPressed() {
        AppIntent.AppIntent(this, new AppIntent.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(getApplicationContext(), StartActivityNew.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Starts the ad refresh again that onStop removed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(myRunnable, AllKeyClass.ad_refresher);
    }

    @Override
    protected void onStop() {
        // removeCallbacks drops every pending post of this runnable, so ads stop refreshing while
        // the screen is not visible.
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
        super.onStop();
    }
}
