/*
 * A custom view that draws up to five adapter items in equal rows, with the current one in black
 * in the middle row and its neighbours in grey. It can optionally wrap around at the ends. A touch
 * drag moves the current item by whole rows from where the drag began. The move goes through
 * setCurrentItem, where listeners are notified and the view is redrawn after a change.
 */
package com.velsavik.pay.cashier.w.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsavik.pay.cashier.flow.OnWheelChangedListener2;
import com.velsavik.pay.cashier.flow.WheelAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the current item in the middle with its neighbours above and
 * below; dragging up or down moves one item per row height. Changing listeners hear every move.
 */
public class WheelView extends View {
    /**
     * Odd, so the current item sits in the centre row and drawing offsets run from -2 to 2.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Text size of the items in pixels; 0 keeps the default.
     */
    public int itemSize;

    private WheelAdapter2 adapter;
    /**
     * When true, indexes past either end wrap around the item count, both when drawing and when
     * selecting.
     */
    private boolean cyclic;
    private int currentItem;
    /**
     * Recorded on ACTION_DOWN. Each move computes its target from this origin rather than adding
     * up small steps, so rounding does not drift.
     */
    private float dragStartY;
    private int dragStartItem;
    private final List<OnWheelChangedListener2> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WheelAdapter2 getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter2 adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item at index; out-of-range indexes wrap on a cyclic wheel and are ignored
     * otherwise.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, nothing changes and no listener fires.
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps the result non-negative. With count 12, index -1 gives ((-1
            // % 12) + 12) % 12 = 11, and index 13 gives 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add listeners during its callback without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener2 listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener2 listener) {
        changingListeners.add(listener);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int rowHeight() {
        int height = getHeight() / VISIBLE_ITEMS;
        // Before layout the height is 0. The floor of 1 keeps row positions and the drag division
        // in onTouchEvent from working with a zero row.
        return height > 0 ? height : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int row = rowHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        // Without itemSize the text takes 60% of the row. For example, a 250px tall view has 50px
        // rows and 30px text.
        paint.setTextSize(itemSize > 0 ? itemSize : row * 0.6f);
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // The row top is (offset + 2) * row. Adding half a row and subtracting the midpoint of
            // ascent and descent centres the text vertically in its row.
            float y = (offset + VISIBLE_ITEMS / 2) * row + row / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartItem = currentItem;
                // Returning true on down claims the gesture, so the later move and up events reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up (y getting smaller) gives a positive count and moves to later items.
                // For example, with row 50, start y 300 and current y 180: 120 / 50 = 2.4 rounds
                // to 2, so the target is the start item plus 2.
                int rows = Math.round((dragStartY - event.getY()) / rowHeight());
                // On a non-cyclic wheel an out-of-range target is ignored, so the wheel stays on
                // the last valid item it reached.
                setCurrentItem(dragStartItem + rows);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
