/*
 * Captures a finger-drawn signature. DrawView collects touch points into one Path and paints it.
 * The done button renders the view into a new bitmap, stores it in the static signatureBitmap and
 * returns RESULT_OK. The caller reads the static field once the result arrives, and each press of
 * done replaces it.
 */
package com.selvavel.templatecertificatemaker.selterllc_activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavel.templatecertificatemaker.R;

/**
 * Finger-drawn signature, handed back in signatureBitmap with RESULT_OK.
 */
public class Signature extends AppCompatActivity {
    public static Bitmap signatureBitmap;
    private DrawView sign_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        sign_view = findViewById(R.id.sign_view);
        findViewById(R.id.btn_sign_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap matches the view's current size. ARGB_8888 keeps the transparent
                // background, so only the strokes are opaque. A view that is not yet laid out has
                // zero size, and createBitmap throws for that.
                signatureBitmap = Bitmap.createBitmap(sign_view.getWidth(), sign_view.getHeight(), Bitmap.Config.ARGB_8888);
                // draw() renders the whole view into the bitmap, including any background the
                // layout gives it.
                sign_view.draw(new Canvas(signatureBitmap));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Records the finger's strokes in one Path and draws it; the background stays transparent.
     */
    public static class DrawView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DrawView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // STROKE style draws the path as lines rather than filled shapes. The width is in
            // pixels, not dp.
            paint.setStrokeWidth(8);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event starts a new sub-path at the finger, so separate strokes are not
            // joined. Every other action, including up, extends the current stroke.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the move and up events keep arriving.
            return true;
        }
    }
}
