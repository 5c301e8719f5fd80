/*
 * Displays the image file named by the launching intent's ImgUrl extra. The share button sends
 * that file as an image stream through a system chooser.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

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
        // The extra is required, because File's constructor throws NullPointerException for a null
        // path.
        final File file = new File(getIntent().getStringExtra("ImgUrl"));
        ((ImageView) findViewById(R.id.iv_share_image)).setImageURI(Uri.fromFile(file));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // A FileProvider content Uri is sent instead of a file Uri. Its authority is the
                // package name plus ".provider", which must match a provider the app declares, or
                // getUriForFile throws IllegalArgumentException.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", file));
                // Grants the receiving app temporary read access to that content Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
