/*
 * Horizontal AdapterView that makes one child for every adapter item, with no recycling. Each
 * child is measured at its natural width and the full height and laid in a row. mOffset is the
 * scroll position in pixels: drags change it, and each layout clamps it and shifts the children
 * left by it. The observer, setAdapter and size changes set mDataChanged, so the next layout
 * rebuilds every child from the adapter. There is no selection: getSelectedView returns null and
 * setSelection does nothing.
 */
package com.selvavel.templatecertificatemaker.selterllc_model;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of all the adapter's items, dragged sideways. Items are made again when the adapter or its
 * data or the row's height changes; a touch that does not drag clicks the item under it.
 */
public class selterllc_HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private boolean mDataChanged;
    /**
     * Pixels scrolled from the left end. onLayout keeps it between 0 and the total item width
     * minus the view width.
     */
    private int mOffset;
    private float mDownX, mLastX;
    private boolean mMoved;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            // The rebuild happens in onLayout, so a layout pass is requested here.
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidation is handled like a change: the row is rebuilt from whatever the adapter
            // reports now.
            onChanged();
        }
    };

    public selterllc_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering means later changes in the old adapter no longer trigger rebuilds here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to the left end.
        mOffset = 0;
        // Calling onChanged directly both flags the rebuild and requests a layout.
        mObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onSizeChanged runs inside layout() before onLayout, so flagging here makes the same pass
        // rebuild the items at the new height.
        mDataChanged = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        // Adapters size their items by getHeight(), so items are made again when it changes.
        if (mDataChanged) {
            mDataChanged = false;
            removeAllViewsInLayout();
            // Each item is made fresh, with no convertView. A null adapter leaves the row empty.
            for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
                // addViewInLayout with preventRequestLayout true adds the child without asking for
                // another layout while one is already running.
                addViewInLayout(mAdapter.getView(i, null, this), -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED width lets each item take its natural width, and an EXACTLY height
            // forces the row's height on it.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            x += child.getMeasuredWidth();
        }
        // For example, items totalling 900 px in a 400 px view limit the offset to 0..500. If the
        // items are narrower than the view, x - getWidth() is negative and max makes the offset 0.
        mOffset = Math.max(0, Math.min(mOffset, x - getWidth()));
        // Children start at -mOffset, so scrolling shifts the whole row left.
        x = -mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the touch slop, the gesture stays a drag until the next
                // down.
                mMoved |= Math.abs(x - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mMoved) {
                    // Moving the finger right lowers the offset and reveals items on the left. The
                    // delta is taken from the previous event, so the distance covered within the
                    // slop is never scrolled.
                    mOffset -= (int) (x - mLastX);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click happens only if the touch never dragged, and only on the child whose
                // left-to-right span contains the up x. performItemClick gets the position and the
                // adapter's item id.
                for (int i = 0; !mMoved && i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                    }
                }
                break;
        }
        // Recorded for every action, so the next move measures from here.
        mLastX = x;
        // Always consuming the event keeps the move and up events coming after a down.
        return true;
    }
}
