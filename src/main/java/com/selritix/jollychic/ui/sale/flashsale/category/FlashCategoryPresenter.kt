/*
 * Loads the flash-sale category tabs for the view's tabId and hands them to the view, along with
 * the index of the preselected tab. requestTabList posts the request and subscribes an
 * AutoProLoadingObserver bound to the view. A successful response goes to showTabList, and a
 * failed one shows its message in the view's message box.
 */
package com.selritix.jollychic.ui.sale.flashsale.category

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabListBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

/**
 *
 * Presenter of FlashSale - Category
 *
 */
class FlashCategoryPresenter(
        baseView: IBaseView<FlashCategoryViewParams, FlashCategoryContract.SubPresenter, FlashCategoryContract.SubView>)
    : BasePresenter<FlashCategoryViewParams, FlashCategoryContract.SubPresenter, FlashCategoryContract.SubView>(baseView), FlashCategoryContract.SubPresenter {

    override fun getSub(): FlashCategoryPresenter {
        return this
    }

    override fun requestTabList() {
        // The request body is built from viewParams.tabId, so the view's params must be set before
        // this runs.
        api()
                .postBody(FlashSaleRequests.flashCategoryTabList(view.viewParams.tabId))
                .subscribe(object : AutoProLoadingObserver<FlashCategoryTabListBean>(view) {
                    override fun onSuccess(result: FlashCategoryTabListBean) {
                        showTabs(result)
                    }

                    override fun onFailure(result: FlashCategoryTabListBean) {
                        showError(result)
                    }

                    private fun showTabs(bean: FlashCategoryTabListBean) {
                        // tabList may be null; it is passed on unchanged, and the selected
                        // position then falls back to 0.
                        view.sub.showTabList(bean.tabList, findSelectedPosition(bean.tabList))
                    }

                    private fun showError(bean: FlashCategoryTabListBean) {
                        view.msgBox.showErrorMsg(bean.message)
                    }
                })
    }

    /**
     * Returns the index of the first tab whose isSelected is true, otherwise 0; for example flags
     * [false, true, true] give 1, while a null list or a list with no flagged tab gives 0.
     */
    private fun findSelectedPosition(list: List<FlashCategoryTabBean>?): Int {
        return list
                ?.withIndex()
                ?.filter { value -> value.value.isSelected }
                ?.map { it.index }
                ?.getOrNull(0)
                ?: 0
    }
}
