/*
 * Wraps the tab bar view: ButterKnife binds the TabLayout and the drop-down icon, and the
 * TabLayout gets one tab per TabModel, with the model as the tab's tag. A tap on a tab is passed
 * to onTabSelectedListener with isFromDropDown false. selectTab selects a tab in code while
 * tabListener is detached, so the owner hears of it only through the optional function;
 * selectTabNotifying uses that to pass true. Both lateinit callbacks must be assigned before any
 * tap or drop-down click. selectedPosition records the last selected index, and trackTabClick
 * reads it to report an event.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator

import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.manager.language.LanguageManager

class TabItem (
    private val baseView: FragmentMvpBase<*, *, *>,
    list: List<TabModel>,
    val view: View,
    private val parentId: Int
) {

    @BindView(R.id.tbl_home_category) lateinit var tabLayout: TabLayout
    @BindView(R.id.iv_home_category_tab_dropdown) lateinit var ivDropDown: ImageView
    var selectedPosition = 0
    lateinit var onTabSelectedListener: (TabLayout.Tab, isFromDropDown: Boolean) -> Unit
    lateinit var dropDownClickListener: (Int) -> Unit
    private val tabListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedPosition = tab.position
            onTabSelectedListener(tab, false)
        }

        // Reselection is forwarded too, so tapping the current tab scrolls to its start again.
        override fun onTabReselected(tab: TabLayout.Tab) {
            selectedPosition = tab.position
            onTabSelectedListener(tab, false)
        }
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    init {
        ButterKnife.bind(this, view)
        view.visibility = View.VISIBLE
        view.tag = list
        with(tabLayout){
            removeAllTabs()
            // The same container view is reused on every bind, so listeners from an earlier
            // TabItem are cleared first.
            clearOnTabSelectedListeners()
            list.forEachIndexed { index, tabModel ->
                val tab = newTab().apply {
                    text = tabModel.showName
                    tag = tabModel
                }
                // The first tab is selected as it is added, before tabListener is attached, so no
                // scroll callback fires during setup.
                addTab(tab, index == 0)
            }
            val languageManager = LanguageManager.getInstance()
            if (languageManager.isLanguageNeedRTL()) {
                fullScroll(View.FOCUS_RIGHT)
            }
            else {
                scrollX = 0
            }
            addOnTabSelectedListener(tabListener)
        }
        ivDropDown.setOnClickListener {
            // The drop-down opens with the currently selected tab index.
            dropDownClickListener(tabLayout.selectedTabPosition)
        }
    }

    /**
     * 选中指定position的item
     * @param position position
     */
    fun selectTabNotifying(position: Int?) {
        selectTab(position) { onTabSelectedListener(it, true) }
    }

    /**
     * 选中指定position的item
     * @param position position
     * @param function 下个操作
     */
    fun selectTab(position: Int?, function: ((TabLayout.Tab) -> Unit)? = null) {
        if(position == null) return
        val count = tabLayout.tabCount
        // Null or out-of-range positions (outside 0 until tabCount) are ignored.
        if (position > -1 && count > position){
            selectedPosition = position
            // With tabListener detached, select() does not trigger the false-flagged callback; it
            // is attached again afterwards.
            tabLayout.removeOnTabSelectedListener(tabListener)
            val tab = tabLayout.getTabAt(position)
            if(tab != null){
                tab.select()
                function?.invoke(tab)
            }
            tabLayout.addOnTabSelectedListener(tabListener)
        }
    }

    /**
     * 统计点击事件
     * @param isFromDropDown 是否来自dropDown
     */
    fun trackTabClick(isFromDropDown: Boolean){
        val tag = tabLayout.getTabAt(selectedPosition)?.tag
        (tag as? TabModel)?.run {
            baseView.analy.sendEvent("categories_tab_click",
                arrayOf("cid", "lbl", "res"),
                arrayOf(id.toString(), parentId.toString(), (if(isFromDropDown) "2" else "1"))
            )
        }
    }
}
