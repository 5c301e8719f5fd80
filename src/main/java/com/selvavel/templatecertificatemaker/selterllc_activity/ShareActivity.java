package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavel.templatecertificatemaker.R;

import java.io.File;

/**
 * Shows the saved image from the "ImgUrl" extra and shares it through a chooser.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("ImgUrl")));
        ((ImageView) findViewById(R.id.iv_share_image)).setImageURI(uri);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
