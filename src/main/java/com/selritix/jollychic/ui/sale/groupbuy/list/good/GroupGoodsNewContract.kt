/*
 * Defines the calls between the group goods fragment and its presenter. The fragment asks for
 * setup, first-page and next-page loads and a reservation. The presenter answers with a success
 * callback that carries the page number, or with a failure callback.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list.good

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupListBean

interface GroupGoodsNewContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {

        /**
         * 初始化变量
         */
        fun initVariable()

        /**
         * 重新获取商品列表
         */
        fun requestFirstGroupList()

        /**
         * 获取更多商品列表
         */
        fun requestGroupList()

        /**
         * 预约提醒
         */
        fun requestReservation(saleId: Int)

    }

    /**
     * The page number lets the view decide between replacing the list (page 1) and appending to
     * it.
     */
    interface SubView : IBaseView.ISubView {

        /**
         * 拼团商品数据回调
         */
        fun processGoodsListBack(listBean: GroupListBean, pageNum: Int)

        /**
         * 拼团商品数据回调
         */
        fun processGoodFailureBack(listBean: GroupListBean)

    }

}
