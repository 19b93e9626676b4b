/*
 * Presenter that pages through the special flash list and hands each successful response, with its
 * page number, to the sub-view. refreshList resets the page to 1 and loadMore advances it before
 * calling requestList. On a network error during load-more, the page is stepped back so the next
 * attempt asks for the same page again. Success and server failure both clear the view's
 * first-visit flag. After every request, onAfter hides the loading indicator.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashSpecialViewParams
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashListBean
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

class ThemeSalePresenter(
    iBaseView: IBaseView<FlashSpecialViewParams, ThemeSaleContract.SubPresenter, ThemeSaleContract.SubView>
): BasePresenter<FlashSpecialViewParams, ThemeSaleContract.SubPresenter, ThemeSaleContract.SubView>(iBaseView), ThemeSaleContract.SubPresenter {

    /**
     * Returns the presenter typed as the sub-contract; getSub delegates here.
     */
    fun asSub(): ThemeSaleContract.SubPresenter = this

    /**
     * One-based page number shared by requestList and its callbacks, which read it when the
     * response arrives.
     */
    private var page = 1

    override fun getSub(): ThemeSaleContract.SubPresenter = asSub()

    override fun requestList() {
        api().postBody(FlashSaleRequests.specialFlashList(page)).subscribe(
            object : NetObserver<SpecialFlashListBean>() {
                override fun onSuccess(result: SpecialFlashListBean) {
                    handleSuccess(result)
                }
                override fun onFailure(result: SpecialFlashListBean) {
                    handleFailure(result)
                }
                override fun onErrors(e: Throwable?) {
                    // Error tips are chosen in priority order: first visit, then pull-to-refresh,
                    // then load-more. isFirstVisit stays true here, so a retry is still treated as
                    // a first visit.
                    if (view.sub.isFirstVisit) { // 第一次请求结束，显示重试按钮
                        view.sub.showFirstVisitNetErrorTip()
                    } else {
                        if (view.sub.isRefreshing()) { // 下拉刷新结束，显示网络错误，不显示retry
                            view.sub.showRefreshErrorTip()
                        } else {
                            // On page 1, outside first visit and refresh, nothing is shown and the
                            // page is left as is.
                            if (page > 1) { // 加载下一页，显示网络错误，不显示retry
                                // Undoes the increment from loadMore; page 3 that fails goes back
                                // to 2.
                                page--
                                view.sub.showLoadMoreErrorTip()
                            }
                        }
                    }
                }
                override fun onAfter(isError: Boolean) {
                    view.msgBox.hideProcessLoading()
                }
            }
        )
    }
    /**
     * 刷新列表
     */
    override fun refreshList() {
        page = 1
        requestList()
    }
    /**
     * 加载下一页
     */
    override fun loadMore() {
        // Incremented before the request, so the callbacks see the new page; a network error rolls
        // it back.
        page ++
        requestList()
    }
    private fun handleFailure(specialFlashListModel: SpecialFlashListBean) {
        view.sub.isFirstVisit = false
        view.msgBox.showErrorMsg(specialFlashListModel.message)
    }
    private fun handleSuccess(specialFlashLisBean: SpecialFlashListBean) {
        view.sub.isFirstVisit = false
        // The page number is passed along so the view knows which page this data belongs to.
        view.sub.showSpecialList(specialFlashLisBean, page)
    }

}
