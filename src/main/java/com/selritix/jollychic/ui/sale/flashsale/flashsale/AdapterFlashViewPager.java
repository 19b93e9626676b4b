/*
 * Pages through a list of FragmentFlashGoods in a ViewPager, and the FragmentStatePagerAdapter
 * base saves and restores each page's state.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AdapterFlashViewPager extends FragmentStatePagerAdapter {

    private List<FragmentFlashGoods> fragments;

    AdapterFlashViewPager(FragmentManager fm, List<FragmentFlashGoods> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never called.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged remove and recreate every current page,
     * so changes to the fragment list appear.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
