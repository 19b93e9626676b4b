/*
 * Wraps one PopupWindow created with the given context. init sets its size, focus, outside-touch
 * dismissal and a transparent background, and show then sets the content view and displays it
 * either below an anchor or at a window position. hide dismisses the popup but keeps it for reuse.
 * dismiss also drops it, after which every method does nothing and getPopWindow returns null.
 */
package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

/**
 * 自定义 PopWindow
 *
 */

public class CustomPopWindow{

    /**
     * attachType value for placing the popup at a window position; any other value shows it as a
     * drop-down below the anchor.
     */
    public static final int ATTACH_LOCATION_WINDOW = 1;

    private PopupWindow mPopupWindow;



    public CustomPopWindow(Context context) {
        mPopupWindow = new PopupWindow(context);
    }

    public CustomPopWindow init(int height, int width) {
        if (mPopupWindow != null){
            mPopupWindow.setHeight(height);
            mPopupWindow.setWidth(width);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A fully transparent background, so only the content view is visible.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        return this;
    }

    public CustomPopWindow show(View contentView, int attachType, View anchorView, int offsetX, int offsetY) {
        if (mPopupWindow != null){
            mPopupWindow.setContentView(contentView);
            if (attachType != ATTACH_LOCATION_WINDOW){
                mPopupWindow.showAsDropDown(anchorView, 0, 0);
            }else {
                // Without an anchor, the content view just set is passed as the parent view for
                // positioning.
                View targetView = anchorView != null ? anchorView : mPopupWindow.getContentView();
                // 无横向偏移时贴底显示
                mPopupWindow.showAtLocation(targetView, offsetX == 0 ? Gravity.BOTTOM : 0, offsetX, offsetY);
            }
        }

        return this;
    }

    public void hide() {
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    public void dismiss() {
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Nullable
    public PopupWindow getPopWindow() {
        return mPopupWindow;
    }



}
