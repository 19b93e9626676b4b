package com.selritix.jollychic.ui.widget.vlayout;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;

/**
 * The app's staggered grid block for vlayout pages (goods lists with images of different
 * heights).
 */
public class StaggeredGridLayoutHelperForJC extends StaggeredGridLayoutHelper {

    public StaggeredGridLayoutHelperForJC(int lanes) {
        super(lanes);
    }
}
