/*
 * Loads one category tab's flash-sale goods page by page and hands each page to the sub-view,
 * keeping only the current page number as state. A first request resets the page to 1 and
 * load-more moves it up by one; both then send the tab id and page through requestGoodsList. On
 * success, prices are copied onto the display fields before the list, page and last-page flag
 * reach the view. A transport error steps the page back so the next load-more asks for the same
 * page again, while a server failure only shows its message.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.list

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryGoodsListBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

class FlashCategoryListSubPresenter(iBaseView: IBaseView<FlashCategoryViewParams,
        FlashCategoryListContract.SubPresenter, FlashCategoryListContract.SubView>)
    : BasePresenter<FlashCategoryViewParams, FlashCategoryListContract.SubPresenter, FlashCategoryListContract.SubView>
        (iBaseView), FlashCategoryListContract.SubPresenter {

    /**
     * Page sent with the next request. It is set to 1 by the first request, raised by load-more
     * and lowered again in onErrors.
     */
    private var pageNum = 1

    override fun getSub(): FlashCategoryListContract.SubPresenter {
        return self
    }


    override fun firstRequestFlashGoodsList() {
        pageNum = 1
        requestGoodsList()
    }

    override fun requestLoadMore() {
        // Raised before sending so the request asks for the next page; for example 2 becomes 3,
        // and if the call errors onErrors brings it back to 2.
        pageNum++
        requestGoodsList()
    }

    private fun requestGoodsList() {

        // The tab id is read from the view params each time a request is built, not when the
        // presenter is created.
        api().postBody(FlashSaleRequests.flashCategoryGoodsList(view.viewParams.tabId, pageNum))
                .subscribe(object : NetObserver<FlashCategoryGoodsListBean>() {

                    override fun onFailure(result: FlashCategoryGoodsListBean) {
                        handleFailure(result)
                    }

                    override fun onSuccess(result: FlashCategoryGoodsListBean) {
                        handleSuccess(result)
                    }

                    override fun onErrors(e: Throwable?) {
                        view.msgBox.hideProcessLoading()

                        // roll back the page that failed to load
                        if (pageNum > 1) {
                            // The guard keeps the page from dropping below 1 when the first page
                            // itself errors.
                            pageNum--
                        }
                    }

                    protected fun handleSuccess(bean: FlashCategoryGoodsListBean) {
                        view.msgBox.hideProcessLoading()
                        applyPrices(bean)
                        // Only an isLastPage value of 1 marks the end; any other value tells the
                        // view more pages may follow.
                        view.getSub().showFlashList(bean.goodsList, pageNum, bean.isLastPage == 1)
                    }

                    protected fun handleFailure(bean: FlashCategoryGoodsListBean) {
                        view.msgBox.hideProcessLoading()
                        view.msgBox.showErrorMsg(bean.message)
                    }
                })
    }

    private fun applyPrices(bean: FlashCategoryGoodsListBean) {
        // A null list is skipped and null entries are filtered out; each remaining item's
        // shopPrice overwrites goodsPrice and promotePrice overwrites flashSalePrice.
        if (bean.goodsList != null) {
            for (data in bean.goodsList.filterNotNull()) {
                data.goodsPrice = data.shopPrice
                data.flashSalePrice = data.promotePrice
            }
        }
    }

    /**
     * Returns this presenter typed as the concrete class; getSub hands it out as the contract
     * type.
     */
    val self: FlashCategoryListSubPresenter
        get() = this

}
