/*
 * Loads flash-sale goods for one time tab page by page and sends reminder follow changes. It
 * tracks the page number and whether a first load is still pending. Both load calls set the page
 * and then call requestGoods, which sends nothing when tabTime is 0. A success passes the list and
 * page to the view, and a server failure shows its message. A transport error goes to
 * handleLoadFailure, which either reports a first-visit failure or steps the page back and reports
 * a load-more failure.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGoodsViewParams
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashGoodsFollowParams
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

class FlashGoodsPresenter(
        private val flashView: IBaseView<FlashGoodsViewParams, FlashGoodsContract.SubPresenter, FlashGoodsContract.SubView>,
        private val tabTime: Long): BasePresenter<FlashGoodsViewParams, FlashGoodsContract.SubPresenter, FlashGoodsContract.SubView>
                (flashView), FlashGoodsContract.SubPresenter {

    private var pageNum = 1

    /**
     * True until the first response of any kind arrives. It decides which failure call the view
     * receives.
     */
    private var firstVisit = true

    override fun getSub(): FlashGoodsContract.SubPresenter {
        return self
    }

    override fun requestFlashFirstPage() {
        pageNum = 1
        requestGoods()
    }

    override fun requestLoadMore() {
        // Raised before sending; only handleLoadFailure lowers it again, and only after the first
        // visit.
        pageNum ++
        requestGoods()
    }

    override fun getPageNum(): Int {
       return pageNum
    }

    override fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean) {
        val isFollow = goodsFlashSaleBean.isFollow
        val flashSaleId = goodsFlashSaleBean.flashSaleId
        // Built from the bean's isFollow and flashSaleId as they are when called, plus the groupId
        // from the view params. The response goes to RemindChangeObserver, which does nothing with
        // it.
        val params = FlashGoodsFollowParams(isFollow, flashSaleId, view.viewParams.groupId)

        api().postBody(FlashSaleRequests.followFlashGoods(params)).subscribe(RemindChangeObserver())
    }

    private fun handleLoadFailure() {
        // If the first request errors, showFirstVisitFailed is called once. If load-more from page
        // 2 to 3 errors later, the page returns to 2 and showLoadMoreFailed is called. An error
        // while on page 1 after the first visit shows nothing.
        if (firstVisit) {
            firstVisit = false
            view.getSub().showFirstVisitFailed()
        } else {
            if (pageNum > 1) {
                pageNum--
                view.getSub().showLoadMoreFailed()
            }
        }
    }

    private fun requestGoods() {
        // With tabTime 0 no request is sent and no callback runs, so the view gets neither data
        // nor a failure.
        if (tabTime != 0L) {
            api().postBody(FlashSaleRequests.flashSaleGoodsList(pageNum, tabTime, createExposureMap(),
                    view.viewParams.groupId))
                    .subscribe(object : NetObserver<GoodsFlashSaleListBean>() {

                        override fun onSuccess(result: GoodsFlashSaleListBean) {
                            handleSuccess(result)
                        }

                        override fun onFailure(result: GoodsFlashSaleListBean) {
                            handleFailure(result)
                        }

                        override fun onAfterBefore(isError: Boolean) {
                            // The loading indicator is hidden here for every outcome this observer
                            // reports, so the success and failure paths do not hide it themselves.
                            view.msgBox.hideProcessLoading()
                        }

                        override fun onErrors(e: Throwable?) {
                            handleLoadFailure()
                        }

                        protected fun handleSuccess(goodsFlashSaleListBean: GoodsFlashSaleListBean) {
                            firstVisit = false
                            // pageNum is read when the response arrives, not when the request was
                            // sent.
                            view.getSub().parseFlashGoods(goodsFlashSaleListBean, pageNum)
                        }

                        protected fun handleFailure(goodsFlashSaleListBean: GoodsFlashSaleListBean) {
                            firstVisit = false
                            view.msgBox.showErrorMsg(goodsFlashSaleListBean.message)
                        }
                    })
        }
    }

    /**
     * A nested class, not an inner one, so it holds no presenter reference; only success is
     * overridden and its handler is empty.
     */
    class RemindChangeObserver: NetObserver<DefaultRemoteBean>() {

        override fun onSuccess(result: DefaultRemoteBean) {
            handleResult(result)
        }

        protected fun handleResult(defaultRemoteBean: DefaultRemoteBean) {
            // nothing to do once the remind state is saved
        }
    }

    val self: FlashGoodsPresenter
        get() = this

}
