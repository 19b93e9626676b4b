/*
 * Loads a paged flash-sale goods list and sends follow changes for single items. A first-page
 * request picks the followed-goods list for logged-in users and the group list otherwise. A
 * logged-in user whose first followed page is empty is switched to the group list. Load-more
 * requests reuse requestMode, and page, noMoreData and groupId carry over between calls. Both list
 * observers stop the refresh indicator and hide the loading box in onAfterBefore.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashGoodsFollowParams
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

class FlashSaleRemindPresenter(
    iBaseView: IBaseView<BaseViewParamsModel, FlashSaleRemindContract.SubPresenter,
            FlashSaleRemindContract.SubView>
) : BasePresenter<BaseViewParamsModel, FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView>(iBaseView), FlashSaleRemindContract.SubPresenter {

    /**
     * Set from isLastPage of the latest non-empty list response, and hasMoreData returns its
     * inverse.
     */
    private var noMoreData: Boolean = false
    /**
     * Taken from the latest group list response that is not empty on the first page. It is sent
     * with every follow change and stays 0 until then.
     */
    private var groupId = 0

    private var requestMode = 1//请求时使用的状态--1请求订阅商品 2请求分组
    private var page = 1//页码


    override fun getSub(): FlashSaleRemindContract.SubPresenter {
        return self
    }

    /**
     * 请求下一页
     */
    override fun requestNextPage() {
        // Incremented before the request so that the request carries the new page.
        // showRequestError rolls it back if a load-more fails with an error.
        page++
        dispatchRequest(requestMode)
    }

    /**
     * 请求新一轮
     */
    override fun requestGoodsList4FirstPage() {
        page = 1
        // Login state is read only here, so a login change takes effect on the next first-page
        // request, not on load-more.
        updateRequestMode()
        dispatchRequest(requestMode)
    }

    /**
     * 是否有更多数据
     */
    override fun hasMoreData(): Boolean {
        return !noMoreData
    }

    /**
     * 请求订阅状态变更
     */
    override fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean) {
        // Sends the bean's current isFollow value as it is, and the bean itself is not changed
        // here.
        val params = FlashGoodsFollowParams(goodsFlashSaleBean.isFollow, goodsFlashSaleBean.flashSaleId, groupId)
        val request = FlashSaleRequests.followFlashGoods(params)
        api().postBody(request).subscribe(RemindChangeObserver())
    }

    private fun updateRequestMode() {
        requestMode = if (UserSecurityManager.getInstance().isLogin) 1 else 2
    }

    private fun dispatchRequest(requestType: Int) {
        // Any mode other than 1 or 2 sends no request.
        when (requestType) {
            1 -> requestLoggedInGoodsList()
            2 -> requestGuestGoodsList()
        }
    }

    /**
     * 请求订阅商品列表
     */
    private fun requestLoggedInGoodsList() {

        val request = FlashSaleRequests
            .followedFlashGoodsList(page, createExposureMap())

        api().postBody(request).subscribe(object : NetObserver<IServerResult>() {

            override fun onSuccess(result: IServerResult) {
                // The cast expects a GoodsFlashSaleListBean, and any other result type throws
                // ClassCastException.
                handleSuccessResponse(result as GoodsFlashSaleListBean)
            }

            override fun onFailure(result: IServerResult) {
                handleErrorResponse(result as GoodsFlashSaleListBean)
            }

            override fun onErrors(e: Throwable) {
                showRequestError()
            }

            override fun onAfterBefore(isError: Boolean) {
                view.sub.finishRefresh()
                view.msgBox.hideProcessLoading()
            }

            /**
             * 处理成功返回
             */
            private fun handleSuccessResponse(goodsListModel: GoodsFlashSaleListBean) {
                // Cleared on any server reply, even an error code, so later network errors are
                // reported as refresh or load-more errors.
                view.sub.isFirstVisitNet = false
                handleListResponse(goodsListModel)
            }

            /**
             * 处理错误返回
             */
            private fun handleErrorResponse(goodsListModel: GoodsFlashSaleListBean) {
                view.sub.isFirstVisitNet = false
                view.sub.showResponseErrorCodeTip(goodsListModel.message)
            }

        })
    }

    /**
     * 处理列表返回
     */
    private fun handleListResponse(goodsListModel: GoodsFlashSaleListBean) {
        val goodsList = goodsListModel.goodsList
        // Example: a logged-in user with no followed goods gets an empty page 1. The mode switches
        // to 2 and page 1 of the group list is fetched, and later load-more calls also go to the
        // group list.
        if ((goodsList.isNullOrEmpty()) && page == 1) {//第一页没有数据时请求分组商品列表
            requestMode = 2
            view.msgBox.showProcessLoading()
            requestGuestGoodsList()
        } else {
            noMoreData = goodsListModel.isLastPage == 1
            requestMode = 1
            // Every item in the followed list is shown as followed.
            markFollowed(goodsList)
            view.sub.refreshAdapterView(goodsList, page == 1, noMoreData, false)
        }
    }

    private fun markFollowed(goodsList: List<GoodsFlashSaleBean>?) {
        // A null list is treated as empty, so the loop does not run.
        for (index in goodsList.orEmpty().indices) {
            goodsList?.getOrNull(index)?.isFollow = 1
        }
    }

    /**
     * 请求分组商品列表
     */
    private fun requestGuestGoodsList() {
        val request = FlashSaleRequests
            .flashSaleGoodsList(page, 0L, createExposureMap(), 0)
        api().postBody(request).subscribe(object : NetObserver<IServerResult>() {

            override fun onSuccess(result: IServerResult) {
                handleSuccessResponse(result as GoodsFlashSaleListBean)
            }

            override fun onFailure(result: IServerResult) {
                handleErrorResponse(result as GoodsFlashSaleListBean)
            }

            override fun onErrors(e: Throwable) {
                showRequestError()
            }

            override fun onAfterBefore(isError: Boolean) {
                view.sub.finishRefresh()
                view.msgBox.hideProcessLoading()
            }

            /**
             * 处理成功返回
             */
            private fun handleSuccessResponse(goodsListModel: GoodsFlashSaleListBean) {
                view.sub.isFirstVisitNet = false
                handleGroupListResponse(goodsListModel)
            }

            /**
             * 处理错误返回
             */
            private fun handleErrorResponse(goodsListModel: GoodsFlashSaleListBean) {
                view.sub.isFirstVisitNet = false
                view.sub.showResponseErrorCodeTip(goodsListModel.message)
            }

        })
    }

    /**
     * 处理分组商品返回
     */
    private fun handleGroupListResponse(goodsListModel: GoodsFlashSaleListBean) {

        val goodsList = goodsListModel.goodsList
        // An empty first page shows the empty view. An empty later page falls through to the else
        // branch and is still passed on with its last-page flag.
        if ((goodsList.isNullOrEmpty()) && page == 1) {
            view.sub.switchToEmptyView()
        } else {

            groupId = goodsListModel.groupId
            noMoreData = goodsListModel.isLastPage == 1
            view.sub.refreshAdapterView(goodsListModel.goodsList, page == 1, noMoreData, true)
        }

    }


    private fun showRequestError() {
        when {
            // The checks run in order, so a first-visit failure takes priority over a refresh
            // failure. Only a failed load-more rolls the page back. Example: if loading page 3
            // fails, page goes back to 2, and the next requestNextPage asks for page 3 again.
            view.sub.isFirstVisitNet -> view.sub.showFirstVisitNetErrorTip()
            view.sub.isRefreshing -> view.sub.showRefreshErrorTip()
            else -> {
                page--
                view.sub.showLoadMoreErrorTip()
            }
        }
    }

    val self: FlashSaleRemindPresenter
        get() = this

    /**
     * 订阅提醒变更观察者
     */
    class RemindChangeObserver : NetObserver<IServerResult>() {
        override fun onSuccess(result: IServerResult) {
            // A success result is cast to DefaultRemoteBean, so any other type throws
            // ClassCastException.
            handleRemindChangeResult(result as DefaultRemoteBean)
        }

        protected open fun handleRemindChangeResult(result: DefaultRemoteBean) {
        }
    }

    companion object

}
