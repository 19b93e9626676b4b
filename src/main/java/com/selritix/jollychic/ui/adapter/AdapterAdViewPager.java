package com.selritix.jollychic.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Pager of the special-topic page's goods tabs, titled by tabNameList (none for a single list).
 */
public class AdapterAdViewPager extends AdapterMyOrderViewPager<View> {

    public AdapterAdViewPager(List<? extends View> viewList, @Nullable List<String> tabNameList) {
        super(viewList, tabNameList);
    }
}
