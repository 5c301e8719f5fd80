/*
 * Base FrameLayout for draggable stickers. The constructor adds a delete image as a child and
 * wires it to remove the whole sticker from its parent. It also installs a selterllc_MoveTouch, so
 * the view drags by translation. On each finger-down the owner's callback runs before the drag
 * logic sees the event. Subclasses add their content views, and setControlItemsHidden toggles the
 * delete control.
 */
package com.selvavel.templatecertificatemaker.selterllc_DemoStickerTExt;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvavel.templatecertificatemaker.R;
import com.selvavel.templatecertificatemaker.selterllc_model.selterllc_MoveTouch;

/**
 * A sticker that is dragged to move and has a delete control on its top left corner. Every touch
 * is reported to the OnTouchSticker first.
 */
public abstract class selterllc_DemoStickerView extends FrameLayout {

    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    private ImageView delete;

    public selterllc_DemoStickerView(Context context, final OnTouchSticker onTouchSticker) {
        super(context);
        delete = new ImageView(context);
        delete.setImageResource(R.drawable.ctl_delete);
        addView(delete);
        // The removal casts getParent() to ViewGroup, so the sticker must still be attached when
        // the control is tapped.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(selterllc_DemoStickerView.this);
            }
        });
        setOnTouchListener(new selterllc_MoveTouch() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN notifies the owner, so one gesture gives one callback however
                // many move events follow.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    onTouchSticker.onTouchedSticker();
                }
                // Delegating to the superclass keeps the drag and the tap-as-click behaviour of
                // selterllc_MoveTouch.
                return super.onTouch(v, event);
            }
        });
    }

    public void setControlItemsHidden(boolean hidden) {
        // GONE rather than INVISIBLE, so the hidden control takes no layout space.
        delete.setVisibility(hidden ? GONE : VISIBLE);
    }
}
