/*
 * Loads the group-buy channel: first the top ad, then the tab list once the ad request has ended
 * in any way, so the ad outcome is known before list heights are computed. From the tab list it
 * picks the tab to focus. It then builds one goods fragment per tab, each with a scroll limit,
 * gives the current group data to at most one tab, and hands the tabs and fragments to the view.
 * initVariable must run before the tab list arrives, because the focus choice compares tabs
 * against the groupId it reads.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupViewParam
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsViewParams
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupListBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupTabBean
import com.selritix.jollychic.ui.sale.groupbuy.list.good.FragmentGroupGoodsNew
import com.selritix.jollychic.ui.sale.request.SaleRequests

/**
 *
 * 团购频道页
 */
class GroupListPresenter constructor(
    baseView: IBaseView<GroupViewParam, GroupListNewContract.SubPresenter, GroupListNewContract.SubView>
): BasePresenter<GroupViewParam, GroupListNewContract.SubPresenter, GroupListNewContract.SubView>(baseView), GroupListNewContract.SubPresenter {

    private var groupId = 0

    /**
     * Set only when the ad request succeeds with a non-empty list. When it is set, applyMaxHeight
     * uses the ad-based formula.
     */
    private var topAd: HomeAdvertBean? = null

    /**
     * Replaced by a new list on each successful tab load; getFragmentList returns whichever list
     * is current.
     */
    private var fragmentList = ArrayList<FragmentGroupGoodsNew>()

    override fun initVariable() {
        val params = view.viewParams
        // The cast throws if the view params are of any other type.
        groupId = (params as GroupViewParam).groupId
    }

    override fun getSub(): GroupListNewContract.SubPresenter {
        return this
    }

    override fun getFragmentList(): ArrayList<FragmentGroupGoodsNew> {
        return fragmentList
    }

    /**
     * Success, failure and error all continue to getGroupMain, so the tab list is requested once
     * the ad request finishes.
     */
    override fun getTopAd() {
        api().postBody(SaleRequests.homeAdRequest(
            ConvertUtils.byteToInt(33.toByte())))
            .subscribe(object: NetObserver<HomeAdContainerBean>() {

                override fun onSuccess(bean: HomeAdContainerBean) {
                    onTopAdSuccess(bean)
                }

                override fun onFailure(bean: HomeAdContainerBean) {
                    onTopAdFailure(bean)
                }

                override fun onErrors(e: Throwable?) {
                    getGroupMain()
                }

            })
    }

    override fun getGroupMain() {
        api().postBody(SaleRequests.groupListRequest(-1, 1))
            .subscribe(object: NetObserver<GroupListBean>() {

                override fun onSuccess(bean: GroupListBean) {
                    onGroupMainSuccess(bean)
                }

                override fun onFailure(t: GroupListBean) {
                    onGroupMainFailure(t)
                }

            })
    }

    private fun onGroupMainSuccess(bean: GroupListBean) {
        if (CollectionUtil.isNotEmpty(bean.groupBuyTabList)) {
            // For example, with groupId 5, tabs [3, 5, 7] and current group 3, the requested tab
            // wins and index 1 is focused. With current group 5, the current group's index, also
            // 1, is used instead.
            val hasSelectedTab = hasSelectedGroupTab(bean)

            // 将要选中的位置
            val selectTab = resolveTabIndex(hasSelectedTab, bean)

            view.sub.showTab(bean.groupBuyTabList, selectTab)
            buildFragments(bean, selectTab, hasSelectedTab)
        } else {
            view.sub.showTabEmptyView()
        }
    }

    private fun onGroupMainFailure(bean: GroupListBean) {
        view.msgBox.showErrorMsg(bean.message)
        view.sub.showTabEmptyView()
    }

    private fun onTopAdSuccess(bean: HomeAdContainerBean) {
        if (CollectionUtil.isNotEmpty(bean.homeAdList)) {
            // Only the first ad is kept, while showTopAd still receives the full list.
            topAd = bean.homeAdList!![0]
        }
        view.sub.showTopAd(bean.homeAdList)
        getGroupMain()
    }

    private fun onTopAdFailure(bean: HomeAdContainerBean) {
        view.sub.showTopAd(bean.homeAdList)
        getGroupMain()
    }

    private fun buildFragments(bean: GroupListBean, selectedPos: Int, currentGroupSelected: Boolean) {
        val tabList = bean.groupBuyTabList
        if (CollectionUtil.isNotEmpty(tabList)) {
            val size = tabList?.size ?: 0
            fragmentList = ArrayList(size)

            for (i in 0 until size) {
                val child = createTabFragment(bean, selectedPos, i, currentGroupSelected)
                // Every child gets the same container callback from the view.
                child.setCallBack(view.sub.getGroupCallBack())
                fragmentList.add(child)
            }
            view.sub.buildViewPaper(selectedPos, fragmentList)
        }
    }

    private fun createTabFragment(
        bean: GroupListBean,
        selectedPos: Int,
        i: Int,
        currentGroupSelected: Boolean
    ): FragmentGroupGoodsNew {
        val tabBean = bean.groupBuyTabList!![i]

        val params = GroupGoodsViewParams()
        params.viewTraceModel = view.viewTraceModel
        applyMaxHeight(params)

        if (tabBean != null) {
            params.groupBuyId = tabBean.groupBuyId
            params.groupStatus = tabBean.groupStatus
        }

        // The current group details go only to the focused tab, and only when the focus came from
        // the current group rather than from the requested groupId.
        if (!currentGroupSelected && i == selectedPos) {
            params.currentGroupBean = bean.currentGroupBuy
        }

        val fragment = view.navi
            .buildFragment("/app/ui/sale/groupbuy/list/good/FragmentGroupGoodsNew", params)

        return fragment as FragmentGroupGoodsNew
    }

    /**
     * maxY is the screen height minus the bottom bar and either the ad plus tab heights, when an
     * ad was loaded, or the title, status bar and tab heights otherwise. For example, screen 2000,
     * ad 300, tab 80 and bottom 100 give 1520.
     */
    private fun applyMaxHeight(params: GroupGoodsViewParams) {
        val activity = activityCtx ?: applicationCtx
        val screenHeight = ScreenUtil.getScreenHeight(activity)
        val bottomHeight = DensityUtil.getDimensionPixelSize(activity, R.dimen.new_group_bottom_height)
        val titleHeight = DensityUtil.getDimensionPixelSize(activity, R.dimen.new_group_title_height)
        val statusHeight = ScreenManager.getInstance().statusBarHeight
        val totalTitleHeight = titleHeight +
            statusHeight +
            DensityUtil.getDimensionPixelSize(activity, R.dimen.new_group_tab_height)

        //列表最大滑到的y值
        val maxY = if (topAd != null) {
            screenHeight -
                (DensityUtil.getDimensionPixelSize(activity, R.dimen.new_group_ad_height)
                    + DensityUtil.getDimensionPixelSize(activity, R.dimen.new_group_tab_height)
                    + bottomHeight)
        } else {
            screenHeight - totalTitleHeight - bottomHeight
        }

        params.maxY = ConvertUtils.toIntSafe(maxY)
    }

    /**
     * True only when groupId is non-zero, matches some tab, and differs from the current group's
     * id or there is no current group. Otherwise the focus falls back to the current group.
     */
    private fun hasSelectedGroupTab(bean: GroupListBean): Boolean {
        var hasTabListSelected: GroupTabBean? = null
        bean.groupBuyTabList?.let {
            for (tabBean in it) {
                if (groupId == tabBean.groupBuyId) {
                    hasTabListSelected = tabBean
                    break
                }
            }
        }
        val currentGroupSelected = bean.currentGroupBuy
        return groupId != 0
            && hasTabListSelected != null
            && (currentGroupSelected == null || groupId != currentGroupSelected.groupBuyId)
    }

    // 焦点停留的tab
    private fun resolveTabIndex(currentGroupSelected: Boolean, bean: GroupListBean): Int {
        return if (currentGroupSelected) {
            findTabIndex(groupId, bean)
        } else {
            findTabIndex(bean.currentGroupBuy?.groupBuyId, bean)
        }
    }

    /**
     * Returns the index of the first tab whose id equals groupId, or 0 when groupId is null or no
     * tab matches.
     */
    private fun findTabIndex(groupId: Int?, bean: GroupListBean): Int {
        if (groupId != null) {
            bean.groupBuyTabList?.forEachIndexed { i, groupTabBean ->
                if (groupId == groupTabBean.groupBuyId) {
                    return i
                }
            }
        }
        return 0
    }

    companion object {

    }

}
