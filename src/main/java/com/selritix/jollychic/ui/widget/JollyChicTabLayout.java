package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of the older screens (orders, coupons, trending, special offer, size guide): the
 * material TabLayout, with its selected-tab indicator colour set under the older name.
 */
public class JollyChicTabLayout extends TabLayout {

    public JollyChicTabLayout(Context context) {
        super(context);
    }

    public JollyChicTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JollyChicTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the line under the selected tab */
    public void setSelectedIndicatorColor(int color) {
        setSelectedTabIndicatorColor(color);
    }
}
