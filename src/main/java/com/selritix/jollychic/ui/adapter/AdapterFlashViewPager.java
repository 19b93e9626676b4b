/*
 * Pages over a caller-supplied list of FragmentFlashGoods instances. getItemPosition always
 * returns POSITION_NONE, so after setList and notifyDataSetChanged the pager drops its pages and
 * rebuilds them from the new list. getCount treats a null list as empty, which is the state the
 * one-argument constructor leaves.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.selritix.jollychic.ui.fragment.FragmentFlashGoods;

import java.util.ArrayList;

/**
 *
 * <p>Description：FragmentFlash Adapter</p>
 */

public class AdapterFlashViewPager extends FragmentStatePagerAdapter {

    private ArrayList<FragmentFlashGoods> mFragmentsList;

    public AdapterFlashViewPager(FragmentManager fm) {
        super(fm);
    }

    public AdapterFlashViewPager(FragmentManager fm, ArrayList<FragmentFlashGoods> list) {
        super(fm);
        this.mFragmentsList = list;
    }

    /**
     * Stores the given list as is; callers need notifyDataSetChanged afterwards for the pager to
     * rebuild.
     */
    public void setList(ArrayList<FragmentFlashGoods> fragmentsList) {
        this.mFragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int arg0) {
        // Returns the stored fragment instance rather than creating a new one.
        return mFragmentsList.get(arg0);
    }

    @Override
    public int getCount() {
        return mFragmentsList == null ? 0 : mFragmentsList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
