/*
 * Feeds a FragmentStatePagerAdapter from a prebuilt list of FragmentOrderList pages and a parallel
 * list of tab titles. getItem and getPageTitle delegate to getFragment and getTabName, which index
 * both lists by the same position, so page n takes title n.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.ui.account.order.list.FragmentOrderList

/**
 * 我的订单列表适配器
 */
class AdapterMyOrderViewPager(
    fragmentManager: FragmentManager,
    private val fragmentLit: List<FragmentOrderList>?,
    private val tabNameList: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The non-null assertion needs position to fall inside fragmentLit; getCount bounds the
        // positions the pager asks for.
        return getFragment(position)!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTabName(position)
    }

    fun getFragment(position: Int): FragmentOrderList? {
        return fragmentLit?.getOrNull(position)
    }

    override fun getCount(): Int {
        return CollectionUtil.getSize(fragmentLit)
    }

    fun getTabName(position: Int): String {
        return if (tabNameList.isEmpty()) "" else tabNameList[position]
    }
}
