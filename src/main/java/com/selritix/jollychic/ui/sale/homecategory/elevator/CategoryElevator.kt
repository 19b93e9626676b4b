/*
 * Builds a horizontal category tab bar above a RecyclerView of navigation menu items and keeps the
 * two linked. bind clears the previous bar and drop-down first. When the menu list is non-empty
 * and isSecondNavSuctionTop is true, it turns the menus into TabModels, each holding a range of
 * item positions, and builds a TabItem in the container's layout_home_category_tab view. Picking a
 * tab smooth-scrolls the list to that tab's startPos, and the drop-down button opens a DropDown
 * whose choice selects a tab the same way. The dropDown, scrollListener and tabItem fields hold
 * the latest instances between bind calls, so each new bar replaces the old scroll listener.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.tool.extend.setVisible
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel
import com.selritix.jollychic.ui.widget.scroll.InstantScroller

class CategoryElevator {

    private var dropDown: DropDown? = null
    private var scrollListener: DistanceScrollListener? = null
    private var tabItem: TabItem? = null

    /**
     * 绑定数据
     */
    fun bind(
        baseView: FragmentMvpBase<*, *, *>,
        navMenuListModel: NavMenuListModel,
        recyclerView: RecyclerView,
        rlCategoryContainer: ViewGroup
    ){
        // Hide and dismiss before the early return, so an earlier bar is not left showing when the
        // new data has no list or no sticky tabs.
        hideTabItem()
        dismissDropDown()
        val list = navMenuListModel.navMenuList
        if(list.isNullOrEmpty()) return
        if (navMenuListModel.isSecondNavSuctionTop()) {
            tabItem = createTabItem(
                baseView, list, navMenuListModel.parentId, recyclerView, rlCategoryContainer
            )
        }
    }

    /**
     * 隐藏TabItem
     */
    fun hideTabItem(){
        tabItem?.view?.setVisible(false)
    }

    /**
     * 隐藏DropDown
     */
    fun dismissDropDown() = dropDown?.hide()

    /**
     * 创建TabItem
     */
    private fun createTabItem(
        baseView: FragmentMvpBase<*, *, *>,
        list: List<NavMenuModel>,
        parentId: Int,
        recyclerView: RecyclerView,
        rlCategoryContainer: ViewGroup
    ): TabItem?{
        val tabModelList = toTabModels(list)
        if(tabModelList.isEmpty()) return null
        // The container must include layout_home_category_tab, or the !! throws.
        val container = rlCategoryContainer.findViewById<View>(R.id.layout_home_category_tab)!!
        val tabItem = TabItem(baseView, tabModelList, container, parentId)
        // Both callbacks are lateinit in TabItem, so they must be set here before any tab tap or
        // drop-down click reaches them.
        tabItem.onTabSelectedListener = createTabSelectCallback(tabItem, recyclerView.layoutManager)
        tabItem.dropDownClickListener = createDropDownCallback(
            tabItem, baseView, rlCategoryContainer, tabModelList
        )
        // Detach the listener tied to the previous TabItem so only the new one follows list
        // scrolling.
        removeScrollListener(recyclerView)
        addScrollListener(recyclerView, tabItem)
        return tabItem
    }

    /**
     * 创建DropDown回调
     */
    private fun createDropDownCallback(
        tabItem: TabItem,
        baseView: FragmentMvpBase<*, *, *>,
        rlCategoryContainer: ViewGroup,
        tabModelList: List<TabModel>
    ): (Int) -> Unit = { selectedIndex ->
        DropDown(baseView, rlCategoryContainer, tabModelList.toMutableList(), selectedIndex){
            // A drop-down choice goes through selectTabNotifying, so the scroll callback runs with
            // isFromDropDown set to true.
            tabItem.selectTabNotifying(it)
        }.also {
            // Keep the reference so dismissDropDown can hide it on the next bind.
            dropDown = it
            it.show()
        }
        baseView.analy.sendEvent("categories_dropdown_click",
            "lbl", "0"
        )
    }

    /**
     * 创建Tab的平滑滚动回调
     */
    private fun createTabSelectCallback(
        tabItem: TabItem, layoutManager: RecyclerView.LayoutManager?
    ): (TabLayout.Tab, Boolean) -> Unit = { tab, isFromDropDown ->
        val tabModel = tab.tag as? TabModel
        tabModel?.run {
            // The listener's scrollLocked flag is set before the programmatic scroll starts.
            scrollListener?.scrollLocked = true
            val smoothScroller = InstantScroller()
            // startPos is the adapter position of the tab's first item, as computed in
            // toTabModels.
            smoothScroller.targetPosition = startPos
            layoutManager?.startSmoothScroll(smoothScroller)
            tabItem.trackTabClick(isFromDropDown)
        }
    }

    /**
     * 移除上一次add的监听器
     */
    private fun removeScrollListener(recyclerView: RecyclerView){
        scrollListener?.run { recyclerView.removeOnScrollListener(this) }
    }

    /**
     * 绑定recyclerView
     */
    private fun addScrollListener(recyclerView: RecyclerView, tabItem: TabItem){
        DistanceScrollListener(recyclerView, tabItem).apply {
            scrollListener = this
            recyclerView.addOnScrollListener(this)
        }
    }

    /**
     * 转换成TabModel
     */
    private fun toTabModels(list: List<NavMenuModel>): List<TabModel> {
        // running item position: one per named category plus its children
        var position = 0
        // Example: A has a name and 2 children, B has no name and 3 children, C has a name and 1
        // child. A gets startPos 0 and position moves to 3. B gets no tab and position moves to 6.
        // C gets startPos 6 and position ends at 8.
        val tabModelList = list.asSequence()
            .filterNotNull()
            .mapIndexed { _, secondCategory ->
                val hasName = !secondCategory.showName.isNullOrEmpty()
                val tabModel = if (hasName) {
                    TabModel(secondCategory.showName, secondCategory.id, position)
                } else {
                    null
                }
                if (hasName) position++
                position += secondCategory.childNavMenuList?.size ?: 0
                tabModel
            }
            .filterNotNull()
            .toList()
        // Each endPos is the next tab's startPos, and the last tab takes the final count. In the
        // example A gets 6 and C gets 8, so B's unnamed items fall in A's range.
        tabModelList.forEachIndexed { index, it ->
            it.endPos = (tabModelList.getOrNull(index + 1)?.startPos ?: position)
        }
        return tabModelList
    }
}
