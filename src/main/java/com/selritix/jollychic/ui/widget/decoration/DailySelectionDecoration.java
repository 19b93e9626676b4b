/*
 * Adds a 16dp bottom offset under the last adapter item only, and leaves every other item with no
 * offset.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;

/**
 * 每日一选底部添加16dp间距
 */

public class DailySelectionDecoration extends RecyclerView.ItemDecoration{


	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// With 5 items, only position 4 satisfies this test and gets the gap.
		if (position == parent.getAdapter().getItemCount() - 1) {
			outRect.set(0, 0, 0, DensityUtil.dp2px(parent.getContext(), 16));
		}
	}
}
