/*
 * Entry screen with a single start button that hands control to AppIntent along with a callback.
 * The home activity is launched from that callback.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.TapToAds.AppIntent;

/**
 * The screen the splash opens. Its one control leads on to the home screen through AppIntent.
 */
public class StartActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_new);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selterllc_MainActivity opens only when AppIntent calls callbackCall, and not at
                // all if it never does. This activity is not finished, so pressing back returns
                // here.
                AppIntent.AppIntent(StartActivityNew.this, new AppIntent.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(StartActivityNew.this, selterllc_MainActivity.class));
                    }
                });
            }
        });
    }
}
