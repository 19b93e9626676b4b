/*
 * A ViewPager adapter over a fixed list of views built elsewhere. Each page object is the view
 * itself, so isViewFromObject compares by identity, instantiateItem attaches the view to the pager
 * and destroyItem detaches it again. Titles come from an optional list of names kept parallel to
 * the views by index.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of ready-made views (the tabs of orders, coupons, special offers, home goods, size guide),
 * titled by tabNameList when one is given.
 */
public class AdapterMyOrderViewPager<T extends View> extends PagerAdapter {

    private final List<? extends T> mViewList;
    private final List<String> mTabNameList;

    public AdapterMyOrderViewPager(List<? extends T> viewList, @Nullable List<String> tabNameList) {
        this.mViewList = viewList;
        this.mTabNameList = tabNameList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T view = mViewList.get(position);
        // addView is skipped when the view already has a parent, because ViewGroup.addView throws
        // IllegalStateException for a child that is still attached elsewhere.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list, or a position past its end, gives an empty title instead of an
        // IndexOutOfBoundsException; for example, three views with two names leave the third tab
        // untitled.
        return mTabNameList == null || position >= mTabNameList.size() ? "" : mTabNameList.get(position);
    }
}
