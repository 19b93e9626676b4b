/*
 * Supplies a FragmentStatePagerAdapter with a caller-owned list of FragmentGroupGoodsNew pages.
 * The list can be swapped through setFragmentList, and getItemPosition answers POSITION_NONE, so
 * after notifyDataSetChanged the pager drops and recreates every page instead of keeping stale
 * fragments.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selritix.jollychic.ui.sale.groupbuy.list.good.FragmentGroupGoodsNew;

import java.util.List;

public class AdapterGroupViewPager extends FragmentStatePagerAdapter {

    private List<FragmentGroupGoodsNew> fragmentList;

    public AdapterGroupViewPager(FragmentManager fragmentManager, List<FragmentGroupGoodsNew> fragments){
        super(fragmentManager);
        fragmentList = fragments;
    }

    /**
     * Does not notify the pager; the caller must call notifyDataSetChanged afterwards for the new
     * list to take effect.
     */
    public void setFragmentList(List<FragmentGroupGoodsNew> fragments){
        fragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing rather than failing.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
