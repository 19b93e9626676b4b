package com.selritix.jollychic.base.base.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's own view-pager adapters; subclasses make and drop the page views.
 */
public abstract class AdapterPagerBase extends PagerAdapter {
}
