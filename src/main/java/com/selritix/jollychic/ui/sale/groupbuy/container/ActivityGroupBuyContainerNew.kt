/*
 * Hosts two group-buy bottom tabs in one activity, creating each tab's fragment through the router
 * only when it is first needed and swapping fragments inside a single content frame. setupTabs
 * fills the two tab models during initView, and bindData relies on them to build and highlight the
 * starting tab, so that order is required. switchTab first swaps fragments in showTab and then
 * moves the highlight in updateTabHighlight; both depend on the shared currentFragment and tabPos.
 * Activity results go only to the visible fragment, and a bag-count event reaches each created
 * fragment that reports itself active.
 */
package com.selritix.jollychic.ui.sale.groupbuy.container

import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentBase
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.sale.flashsale.IShoppingBagRefresh
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupBuyBottomTabModel
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupContainerNewViewParam
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupViewParam

import kotlinx.android.synthetic.main.activity_group_buy_container.*

/**
 * 拼团容器页：拼团列表与我的拼团两个TAB
 */
@Route(path = "/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew", extras = 3)
class ActivityGroupBuyContainerNew : ActivityAnalyticsBase<GroupContainerNewViewParam, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityGroupBuyContainerNew::class.java.simpleName
    }

    // Index of the highlighted tab. It is seeded from the view params and afterwards changed only
    // by updateTabHighlight, which uses the old value to know which tab to dim.
    private var tabPos: Int = 0

    // Holds key 0 for the list tab and key 1 for the mine tab. Each model caches its fragment once
    // that fragment is built, so returning to a tab reuses the same instance.
    private val tabModels = SparseArray<GroupBuyBottomTabModel>(2)

    // Fragment currently shown in the content frame. showTab compares against it to skip
    // reselection, and it is the only target for activity results and for isCurrentView.
    private var currentFragment: FragmentMvpBase<*, *, *>? = null

    override fun initVariable(bundle: Bundle) {
        tabPos = viewParams.tabPos
    }

    override fun initView(bundle: Bundle) {
        setupTabs()
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(tv_group_buy_container_list, tv_group_buy_container_mine)
        // The callback ignores the event payload and only triggers a bag-count refresh across the
        // tab fragments.
        registerEvent(Consumer2<Any> { refreshBagNum() }, "action_type_refresh_bag_num")
    }

    override fun bindData(bundle: Bundle) {
        bindInitialTab()
    }

    // View ids map to tab keys 0 and 1. Clicks on any other view do nothing.
    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.tv_group_buy_container_list -> switchTab(0)
            R.id.tv_group_buy_container_mine -> switchTab(1)
            else -> {
            }
        }
    }

    // Stores one event name under each tab view id.
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.tv_group_buy_container_list,
                "groupbuy_list_click")
        eventNameSpaArray.put(R.id.tv_group_buy_container_mine,
                "groupbuy_mygroup_click")
    }

    override fun getTagClassName(): String = TAG

    override fun onActivityResultInner(model: ActivityResultModel) {
        currentFragment?.dispatchActivityResult(model)
    }

    override fun isCurrentView(currentFragment: FragmentBase) : Boolean = this.currentFragment == currentFragment

    override fun getContentViewResId(): Int = R.layout.activity_group_buy_container

    @ViewCode
    override fun getViewCode(): Int = 20070

    override fun getTagGAScreenName(): String = "GroupBuy"

    override fun isContainerView(): Boolean = false

    override fun isShowStatusBar(): Boolean = false

    private fun setupTabs() {
        tabModels.put(0, GroupBuyBottomTabModel("/app/ui/sale/groupbuy/list/FragmentGroupListNew").apply {
            activeIconRes = R.drawable.ic_group_bar_buy_press
            inactiveIconRes = R.drawable.ic_group_bar_buy_normal
            tvBarView = tv_group_buy_container_list
        })

        tabModels.put(1, GroupBuyBottomTabModel("/app/ui/sale/groupbuy/mine/FragmentMyGroupNew").apply {
            activeIconRes = R.drawable.ic_group_bar_my_press
            inactiveIconRes = R.drawable.ic_group_bar_my_normal
            tvBarView = tv_group_buy_container_mine
        })
    }

    private fun bindInitialTab() {
        // A negative tabPos falls back to tab 0; for example, -1 opens the list tab.
        val defaultPos = if (viewParams.tabPos >= 0) viewParams.tabPos else 0

        val model = getTabModel(defaultPos)

        // The fragment receives the group id and this activity's trace model. The cast requires
        // the routed class to extend FragmentMvpBase.
        val fragment = navi.buildFragment(model.viewPath,
            GroupViewParam(viewParams.groupId).apply {
                viewTraceModel = this@ActivityGroupBuyContainerNew.getViewTraceModel()
            }) as FragmentMvpBase<*, *, *>
        model.fragment = fragment
        currentFragment = fragment

        // A plain add with no hide is enough, because no other fragment exists yet.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_group_buy_container_content, fragment)
            .commit()

        // The highlight is set here directly because updateTabHighlight returns early whenever the
        // index equals tabPos.
        model.tvBarView.setTextColor(ContextCompat.getColor(this, R.color.c_F2260B))
        model.tvBarView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, model.activeIconRes, 0, 0)
    }

    /**
     * 切换TAB
     */
    fun switchTab(index: Int) {
        // The fragment swap runs first; the highlight update then dims the tab still recorded in
        // tabPos.
        showTab(index)
        updateTabHighlight(index)
    }

    /**
     * 显示TAB对应的Fragment
     */
    private fun showTab(index: Int) {
        val selectTabModel = getTabModel(index)
        var selectFragment = selectTabModel.fragment

        // Tapping the tab already shown ends here and opens no transaction.
        if (currentFragment == selectFragment) {//同一个，無需切換
            return
        }

        val transaction = supportFragmentManager.beginTransaction()

        // On the first visit the fragment is built, cached and added. On later visits the cached
        // fragment receives an empty FragmentResultModel before it is shown again.
        if (selectFragment == null) {
            selectFragment = navi.buildFragment(selectTabModel.viewPath,
                GroupViewParam(viewParams.groupId).apply {
                    viewTraceModel = this@ActivityGroupBuyContainerNew.getViewTraceModel()
                }) as FragmentMvpBase<*, *, *>
            selectTabModel.fragment = selectFragment
            transaction.add(R.id.fl_group_buy_container_content, selectFragment)
        } else {
            selectFragment.dispatchFragmentResult(FragmentResultModel())
            transaction.show(selectFragment)
        }

        // The outgoing fragment gets onPageExit, is hidden, and the whole transaction is committed
        // in one step.
        currentFragment?.let {
            it.onPageExit()
            transaction.hide(it).commit()
        }
        currentFragment = selectFragment
    }

    /**
     * 更新TAB选中的高亮显示
     */
    private fun updateTabHighlight(index: Int) {
        // Switching from tab 0 to tab 1 gives tab 1 red text and its press icon, returns tab 0 to
        // grey text and its normal icon, and then sets tabPos to 1.
        if (tabPos == index) {
            return
        }

        getTabModel(index).run {
            this.tvBarView.setTextColor(ContextCompat.getColor(this@ActivityGroupBuyContainerNew, R.color.c_F2260B))
            this.tvBarView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, activeIconRes, 0, 0)
        }

        getTabModel(tabPos).run {
            this.tvBarView.setTextColor(ContextCompat.getColor(this@ActivityGroupBuyContainerNew, R.color.m_base_c_666666))
            this.tvBarView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, inactiveIconRes, 0, 0)
        }

        tabPos = index
    }

    // The position returned by indexOfKey is passed back in as a key. Keys 0 and 1 sit at
    // positions 0 and 1, so key 1 resolves to position 1 and then to the mine tab model.
    private fun getTabModel(index: Int): GroupBuyBottomTabModel {
        return tabModels[tabModels.indexOfKey(index)]
    }

    private fun refreshBagNum() {
        for (it in 0 until tabModels.size()) {
            val model = tabModels.valueAt(it)
            // Only fragments that are already built and active are refreshed. The cast requires
            // every tab fragment to implement IShoppingBagRefresh.
            if (model != null && model.fragment != null && model.fragment!!.isActive) {
                (model.fragment!! as IShoppingBagRefresh).refreshNum()
            }
        }
    }

}
