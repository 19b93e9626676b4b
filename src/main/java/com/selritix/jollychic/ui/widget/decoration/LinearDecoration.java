/*
 * Sets spacing offsets for each item of a linear RecyclerView. getItemOffsets picks a leading and
 * trailing gap from the item's adapter position and the item count. resolveOrientation then
 * decides whether those gaps go left and right or top and bottom.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: edgeSpace before the first and after the last item, itemSpace
 * between items. orientation is a RecyclerView orientation, or -1 to follow the list's
 * LinearLayoutManager.
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpace;
    private final int itemSpace;
    private final int orientation;

    public LinearDecoration(int edgeSpace, int itemSpace, int orientation) {
        this.edgeSpace = edgeSpace;
        this.itemSpace = itemSpace;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // For example, with count 3, edgeSpace 16 and itemSpace 8: position 0 gets 16 before and 0
        // after, position 1 gets 8 and 0, and position 2 gets 8 and 16. A single item gets
        // edgeSpace on both sides.
        int start = position == 0 ? edgeSpace : itemSpace;
        int end = position == count - 1 ? edgeSpace : 0;
        if (resolveOrientation(parent) == RecyclerView.HORIZONTAL) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }

    private int resolveOrientation(RecyclerView parent) {
        if (orientation != -1) {
            return orientation;
        }
        // With no fixed orientation, any LinearLayoutManager reports its own orientation,
        // GridLayoutManager included since it extends it. Any other manager, or none, is treated
        // as vertical.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).getOrientation() : RecyclerView.VERTICAL;
    }
}
