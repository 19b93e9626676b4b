/*
 * Pairs a view with the WindowManager layout params it is placed with, forming one entry of a
 * floating window's child list; setters return this for chaining.
 */
package com.selritix.android.libs.exoplayer.model;

import android.view.View;
import android.view.WindowManager;

public class WindowChildViewModel {

    private View childView;
    private WindowManager.LayoutParams windowLayoutParams;

    /**
     * Both values can be replaced later through the setters, and nothing here checks them for
     * null.
     */
    public WindowChildViewModel(View childView, WindowManager.LayoutParams layoutParams) {
        this.childView = childView;
        this.windowLayoutParams = layoutParams;
    }

    public WindowManager.LayoutParams getWindowLayoutParams() {
        return windowLayoutParams;
    }

    public WindowChildViewModel setWindowLayoutParams(WindowManager.LayoutParams windowLayoutParams) {
        this.windowLayoutParams = windowLayoutParams;
        return this;
    }

    public View getChildView() {
        return childView;
    }

    public WindowChildViewModel setChildView(View childView) {
        this.childView = childView;
        return this;
    }

}
