/*
 * Feeds a ViewPager with prebuilt seckill list fragments taken straight from the given list, so
 * the page count and order follow that list.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.selritix.jollychic.ui.sale.seckill.FragmentSecKillList

import java.util.ArrayList

/**
 * Description: ViewPage Adapter
 *
 */
class AdapterSecKillViewPage(private val fragments: ArrayList<FragmentSecKillList>, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changes to the fragment list show up.
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
