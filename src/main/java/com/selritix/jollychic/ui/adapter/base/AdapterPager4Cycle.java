package com.selritix.jollychic.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Endless (cycling) picture pager of the older screens: the app's AdapterPager4Cycle, whose page
 * views the older adapters build in getVpItemView, started with init at a given item.
 */
public abstract class AdapterPager4Cycle<T> extends com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle<T> {

    private final ViewPager mViewPager;

    public AdapterPager4Cycle(Context context, ViewPager viewPager) {
        super(context, viewPager);
        this.mViewPager = viewPager;
    }

    /** The view of one page; position is the item's index in the list */
    public abstract View getVpItemView(Context context, ViewGroup container, T itemEntity, int position);

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, T data, int position) {
        return getVpItemView(context, viewGroup, data, position);
    }

    /**
     * Shows the items with one indicator dot each in indicatorContainer, starting on startPosition
     * (an index in the list).
     */
    public void init(List<T> list, ViewGroup indicatorContainer, int selectedRes, int unselectedRes, int startPosition) {
        setData(list, indicatorContainer, selectedRes, unselectedRes);
        if (mViewPager != null && startPosition > 0 && startPosition < getRealCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + startPosition, false);
        }
    }

    /** Index in the list of the item shown */
    public int getCurrPosition() {
        return mViewPager == null || getRealCount() == 0 ? 0 : mViewPager.getCurrentItem() % getRealCount();
    }
}
