/*
 * Renders the typed text into a transparent bitmap sized to fit it, stores the bitmap in the
 * static finalBitmapText and returns RESULT_OK. Blank input shows a toast and the screen stays
 * open.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavel.templatecertificatemaker.R;

/**
 * Turns the typed text into finalBitmapText, which the editor reads when this returns RESULT_OK.
 */
public class TextActivity extends AppCompatActivity {
    public static Bitmap finalBitmapText;
    private EditText et_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        et_text = findViewById(R.id.et_text);
        findViewById(R.id.btn_text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_text.getText().toString();
                // Whitespace-only input counts as empty. Accepted text is drawn untrimmed, so
                // leading and trailing spaces are kept.
                if (text.trim().isEmpty()) {
                    Toast.makeText(TextActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTextSize(60);
                Paint.FontMetrics fm = paint.getFontMetrics();
                // The width is the measured advance rounded up, plus one pixel. The height spans
                // ascent to descent; ascent is negative. For example, at size 60 an ascent of -56
                // and a descent of 15 give a height of 71.
                finalBitmapText = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
                        (int) Math.ceil(fm.descent - fm.ascent), Bitmap.Config.ARGB_8888);
                // Drawing with the baseline at y = -ascent puts the top of the tallest glyph at
                // row 0 and leaves room for the descent below.
                new Canvas(finalBitmapText).drawText(text, 0, -fm.ascent, paint);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
