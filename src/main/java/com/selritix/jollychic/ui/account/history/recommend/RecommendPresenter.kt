/*
 * Fetches recommended goods in pages of 12 and feeds them to RecommendItem. loadFirstPage resets
 * pageIndex to 1 and serves both the initial load and refresh. loadNextPage advances the page
 * until a cap, then disables load-more. Each request sends the page size, the index, 100 and
 * exposureMap. Success maps the bean, ends the refresh and calls showGoodsList. Failure shows the
 * bean's message as a snack, and errors call item.reload. RecommendItem reads pageIndex to choose
 * between replacing and appending.
 */
package com.selritix.jollychic.ui.account.history.recommend

import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean
import com.selritix.jollychic.ui.account.api.getGlobalRecommend
import com.selritix.jollychic.ui.account.history.base.HistoryPresenter
import com.selritix.jollychic.ui.account.history.entity.GetGlobalRecommendParams
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListMapper
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel

/**
 * [RecommendItem]的相关逻辑[Presenter]
 */
internal class RecommendPresenter(view: RecommendItem) : HistoryPresenter(view) {

    override val item: RecommendItem = view


    /**
     * 加载第一屏数据，也作为下拉刷新当前item的数据的调用方法
     */
    internal fun loadFirstPage() {
        pageIndex = 1
        requestPage(pageIndex)
    }

    /**
     * 加载下一屏
     */
    internal fun loadNextPage() {
        // Example: pageIndex 8 gives 96, which is below 100, so page 9 loads. pageIndex 9 gives
        // 108, so load-more is turned off. This caps loading at 9 pages.
        val historyCount = this.pageIndex * 12
        if (100 > historyCount) {
            requestNextPage()
        } else {
            item.setLoadMoreEnabled(false)
        }
    }


    private fun requestNextPage() {
        // Incremented before the request, so showGoodsList sees a pageIndex above 1 and appends.
        pageIndex += 1
        requestPage(pageIndex)
    }

    /**
     * 分页请求推荐商品数据
     */
    private fun requestPage(pageIndex: Int) {
        // The 12 and 100 here are the same values used in loadNextPage's cap.
        api.postBody(getGlobalRecommend(GetGlobalRecommendParams(
                12,
                pageIndex,
                100,
                exposureMap)
        )).subscribe(object : NetObserver<RecommendGoodListBean>() {

            override fun onStart() {
                item.hideLoading2()
            }

            override fun onFailure(bean: RecommendGoodListBean) {
                item.showSnack(bean.message)
            }

            override fun onSuccess(bean: RecommendGoodListBean) {
                renderGoodsList(RecommendGoodsListMapper().transform(bean))
            }

            override fun onErrors(e: Throwable?) {
                // Thrown errors call item.reload instead of showing a snack.
                item.reload()
            }

        })
    }


    /**
     * 渲染商品列表
     */
    private fun renderGoodsList(model: RecommendGoodsListModel) {
        item.endRefresh()
        // A null goods list becomes empty, which makes showGoodsList only finish load-more.
        // isLastPage equal to 1 marks the last page.
        item.showGoodsList(model.goodsList ?: emptyList(), model.isLastPage == 1, model.imgeShowType)
    }










}
