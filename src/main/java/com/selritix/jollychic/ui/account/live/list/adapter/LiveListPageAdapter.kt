/*
 * Serves a fixed list of FragmentLiveList pages to a pager through FragmentStatePagerAdapter, with
 * a matching list of tab titles. The page count comes from the fragment list alone.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.ui.account.live.list.FragmentLiveList

class LiveListPageAdapter(fragmentManager: FragmentManager, mFragmentList: List<FragmentLiveList>, mTabNameList: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {

    private val fragments: List<FragmentLiveList>
    private val tabNames: List<String>

    init {
        fragments = mFragmentList
        tabNames = mTabNameList
    }

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTabName(position)
    }

    fun getFragment(position: Int): FragmentLiveList {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun getTabName(position: Int): String {
        // An empty title list gives "" for every page; otherwise position must also be valid for
        // tabNames, which may be shorter than fragments.
        return if (CollectionUtil.isEmpty(tabNames)) "" else tabNames[position]
    }
}
