/*
 * Draws rows centred on currentItem, each row TEXT_SIZE plus additionalItemHeight pixels tall, and
 * asks for a height of that row height times visibleItems. A drag is turned into whole-row steps
 * that go through setCurrentItem. That method wraps or rejects the index and tells every changing
 * listener, so listeners hear both drags and calls made in code. The adapter is read on every
 * draw. Replacing the adapter touches the current item only when that item falls outside the new
 * count.
 */
package com.selritix.jollychic.ui.widget.brith;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items of its adapter in rows, the current one in the middle under
 * the center drawable. Dragging moves the current item by whole rows; in a cyclic wheel moving
 * past either end continues from the other.
 */
public class WheelView extends View {

    /** Text size of the items in pixels. */
    public int TEXT_SIZE = 40;

    /**
     * A null adapter counts as zero items.
     */
    private WheelAdapter adapter;
    /**
     * Index into the adapter; setCurrentItem keeps it within 0 to count-1 and setAdapter resets it
     * to 0 when it falls outside.
     */
    private int currentItem;
    private boolean cyclic;
    /**
     * Drawing covers offsets from -visibleItems/2 to +visibleItems/2, so 5 gives two rows on each
     * side of the centre. An even count such as 4 still draws five rows in a height of four, and
     * the outer rows are clipped.
     */
    private int visibleItems = 5;
    private int additionalItemHeight;
    private boolean drawBackground = true;
    private Drawable centerDrawable;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Holds the Y of the last whole-row step, not of the last event, so movement of less than a
     * row is carried over.
     */
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The index is reset, not clamped to the last item: a current item of 30 with a new
        // adapter of 28 items becomes 0.
        if (currentItem >= itemsCount()) {
            currentItem = 0;
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes the item at index the current one (wrapped onto the items in a cyclic wheel, else
     * ignored when out of range) and tells the changing listeners.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negative indexes too: with 12 items, -1 gives ((-1 % 12) + 12) % 12 = 11 and
            // 13 gives 1.
            index = ((index % count) + count) % count;
        }
        // An unchanged index neither calls the listeners nor redraws.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Shows at least one row.
        this.visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setAdditionalItemHeight(int height) {
        this.additionalItemHeight = height;
        requestLayout();
    }

    public void enableBackground(boolean enable) {
        this.drawBackground = enable;
        invalidate();
    }

    public void setCenterDrawable(@DrawableRes int resId) {
        this.centerDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setFakeBoldText(boolean fakeBold) {
        textPaint.setFakeBoldText(fakeBold);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return TEXT_SIZE + additionalItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, TEXT_SIZE 40, no extra height and 5 visible items ask for 200 px, and the
        // parent's spec may limit that.
        int height = resolveSize(itemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int rowHeight = itemHeight();
        // Top of the centre row, centring it vertically; a height of 200 with 40 px rows gives 80.
        int centerTop = (getHeight() - rowHeight) / 2;
        if (drawBackground) {
            canvas.drawColor(0xFFFFFFFF);
        }
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + rowHeight);
            centerDrawable.draw(canvas);
        }
        if (count == 0) {
            return;
        }
        textPaint.setTextSize(TEXT_SIZE);
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(offset == 0 ? 0xFF222222 : 0xFF999999);
            // Puts the baseline at the row top plus (rowHeight + TEXT_SIZE) / 2. With a centre top
            // of 80 and 40 px rows of 40 px text, the centre baseline is 120.
            float baseline = centerTop + offset * rowHeight + (rowHeight + TEXT_SIZE) / 2f;
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Returning true on down is what makes the view receive the following move events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which steps to later items.
                float moved = lastTouchY - event.getY();
                // The cast truncates toward zero: a drag of 95 px with 40 px rows gives 2 rows,
                // and 15 px stay pending.
                int rows = (int) (moved / itemHeight());
                if (rows != 0) {
                    // Only the rows used are taken off, so the remainder counts toward the next
                    // step.
                    lastTouchY -= rows * itemHeight();
                    setCurrentItem(currentItem + rows, true);
                }
                return true;
            default:
                // Up, cancel and other actions fall to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
