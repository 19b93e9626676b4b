/*
 * Feeds a ViewPager one fragment per entry of fragments, with each page title taken from tabs at
 * the same index. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged rebuilds
 * every page instead of keeping the current fragments.
 */
package com.selritix.jollychic.ui.sale.store

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel

class AdapterStoreViewPager(
    fm: FragmentManager,
    private val fragments: List<FragmentForViewPagerBase<*, *, *>>?,
    private val tabs: List<StoreTabModel?>?
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        // A null fragments list gives a count of 0, so getItem is not asked for any page then.
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs?.get(position)?.tabName
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
