/*
 * Pairs the group-buy channel screen with its presenter. The presenter loads the top ad and the
 * tab list, then drives the view through SubView to show the tabs, the ad, an empty state or the
 * pager of goods fragments.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupTabBean
import com.selritix.jollychic.ui.sale.groupbuy.list.good.FragmentGroupGoodsNew

/**
 *
 * 契约：F【团购频道页】T
 */
interface GroupListNewContract {

    interface SubView: IBaseView.ISubView {

        /**
         * @param selectTab 刚进入页面焦点停留的tab
         */
        fun showTab(tabList: List<GroupTabBean>?, selectTab: Int)

        fun showTopAd(homeAdBeanList: ArrayList<HomeAdvertBean>?)

        fun showTabEmptyView()

        fun buildViewPaper(selectedTabPos: Int, goodsFragmentList: ArrayList<FragmentGroupGoodsNew>)

        /**
         * The view hands this to every goods fragment built for the pager.
         */
        fun getGroupCallBack(): GroupListContainerCallBack

    }

    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun initVariable()

        fun getTopAd()

        fun getFragmentList(): ArrayList<FragmentGroupGoodsNew>

        fun getGroupMain()

    }

}
