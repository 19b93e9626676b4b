package com.selritix.jollychic.common.tool;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The one pop-up window of an activity of the older screens (a new activity gets a new one).
 */
public final class ToolPopWindow {

    /** showPopWindow type: at the bottom of the activity's window. */
    public static final int SHOW_AT_BOTTOM = 1;

    private static ToolPopWindow sInstance;

    private final Activity mActivity;
    private final PopupWindow mPopWindow;

    private ToolPopWindow(Activity activity) {
        mActivity = activity;
        mPopWindow = new PopupWindow(activity);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static synchronized ToolPopWindow getInstance(Activity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            sInstance = new ToolPopWindow(activity);
        }
        return sInstance;
    }

    public PopupWindow getPopWindow() {
        return mPopWindow;
    }

    /** Sets the window's height and width (pixels or a ViewGroup.LayoutParams constant). */
    public ToolPopWindow init(int height, int width) {
        mPopWindow.setHeight(height);
        mPopWindow.setWidth(width);
        return this;
    }

    /**
     * Shows contentView: at the bottom of the window for SHOW_AT_BOTTOM, else below anchor,
     * offset by x and y.
     */
    public void showPopWindow(View contentView, int type, View anchor, int x, int y) {
        mPopWindow.setContentView(contentView);
        if (type == SHOW_AT_BOTTOM || anchor == null) {
            mPopWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, x, y);
        } else {
            mPopWindow.showAsDropDown(anchor, x, y);
        }
    }

    public void hidePopWindow() {
        dismissPopWindow();
    }

    public void dismissPopWindow() {
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }
}
