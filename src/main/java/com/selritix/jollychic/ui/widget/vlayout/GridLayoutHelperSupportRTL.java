package com.selritix.jollychic.ui.widget.vlayout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * The grid layout helper the app's grids (recommended goods, services) use, for left-to-right and
 * right-to-left languages alike.
 */
public class GridLayoutHelperSupportRTL extends GridLayoutHelper {

    public GridLayoutHelperSupportRTL(int spanCount) {
        super(spanCount);
    }

    public GridLayoutHelperSupportRTL(int spanCount, int itemCount) {
        super(spanCount, itemCount);
    }
}
