/*
 * Separates groups with a 10dp gap below each item, and also puts 10dp above the first item so the
 * list opens with the same gap.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;

/**
 * 以组为单位的列表的分割线
 * 第一个item,itemTop == bottom  = 设置值
 */
public class GroupListDecoration extends RecyclerView.ItemDecoration {

    private int mOffset;

    public GroupListDecoration(Context context) {
        mOffset = DensityUtil.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position does not match 0, so it gets only the bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, mOffset, 0, mOffset);
        } else {
            outRect.set(0, 0, 0, mOffset);
        }
    }

}
