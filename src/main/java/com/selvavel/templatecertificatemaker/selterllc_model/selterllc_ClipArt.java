/*
 * Movable, resizable and rotatable image for the certificate. The constructor sizes the view 150
 * dp square and centres it. It loads the image asynchronously through ImageLoader and adds the
 * delete and resize controls. A drag on the whole view uses selterllc_MoveTouch translation. The
 * resize handle records the centre, distance and angle at finger-down; each move then sets the
 * size from the distance ratio and the rotation from the change in angle. A touch on the body
 * shows the controls again, and disableAll hides them.
 */
package com.selvavel.templatecertificatemaker.selterllc_model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvavel.templatecertificatemaker.R;

/**
 * An image placed on the certificate, centred at first. Dragging moves it; child 1 (delete)
 * removes it and dragging child 2 (resize) scales and rotates it about its centre. Child 0 is the
 * image, framed while the controls show.
 */
public class selterllc_ClipArt extends RelativeLayout {

    private ImageView image, delete, resize;
    private GradientDrawable border = new GradientDrawable();
    /**
     * Taken when a finger goes down on the resize handle. Each move computes from these values, so
     * changes do not pile up across events.
     */
    private float centreX, centreY, startDistance, startAngle, startRotation;
    private int startSize;

    public selterllc_ClipArt(Context context, DisplayImageOptions options, String uri) {
        super(context);
        // dp values are converted to whole pixels by truncation; see dp().
        int size = dp(150);
        int control = dp(24);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        setLayoutParams(params);

        image = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insetting the image by half the 24 dp control size puts each control's centre exactly on
        // an image corner.
        imageParams.setMargins(control / 2, control / 2, control / 2, control / 2);
        addView(image, imageParams);
        // The load is asynchronous, so the image appears once decoding finishes. The options
        // control caching and placeholders.
        ImageLoader.getInstance().displayImage(uri, image, options);
        border.setStroke(dp(1), Color.DKGRAY);

        delete = new ImageView(context);
        delete.setImageResource(R.drawable.ctl_delete);
        // The delete control has no layout rules, so it sits at the top left.
        addView(delete, new RelativeLayout.LayoutParams(control, control));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(selterllc_ClipArt.this);
            }
        });

        resize = new ImageView(context);
        resize.setImageResource(R.drawable.ctl_resize);
        RelativeLayout.LayoutParams resizeParams = new RelativeLayout.LayoutParams(control, control);
        resizeParams.addRule(ALIGN_PARENT_RIGHT);
        resizeParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(resize, resizeParams);
        // This listener returns true, so the resize gesture is consumed here and never reaches the
        // view's own drag listener.
        resize.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The centre stays put: the view is centred in its parent plus its translation.
                    int[] parent = new int[2];
                    ((View) getParent()).getLocationOnScreen(parent);
                    // Screen coordinates, to match getRawX and getRawY: the parent's origin, plus
                    // the layout position, plus the drag translation, plus half the size. For
                    // example, a parent at x 0, left 100, translation 30 and width 300 give
                    // centreX 280.
                    centreX = parent[0] + getLeft() + getTranslationX() + getWidth() / 2f;
                    centreY = parent[1] + getTop() + getTranslationY() + getHeight() / 2f;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startRotation = getRotation();
                    startSize = getWidth();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Scales the start size by the current distance over the start distance, with
                    // a floor of 48 dp. Width and height stay equal. For example, a 300 px view
                    // pulled from 100 px to 150 px from the centre becomes 450 px.
                    getLayoutParams().width = getLayoutParams().height = Math.max(dp(48), (int) (startSize * distance(event) / startDistance));
                    requestLayout();
                    // Adds how far the finger's angle has turned since finger-down. When atan2
                    // jumps 360 degrees at ±180, the resulting orientation is the same.
                    setRotation(startRotation + angle(event) - startAngle);
                }
                return true;
            }
        });

        setOnTouchListener(new selterllc_MoveTouch() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Any touch on the body shows the controls again; hiding them is left to
                    // disableAll.
                    showControls(true);
                }
                return super.onTouch(v, event);
            }
        });
        // A new clip art starts with its controls showing.
        showControls(true);
    }

    /**
     * Hides the frame and the controls.
     */
    public void disableAll() {
        showControls(false);
    }

    private void showControls(boolean show) {
        // The border frames only the image, not the control margin around it.
        image.setBackground(show ? border : null);
        delete.setVisibility(show ? VISIBLE : GONE);
        resize.setVisibility(show ? VISIBLE : GONE);
    }

    private float distance(MotionEvent event) {
        // Raw screen coordinates are used because the view itself resizes and rotates during the
        // gesture, which would skew its local coordinates.
        return (float) Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY);
    }

    private float angle(MotionEvent event) {
        // Returns degrees, with 0 pointing right. Screen y grows downward, so the angle increases
        // clockwise.
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
    }

    private int dp(int value) {
        // Truncates: for example, 150 dp at density 2.625 gives 393 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
