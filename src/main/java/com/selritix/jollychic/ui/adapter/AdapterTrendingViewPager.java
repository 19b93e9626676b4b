/*
 * Turns the trending tab entities into titles for AdapterMyOrderViewPager. getTabTitles is static
 * because the titles have to exist before the super call.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import com.selritix.jollychic.data.entity.serial.TrendingTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the trending page's tabs, each titled by its tab's title.
 */
public class AdapterTrendingViewPager extends AdapterMyOrderViewPager<View> {

    public AdapterTrendingViewPager(List<? extends View> viewList, List<TrendingTabEntity> tabEntityList) {
        super(viewList, getTabTitles(tabEntityList));
    }

    private static List<String> getTabTitles(List<TrendingTabEntity> tabEntityList) {
        List<String> titles = new ArrayList<>();
        if (tabEntityList != null) {
            for (TrendingTabEntity entity : tabEntityList) {
                // A null entity keeps its slot with an empty title, so the titles stay aligned
                // with the views by index; a null list gives no titles, and the pager then shows
                // empty ones.
                titles.add(entity == null ? "" : entity.getTabTitle());
            }
        }
        return titles;
    }
}
