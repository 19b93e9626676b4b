/*
 * Pages a fixed list of ready-made views, each with an optional tab title. instantiateItem
 * attaches the view at a position and returns that same view as the page key, which
 * isViewFromObject compares against and destroyItem detaches by position.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 普通ViewPager界面适配器
 */
class AdapterNormalViewPager<T : View>(
    private val viewList: List<T>,
    private val tabNameList: List<String>?
) : PagerAdapter() {

    override fun getPageTitle(position: Int): CharSequence {
        return getTabName(position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(viewList[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    /**
     * 获取tab名称
     */
    fun getTabName(position: Int): String {
        // A null or empty title list gives every page a blank title.
        return if (tabNameList.isNullOrEmpty()) "" else tabNameList[position]
    }
}
