package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager whose pages go round: with more than one item the pager can be swiped on past the last
 * page to the first one. Each item gets one indicator dot; the dot of the shown page uses the
 * selected drawable. Subclasses make a page's view from its item.
 */
public abstract class AdapterPager4Cycle<T> extends PagerAdapter {

    /** Pages on each side of the start page, enough that swiping never reaches an end. */
    private static final int CYCLE_PAGES = 1000;

    protected Context pagerContext;
    private final ViewPager viewPager;
    private final List<T> dataList = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private ViewGroup indicatorContainer;
    private LinearLayout.LayoutParams hintLayoutParams;
    private int selectedRes;
    private int unselectedRes;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (dataList.isEmpty()) {
                return;
            }
            int realPosition = getRealPosition(position);
            selectIndicator(realPosition);
            onPageExposure(realPosition, dataList);
        }
    };

    public AdapterPager4Cycle(Context context, ViewPager viewPager) {
        this.pagerContext = context;
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * The view of one page; position is the item's index in the data list.
     */
    public abstract View createItemView(Context context, ViewGroup viewGroup, T data, int position);

    /**
     * Called each time a page is shown, with its index in the data list.
     */
    public void onPageExposure(int position, List<T> list) {
    }

    /**
     * Layout of each indicator dot; without it a dot wraps its drawable.
     */
    public void setHintLayoutParams(LinearLayout.LayoutParams hintLayoutParams) {
        this.hintLayoutParams = hintLayoutParams;
    }

    /**
     * Shows the items in the pager and one dot per item in the container (none for a single
     * item), starting on the first item.
     */
    public void setData(List<T> list, ViewGroup indicatorContainer, int selectedRes, int unselectedRes) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        this.indicatorContainer = indicatorContainer;
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        buildIndicators();
        if (viewPager != null) {
            viewPager.setAdapter(this);
            viewPager.setCurrentItem(getStartPage(), false);
        }
        notifyDataSetChanged();
        if (!dataList.isEmpty()) {
            selectIndicator(0);
            onPageExposure(0, dataList);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getRealCount() {
        return dataList.size();
    }

    /**
     * Stops following the pager's pages.
     */
    public void release() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Drops the items and their dots.
     */
    public void clear() {
        dataList.clear();
        indicators.clear();
        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
        }
    }

    @Override
    public int getCount() {
        return dataList.size() > 1 ? dataList.size() * CYCLE_PAGES * 2 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        View view = createItemView(pagerContext, container, dataList.get(realPosition), realPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    private int getRealPosition(int position) {
        return dataList.isEmpty() ? 0 : position % dataList.size();
    }

    private int getStartPage() {
        return dataList.size() > 1 ? dataList.size() * CYCLE_PAGES : 0;
    }

    private void buildIndicators() {
        indicators.clear();
        if (indicatorContainer == null) {
            return;
        }
        indicatorContainer.removeAllViews();
        if (dataList.size() <= 1) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ImageView dot = new ImageView(pagerContext);
            dot.setImageResource(unselectedRes);
            if (hintLayoutParams != null) {
                indicatorContainer.addView(dot, new LinearLayout.LayoutParams(hintLayoutParams));
            } else {
                indicatorContainer.addView(dot);
            }
            indicators.add(dot);
        }
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == realPosition ? selectedRes : unselectedRes);
        }
    }
}
