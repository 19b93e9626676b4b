/*
 * Loads a topic's similar-goods list page by page and hands each page to the view's sub-view.
 * requestData restarts at page 1, and loadMoreData moves the page counter forward before it
 * requests. The page and lastPage fields keep their values between requests. A failed load-more
 * rolls the counter back, so the same page is fetched on the next try. A successful response is
 * mapped into a list model, with wish state synced, before it is shown, and onAfter ends the
 * refresh.
 */
package com.selritix.jollychic.ui.sale.other.similar

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListBean
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListModel
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsViewParams
import com.selritix.jollychic.ui.sale.request.GoodsRequests

class HomeSimilarGoodsPresenter(baseView: IBaseView<HomeSimilarGoodsViewParams, HomeSimilarGoodsContract.SubPresenter, HomeSimilarGoodsContract.SubView>): BasePresenter<HomeSimilarGoodsViewParams, HomeSimilarGoodsContract.SubPresenter, HomeSimilarGoodsContract.SubView>(baseView), HomeSimilarGoodsContract.SubPresenter {

    /**
     * Number of the page last requested, starting at 1. It goes up before a load-more request and
     * back down when that request fails.
     */
    private var page: Int = 1

    /**
     * Set when the previous page came back with no goods. A second empty page in a row is then
     * flagged as the last page.
     */
    private var lastPage: Boolean = false

    override fun getSub(): HomeSimilarGoodsPresenter = this

    override fun requestData() {
        page = 1
        requestPage()
    }

    override fun loadMoreData() {
        page++
        requestPage()
    }

    private fun requestPage() {
        api().postBody(GoodsRequests.homeSimilarGoodsList(getView().viewParams.topicId, page))
                .subscribe(object : AutoProLoadingObserver<HomeSimilarGoodsListBean>(getView()){
                    override fun onSuccess(t: HomeSimilarGoodsListBean) {
                        //空界面
                        if (page == 1 && (t.goodsList.isNullOrEmpty())) {
                            // Only the first page can trigger the empty view. An empty later page
                            // goes on to the last-page check instead.
                            getView().sub.showEmptyView()
                            return
                        }

                        //最后一页
                        if (t.goodsList.isNullOrEmpty() && lastPage) {
                            // Example: page 3 is empty, so lastPage becomes true. Page 4 is also
                            // empty, so it is marked isLastPage = 1. Otherwise lastPage just
                            // records whether this page was empty.
                            t.isLastPage = 1
                        } else {
                            lastPage = t.goodsList.isNullOrEmpty()
                        }
                        getView().sub.showContentView(buildListModel(t), page)
                    }

                    override fun onErrors(e: Throwable?) {
                        // A network error and a failed response both undo the page increment.
                        rollbackPage()
                    }

                    override fun onFailure(t: HomeSimilarGoodsListBean) {
                        rollbackPage()
                    }

                    override fun onAfter(isError: Boolean) {
                        super.onAfter(isError)
                        getView().sub.refreshFinish()
                    }
                })
    }

    private fun rollbackPage() {
        // Page 1 is never decremented and shows no load-more error. Example: page 3 fails, page
        // drops to 2, and the next loadMoreData asks for 3 again.
        if (page != 1) {
            page--
            getView().sub.showLoadMoreError()
        }
    }

    private fun buildListModel(bean: HomeSimilarGoodsListBean): HomeSimilarGoodsListModel {
        val model = HomeSimilarGoodsListModel()
        model.goodsList = GoodsGeneralMapper().transform(bean.goodsList)
        // Carries over the flag that onSuccess may have just set to 1.
        model.isLastPage = bean.isLastPage
        HomeRouteHelper.syncWishState(model.goodsList)
        return model
    }
}
