/*
 * Splits a given pixel gap in half onto the left and right of every item, so neighbours end up
 * about the full gap apart, with no vertical offset.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StoreGridItemDecoration extends RecyclerView.ItemDecoration {
    private int decoration;

    public StoreGridItemDecoration(int decoration) {
        this.decoration = decoration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set() overwrites whatever super wrote. Integer halving drops a pixel for odd gaps: 9
        // gives 4 per side, and 8 between items.
        outRect.set(decoration / 2, 0, decoration / 2, 0);
    }
}
