/*
 * Shows a list of items as pager pages and keeps a row of dot images in step with the page shown.
 * setData copies the items, rebuilds the dots, refreshes the pager, turns to the start page and
 * marks its dot. After that, the listener registered in the constructor re-marks the dots on each
 * page change until release removes it. Subclasses build each page in createView; instantiateItem
 * adds that view to the container and returns it as the page's key.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a goods picture gallery, one per item, with a row of dots that marks the page shown.
 */
public abstract class AdapterPager4GoodsDetailGallery<T> extends PagerAdapter {

    protected Context mContext;
    private final ViewPager viewPager;
    private final List<T> dataList = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private int selectedRes;
    private int unselectedRes;

    /**
     * Added in the constructor and removed only by release, so the dots follow the pager until
     * release is called.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
        }
    };

    public AdapterPager4GoodsDetailGallery(Context context, ViewPager viewPager) {
        this.mContext = context;
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * The view of the page of data at position.
     */
    public abstract View createView(Context context, ViewGroup container, T data, int position);

    /**
     * Shows the items, one dot per item in indicatorContainer (none for a single item), and
     * turns to the page at position.
     */
    public void setData(List<T> list, ViewGroup indicatorContainer, int selectedRes, int unselectedRes, int position) {
        // The items are copied into dataList, so later changes to the caller's list reach the
        // pages only through another setData.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        indicators.clear();
        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
            // With zero or one item no dots are made; indicators stays empty, so selectIndicator
            // then changes nothing.
            if (dataList.size() > 1) {
                for (int i = 0; i < dataList.size(); i++) {
                    ImageView dot = new ImageView(mContext);
                    dot.setImageResource(unselectedRes);
                    indicatorContainer.addView(dot);
                    indicators.add(dot);
                }
            }
        }
        // The pager learns the new count before setCurrentItem asks it to turn to a page.
        notifyDataSetChanged();
        // An out-of-range position falls back to the first page: with 3 items, position 5 or -1
        // gives 0, and position 2 stays 2.
        int start = position >= 0 && position < dataList.size() ? position : 0;
        if (viewPager != null) {
            viewPager.setCurrentItem(start, false);
        }
        // Called directly because setCurrentItem fires onPageSelected only when the page actually
        // changes, and not at all without a pager.
        selectIndicator(start);
    }

    /**
     * The page shown, 0 for the first.
     */
    public int getCurrentPosition() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    /**
     * Stops following the pager's pages.
     */
    public void release() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // A position with no dot, such as any position when there are no dots, leaves every
            // dot unselected.
            indicators.get(i).setImageResource(i == position ? selectedRes : unselectedRes);
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so a view is its own key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(mContext, container, dataList.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because each key is the View added in instantiateItem.
        container.removeView((View) object);
    }
}
