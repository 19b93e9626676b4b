/*
 * Shows every item of a ListAdapter in one horizontal LinearLayout inside a HorizontalScrollView,
 * building all item views at once rather than recycling them. fillRow clears and rebuilds the row
 * whenever the adapter, its data or the click listener changes, so a listener set after the
 * adapter still reaches every item. Touch handling can be switched off so the row stops scrolling.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

/**
 * A row of items from a ListAdapter that scrolls sideways (the goods pictures of an order).
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    @Nullable
    private ListAdapter adapter;
    @Nullable
    private AdapterView.OnItemClickListener onItemClickListener;
    private boolean allowGestureDetector = true;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroll view's single child. It is WRAP_CONTENT wide so it can grow past
        // the screen and scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(@Nullable ListAdapter adapter) {
        // Unregistering from the old adapter keeps that adapter's data changes from rebuilding
        // this row after it has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * A tap on an item reports the item (the parent given is null).
     */
    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        fillRow();
    }

    /**
     * Whether the row scrolls with the finger.
     */
    public void setAllowGestureDetector(boolean allow) {
        this.allowGestureDetector = allow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowGestureDetector && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowGestureDetector && super.onTouchEvent(ev);
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so the adapter makes a new view for every item on each
            // rebuild.
            View item = adapter.getView(i, null, row);
            final int position = i;
            if (onItemClickListener != null) {
                // The item id is read from the adapter when the click happens, not when the row
                // was built.
                item.setOnClickListener(v -> onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position)));
            }
            row.addView(item);
        }
    }
}
