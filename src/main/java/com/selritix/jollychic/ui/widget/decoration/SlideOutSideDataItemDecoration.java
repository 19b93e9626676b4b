/*
 * Sets horizontal spacing for a list: the first item gets the wide space as a start offset, later
 * items the narrow one, and the last item also gets the wide space at its end, mirrored in RTL. In
 * double-line mode, the first and last tests cover two positions each, and odd positions get half
 * the wide space as a top offset. The defaults are 16dp and 8dp.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;

/** @description 左右两侧首尾间隔设置。 */
public class SlideOutSideDataItemDecoration extends RecyclerView.ItemDecoration {

    private int mFirstSpace;
    private int mOtherSpace;
    private Context mContext;
    /**
     * When true, items are counted in pairs for the first, last and top offset tests. It stays
     * false unless the four-argument constructor is used.
     */
    private boolean mIsDoubleLine;

    public SlideOutSideDataItemDecoration(Context context) {
        this(context, 16, 8);
    }

    public SlideOutSideDataItemDecoration(Context context, int firstSpaceDp, int otherSpaceDp) {
        mContext = context;
        mFirstSpace = DensityUtil.dp2px(mContext, firstSpaceDp);
        mOtherSpace = DensityUtil.dp2px(mContext, otherSpaceDp);
    }

    public SlideOutSideDataItemDecoration(Context context, int firstSpaceDp, int otherSpaceDp, boolean isDoubleLine) {
        this(context, firstSpaceDp, otherSpaceDp);
        mIsDoubleLine = isDoubleLine;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();

        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            // In RTL the start side is the right, so the first/other space goes there and the last
            // item's end space goes on the left.
            outRect.right = isFirstSpace(childAdapterPosition) ? mFirstSpace : mOtherSpace;
            if (isLastSpace(childAdapterPosition, count)) {
                outRect.left = mFirstSpace;
            }
        }else {
            outRect.left = isFirstSpace(childAdapterPosition) ? mFirstSpace : mOtherSpace;
            if (isLastSpace(childAdapterPosition, count)) {
                outRect.right = mFirstSpace;
            }
        }
        /**
         * 如果每行显示两个
         */
        setBottom(outRect, childAdapterPosition, count);
    }

    private void setBottom(Rect outRect, int childAdapterPosition, int count) {
        // With an empty adapter, the top offset is left untouched.
        if (count < 1) {
            return;
        }
        // For example, in double-line mode with mFirstSpace at 48px, position 3 gets a top offset
        // of 24px and position 2 gets 0. Outside double-line mode, the top is always 0.
        outRect.top = (mIsDoubleLine && childAdapterPosition % 2 != 0) ? mFirstSpace / 2 : 0;
    }

    private boolean isLastSpace(int childAdapterPosition, int count) {
        /**
         * 如果每行显示两个
         */
        return mIsDoubleLine ? (childAdapterPosition == count - 1 || childAdapterPosition == count - 2) : (childAdapterPosition == count - 1);
    }

    private boolean isFirstSpace(int childAdapterPosition) {
        /**
         * 如果每行显示两个
         */
        return mIsDoubleLine ? (childAdapterPosition == 0 || childAdapterPosition == 1) : (childAdapterPosition == 0);
    }
}
