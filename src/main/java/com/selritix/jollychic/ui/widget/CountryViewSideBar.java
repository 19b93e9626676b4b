package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar beside the country list: the region letter bar under the name the country page
 * uses.
 */
public class CountryViewSideBar extends RegionViewSideBar {

    public CountryViewSideBar(Context context) {
        super(context);
    }

    public CountryViewSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryViewSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
