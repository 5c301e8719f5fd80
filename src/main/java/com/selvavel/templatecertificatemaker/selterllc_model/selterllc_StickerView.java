/*
 * Custom View that draws one bitmap through a Matrix, so position, scale and rotation all live in
 * that matrix. onSizeChanged sets the first placement, so setBitmap must come before the first
 * layout and draw. A touch either hits a corner control (in edit mode) or the bitmap itself, found
 * by mapping the touch back through the inverted matrix. Delete, bring-to-top and requests to edit
 * go to the OperationListener, which must be set before touches arrive; this view never sets
 * inEdit itself.
 */
package com.selvavel.templatecertificatemaker.selterllc_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.selvavel.templatecertificatemaker.R;

/**
 * A bitmap drawn through a matrix, centred at first and dragged to move. In edit mode a frame
 * shows with a control on three corners of the bitmap: delete (top left), bring to top (top
 * right) and resize/rotate about the centre (bottom right). Touches off the bitmap and its
 * controls are left to the views below.
 */
public class selterllc_StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(selterllc_StickerView v);

        void onTop(selterllc_StickerView v);
    }

    /**
     * The gesture mode is chosen at finger-down. With NONE, move events change nothing.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap mBitmap;
    private Bitmap deleteIcon, resizeIcon, topIcon;
    private Matrix matrix = new Matrix();
    /**
     * A copy of the matrix at the start of a resize, so each move recomputes from it instead of
     * compounding.
     */
    private Matrix startMatrix = new Matrix();
    private Paint paint = new Paint();
    private OperationListener operationListener;
    /**
     * Changed only through setInEdit. It decides whether the frame and controls are drawn and can
     * be hit.
     */
    private boolean inEdit;
    private int mode;
    private float lastX, lastY, centreX, centreY, startDistance, startAngle;

    public selterllc_StickerView(Context context) {
        super(context);
        // The icons are decoded once at their resource pixel size. Their hit boxes in near() use
        // the same size.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ctl_delete);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ctl_resize);
        topIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ctl_top);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // The current matrix is kept; placement happens only on the first size change.
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first sizing, from 0 x 0, places the bitmap, so later size changes keep the
        // user's edits. For example, a 1000 x 600 bitmap in an 800 x 1200 view gets scale min(1,
        // 0.4, 1) = 0.4, is drawn 400 x 240 and is translated to (200, 480).
        if (oldw == 0 && oldh == 0) {
            // fit into half the view, never enlarged
            float scale = Math.min(1f, Math.min(w / 2f / mBitmap.getWidth(), h / 2f / mBitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - mBitmap.getWidth() * scale) / 2, (h - mBitmap.getHeight() * scale) / 2);
        }
    }

    /**
     * The bitmap's corners on the view, clockwise from top left, as x, y pairs.
     */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        // mapPoints applies scale, rotation and translation, so the corners follow a rotated
        // bitmap.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            // Joins each corner to the next one; % 8 wraps the fourth corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            // Each icon is centred on its mapped corner. It moves with the bitmap but is never
            // rotated or scaled itself.
            canvas.drawBitmap(deleteIcon, c[0] - deleteIcon.getWidth() / 2f, c[1] - deleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(topIcon, c[2] - topIcon.getWidth() / 2f, c[3] - topIcon.getHeight() / 2f, null);
            canvas.drawBitmap(resizeIcon, c[4] - resizeIcon.getWidth() / 2f, c[5] - resizeIcon.getHeight() / 2f, null);
        }
    }

    private boolean near(float x, float y, float cx, float cy, Bitmap icon) {
        // A hit box the icon's size, centred on the corner, in view pixels.
        return Math.abs(x - cx) <= icon.getWidth() / 2f && Math.abs(y - cy) <= icon.getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Reset on every down, so after a delete or bring-to-top tap the following moves
                // do nothing.
                mode = NONE;
                // The controls are tested before the bitmap, so a control that overlaps the bitmap
                // wins.
                if (inEdit && near(x, y, c[0], c[1], deleteIcon)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c[2], c[3], topIcon)) {
                    operationListener.onTop(this);
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5], resizeIcon)) {
                    mode = RESIZE;
                    // The centre is the midpoint of the top-left to bottom-right diagonal, which
                    // holds at any rotation.
                    centreX = (c[0] + c[4]) / 2;
                    centreY = (c[1] + c[5]) / 2;
                    // Distance and angle from the centre at finger-down; each move compares
                    // against them.
                    startDistance = (float) Math.hypot(x - centreX, y - centreY);
                    startAngle = (float) Math.atan2(y - centreY, x - centreX);
                    startMatrix.set(matrix);
                    return true;
                }
                float[] point = {x, y};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                // Mapping back through the inverse gives the touch in bitmap pixels, so the hit
                // test is exact even for a rotated bitmap.
                inverse.mapPoints(point);
                if (point[0] < 0 || point[1] < 0 || point[0] > mBitmap.getWidth() || point[1] > mBitmap.getHeight()) {
                    // Returning false on a down means this view gets no more events from the
                    // gesture, so views below can take it.
                    return false;
                }
                if (!inEdit) {
                    // Only a bitmap that is not in edit mode reports onEdit; whether to call
                    // setInEdit is left to the listener.
                    operationListener.onEdit(this);
                }
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Incremental: each move adds its delta since the previous event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // The ratio of the current distance to the start distance. For example,
                    // starting 100 px from the centre and moving to 150 px scales the start matrix
                    // by 1.5.
                    float scale = (float) Math.hypot(x - centreX, y - centreY) / startDistance;
                    // Restarting from the saved matrix makes the scale and rotation absolute for
                    // this gesture instead of multiplying on every move.
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, centreX, centreY);
                    // atan2 gives radians, so the difference is converted to degrees for
                    // postRotate. Both the scale and the rotation pivot on the same centre, so the
                    // centre stays fixed.
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centreY, x - centreX) - startAngle), centreX, centreY);
                }
                invalidate();
                break;
        }
        // Stored for every event, down included, so the first drag move measures from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
