/*
 * Pager adapter that pairs a fixed list of after-sale record fragments with tab titles by
 * position. getItem returns the fragment at an index, getPageTitle returns the title at the same
 * index, and getCount is the fragment list's size from CollectionUtil.getSize. Being a
 * FragmentStatePagerAdapter, it lets the fragment manager save and rebuild page state as pages
 * leave and re-enter the pager.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.ui.account.order.aftersale.base.FragmentAfterSaleRecordsBase

class AdapterAfterSaleViewPager(fragmentManager: FragmentManager, private val fragmentLitBase: List<FragmentAfterSaleRecordsBase>,
                                private val tabNameList: List<String>) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return getTabTitle(position)
    }

    fun getFragment(position: Int): FragmentAfterSaleRecordsBase {
        return fragmentLitBase[position]
    }

    override fun getCount(): Int {
        return CollectionUtil.getSize(fragmentLitBase)
    }

    fun getTabTitle(position: Int): String {
        // An empty title list gives "" for every page. Otherwise titles are read at the same index
        // as the fragments.
        return if (tabNameList.isEmpty()) "" else tabNameList[position]
    }
}
