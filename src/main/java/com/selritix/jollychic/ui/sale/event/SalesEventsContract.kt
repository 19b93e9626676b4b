/*
 * Defines the two-way contract between the sales-events screen and its presenter. The presenter is
 * set up with a promote serial and an entry flag, then asked for first pages, next pages, or told
 * that a load-more failed. The view gets each page's goods and result callbacks back.
 */
package com.selritix.jollychic.ui.sale.event

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListBean
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsModel

interface SalesEventsContract {

    interface SubView: IBaseView.ISubView {

        /**
         * isRefresh tells the view whether to replace the list or append to it, and hasMoreData
         * drives the load-more footer.
         */
        fun refreshAdapterView(goodsList: List<PromoteGoodsModel>?, hasMoreData: Boolean,
                               isRefresh: Boolean, imgeShowType: Int)

        fun refreshViewWhenResultOK()

        fun refreshViewWhenResultError()

        // Promote message
        fun showPromoteMsg(listModel: PromoteGoodsListBean)
    }

    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun setPromoteSn(promoteSn: String)

        fun setIsFromCartCoupon(isFromCartCoupon: Boolean)

        fun getFirstPageData()

        fun getNextPageData()

        fun loadMoreFailed()

    }
}
