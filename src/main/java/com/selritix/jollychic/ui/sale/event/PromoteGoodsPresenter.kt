/*
 * Loads a promotion's goods one page at a time and passes each page to the sub-view.
 * getFirstPageData and getNextPageData set the page counter, then start a request whose form
 * depends on the cart-coupon flag and whose promotion id and page come from the fields at that
 * moment. Each response is mapped to set currency and wished state on every goods item, then
 * handled on the main thread. loadMoreFailed steps the counter back after a failed next-page load.
 */
package com.selritix.jollychic.ui.sale.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListBean
import com.selritix.jollychic.ui.sale.event.model.PromoteListRequestParams
import com.selritix.jollychic.ui.sale.event.model.SalesEventsViewParamsModel
import com.selritix.jollychic.ui.sale.request.GoodsRequests
import com.selritix.jollychic.ui.sale.request.promoteGoodsListRequest
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/**
 * 功能描述：促销商品列表Presenter
 */
class PromoteGoodsPresenter(baseView: IBaseView<SalesEventsViewParamsModel, SalesEventsContract.SubPresenter, SalesEventsContract.SubView>)
    : BasePresenter<SalesEventsViewParamsModel, SalesEventsContract.SubPresenter, SalesEventsContract.SubView>(baseView), SalesEventsContract.SubPresenter {

    /**
     * Page number sent with each request. It starts at 1, is reset by getFirstPageData, raised by
     * getNextPageData and lowered by loadMoreFailed, and showPromoteResult compares it with 1 to
     * spot a first page.
     */
    private var pageIndex = 1
    private var promoteSn = ""
    private var fromCartCoupon = false

    fun getSelf(): PromoteGoodsPresenter {
        return this
    }

    private fun requestPromoteGoods() {
        // The mapper runs before observeOn, so only the observer's view callbacks are moved to the
        // main thread. The cast below throws unless the view is a LifecycleOwner.
        val observable = Http.postBody(buildRequest(), view)
                .map(PromoteGoodsMapper())
                .observeOn(AndroidSchedulers.mainThread())
        // the request is disposed when the view is destroyed
        observable.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : NetObserver<PromoteGoodsListBean>() {

                    override fun onSuccess(bean: PromoteGoodsListBean) {
                        showPromoteResult(bean)
                    }

                    override fun onFailure(t: PromoteGoodsListBean) {
                        view.getSub().refreshViewWhenResultError()
                    }

                    override fun onErrors(e: Throwable?) {
                        view.getSub().refreshViewWhenResultError()
                    }
                })
    }

    private fun buildRequest(): Request<PromoteGoodsListBean> {
        // The cart-coupon form uses the top-level request builder with an extra third argument of
        // 0. Otherwise the two-argument GoodsRequests form is used.
        return if (fromCartCoupon) {
            promoteGoodsListRequest(PromoteListRequestParams(promoteSn, pageIndex, 0))
        } else {
            GoodsRequests.promoteGoodsList(PromoteListRequestParams(promoteSn, pageIndex))
        }
    }

    override fun getFirstPageData() {
        pageIndex = 1
        requestPromoteGoods()
    }

    override fun getNextPageData() {
        pageIndex++
        requestPromoteGoods()
    }

    private fun showPromoteResult(bean: PromoteGoodsListBean) {
        view.getSub().refreshViewWhenResultOK()
        view.getSub().showPromoteMsg(bean)
        val hasMore = !bean.isLastPage
        // The third argument is true only for page 1, which tells the view this is the first page.
        view.getSub().refreshAdapterView(bean.goodsList, hasMore, pageIndex == 1, bean.imgeShowType)
        // Fills a short first page. For example, if page 1 returns 3 items and isLastPage is
        // false, pageIndex becomes 2 and page 2 is requested at once. Requiring pageIndex == 1
        // stops this from chaining past page 2.
        if (CollectionUtil.size(bean.goodsList) <= 4 && hasMore && pageIndex == 1) {
            getNextPageData()
        }
    }

    override fun loadMoreFailed() {
        // Undoes the increment from getNextPageData, so the next load asks for the same page
        // again.
        pageIndex--
    }

    override fun setIsFromCartCoupon(isFromCartCoupon: Boolean) {
        this.fromCartCoupon = isFromCartCoupon
    }

    override fun setPromoteSn(promoteSn: String) {
        this.promoteSn = promoteSn
    }

    override fun getSub(): SalesEventsContract.SubPresenter {
        return getSelf()
    }

    /**
     * Changes each goods item in place and returns the same bean instance.
     */
    private class PromoteGoodsMapper : Function<PromoteGoodsListBean, PromoteGoodsListBean> {
        override fun apply(bean: PromoteGoodsListBean): PromoteGoodsListBean {
            return mapGoods(bean)
        }

        protected fun mapGoods(bean: PromoteGoodsListBean): PromoteGoodsListBean {
            val list = bean.goodsList
            if (list != null){
                for (goodsModel in list) {
                    BusinessUtils.setModelCurrency(goodsModel, goodsModel.currency)
                    // The wish-list lookup is keyed by the goods id as a string.
                    goodsModel.isWished = WishListHelper.isGoodsCollected(goodsModel.goodsId.toString())
                }
            }
            return bean
        }
    }

    companion object
}
