/*
 * OnTouchListener that moves a view by adding each move's raw screen delta to its translation. A
 * gesture that never goes beyond the touch slop from its start is treated as a click.
 */
package com.selvavel.templatecertificatemaker.selterllc_model;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the touched view by its translation. A touch that does not drag clicks the view.
 */
public class selterllc_MoveTouch implements View.OnTouchListener {

    private float downX, downY, lastX, lastY;
    private boolean moved;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because local coordinates shift as the view itself
        // moves.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The view moves at once, even within the slop; only the click decision waits for
                // the slop.
                v.setTranslationX(v.getTranslationX() + x - lastX);
                v.setTranslationY(v.getTranslationY() + y - lastY);
                // moved stays true once set, so coming back near the start does not turn a drag
                // into a click.
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    v.performClick();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
