/*
 * Gives every RecyclerView item the same fixed pixel offsets on all four sides, taken from the
 * constructor and copied into the rect on each layout pass. When the app language reads right to
 * left, the left and right values swap, so the "left" value acts as a start margin.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.manager.language.LanguageManager;

/**
 * 子View之间的间距
 */
public class CommonMarginDecoration extends RecyclerView.ItemDecoration {

    private int mLeftMargin;
    private int mRightMargin;
    private int mTopMargin;
    private int mBottomMargin;

    /**
     * Only a top offset is set, and left, right and bottom stay zero.
     */
    public CommonMarginDecoration(int topMargin) {
        this(0, 0, topMargin, 0);
    }

    public CommonMarginDecoration(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mTopMargin = topMargin;
        mBottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The language is checked on every call, so a switch to RTL takes effect the next time
        // offsets are requested.
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            outRect.right = mLeftMargin;
            outRect.left = mRightMargin;
        } else {
            outRect.left = mLeftMargin;
            outRect.right = mRightMargin;
        }
        outRect.top = mTopMargin;
        outRect.bottom = mBottomMargin;
    }

}
