package com.selritix.jollychic.ui.widget.vlayout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * The vlayout grid the list screens use. Its span lookup is nested here as well, so that Kotlin
 * callers can name it through this class.
 */
public class GridLayoutHelperSupportRTL extends GridLayoutHelper {

    public GridLayoutHelperSupportRTL(int spanCount) {
        super(spanCount);
    }

    /**
     * How many columns the item at a position takes.
     */
    public abstract static class SpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    }
}
