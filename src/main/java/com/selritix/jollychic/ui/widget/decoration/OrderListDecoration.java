package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;

/**
 * Gap between the order cards of the order list. Row 0 is the advert slot, which sets its own
 * margins, so only the order rows after it get the 10dp gap below them.
 */
public class OrderListDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public OrderListDecoration(Context context) {
        offset = DensityUtil.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, parent.getChildAdapterPosition(view) > 0 ? offset : 0);
    }
}
