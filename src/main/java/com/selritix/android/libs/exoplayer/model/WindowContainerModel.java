/*
 * Holds what is needed to show content in a floating window: the WindowManager, the window's own
 * layout params, a FloatingTouchListener, and a list of child views, each with its own layout
 * params. Each setter returns this, so a model can be built in one chained expression.
 */
package com.selritix.android.libs.exoplayer.model;

import android.view.WindowManager;

import com.selritix.android.libs.exoplayer.floating.FloatingTouchListener;

import java.util.List;

public class WindowContainerModel {

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;
    private FloatingTouchListener onTouchListener;
    /**
     * Each child entry carries its own layout params, separate from windowLayoutParams above.
     */
    private List<WindowChildViewModel> windowChildViewList;


    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowContainerModel setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
        return this;
    }

    public WindowManager.LayoutParams getWindowLayoutParams() {
        return windowLayoutParams;
    }

    public WindowContainerModel setWindowLayoutParams(WindowManager.LayoutParams windowLayoutParams) {
        this.windowLayoutParams = windowLayoutParams;
        return this;
    }

    public FloatingTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    public WindowContainerModel setOnTouchListener(FloatingTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        return this;
    }

    public List<WindowChildViewModel> getWindowChildViewList() {
        return windowChildViewList;
    }

    public WindowContainerModel setWindowChildViewList(List<WindowChildViewModel> windowChildViewList) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getWindowChildViewList.
        this.windowChildViewList = windowChildViewList;
        return this;
    }

}
