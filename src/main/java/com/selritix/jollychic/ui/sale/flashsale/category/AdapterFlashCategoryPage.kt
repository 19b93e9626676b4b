/*
 * Feeds a pager with one FragmentFlashCategoryList per category tab, and takes each page's title
 * from the FlashCategoryTabBean at the same index, so both lists must line up by position.
 */
package com.selritix.jollychic.ui.sale.flashsale.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.list.FragmentFlashCategoryList

/**
 *
 * PagerAdapter of FlashCategory page
 *
 */
class AdapterFlashCategoryPage(
        private val fragmentList: ArrayList<FragmentFlashCategoryList>,
        private val tabNameList: List<FlashCategoryTabBean>,
        fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitle(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * Reporting every page as gone makes the pager rebuild all its pages whenever
     * notifyDataSetChanged is called, rather than reusing the pages it already holds.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun tabTitle(position: Int): String {
        return tabNameList[position].name ?: ""
    }
}
