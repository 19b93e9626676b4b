/*
 * Pager adapter that serves a list of recommend-goods fragments, one per page, with the page count
 * taken from the list size through CollectionUtil.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentRecommendGoods;

import java.util.List;

public class AdapterTableGoods extends FragmentStatePagerAdapter {

    private List<FragmentRecommendGoods> fragments;

    public AdapterTableGoods(FragmentManager fm, List<FragmentRecommendGoods> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<FragmentRecommendGoods> fragments) {
        // Only swaps the list reference; nothing here notifies the pager, and getItem indexes the
        // new list directly.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return CollectionUtil.getSize(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
