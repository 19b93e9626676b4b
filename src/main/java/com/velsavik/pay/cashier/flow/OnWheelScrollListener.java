package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.w.date.WheelView;

/**
 * Wheel scrolling listener.
 * <p>Methods are called when wheel view is scrolling
 */
public interface OnWheelScrollListener {

    /**
     * Called when scrolling starts.
     *
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Called when scrolling ends.
     *
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
