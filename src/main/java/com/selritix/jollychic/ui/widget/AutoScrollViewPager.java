/*
 * Turns the pager one page every INTERVAL_MILLIS while auto scroll is on, by reposting a single
 * Runnable on a main-thread Handler. startAutoScroll and stopAutoScroll set the autoScrollRunning
 * flag that the Runnable checks. Detaching from the window drops the pending post.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

/**
 * A pager that turns to its next page by itself every few seconds while auto scroll is on.
 */
public class AutoScrollViewPager extends RtlViewPager {

    /** Time each page stays before the next one. */
    private static final long INTERVAL_MILLIS = 4000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrollRunning;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrollRunning) {
                return;
            }
            // With no adapter or only one page there is nothing to turn to, but the task still
            // reposts itself, so it resumes once more pages arrive.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing any pending post first keeps a repeated start from queueing a second task,
        // which would turn pages twice as often.
        handler.removeCallbacks(scrollTask);
        autoScrollRunning = true;
        handler.postDelayed(scrollTask, INTERVAL_MILLIS);
    }

    public void stopAutoScroll() {
        autoScrollRunning = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScrollRunning() {
        return autoScrollRunning;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
