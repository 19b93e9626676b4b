/*
 * Loads a store's new-arrival goods for the fragment and sends the outcome back to it.
 * requestNewGoodsList builds a store use case from the view's store id and executes it. Results
 * come back through onResultOk and onResultError, which act only when the callback carries this
 * presenter's tag and return true to claim it. Good server data is shown as goods, a failed server
 * flag shows the server's message, and a request error shows the retry view. Loading is hidden on
 * both paths.
 */
package com.selritix.jollychic.ui.sale.store.newarrival

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel

class StoreNewGoodsPresenter(baseView: IBaseView<StoreViewParam,
        StoreNewGoodsContract.SubPresenter, StoreNewGoodsContract.SubView>
) : BasePresenter<StoreViewParam, StoreNewGoodsContract.SubPresenter, StoreNewGoodsContract.SubView>(baseView),
        StoreNewGoodsContract.SubPresenter {

    override fun getSub(): StoreNewGoodsPresenter {
        return this
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // Returning false leaves callbacks with another tag unhandled here.
        if (resultOkModel.useCaseTag != USE_CASE_TAG) {
            return false
        }
        view.sub.hideCustomLoading()

        // A result of another type becomes null and is ignored, after loading has already been
        // hidden.
        handleResult(resultOkModel.result as? StoreNewGoodsRemoteModel)

        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        if (resultErrorModel.useCaseTag != USE_CASE_TAG) {
            return false
        }

        view.sub.hideCustomLoading()
        view.sub.showFirstNetErrorView()

        return true
    }

    override fun requestNewGoodsList() {
        val repository = RepositoryProvider.getStoreRepository()
        // The store id is read from the view at call time, so initVariable must have set it first.
        val request = StoreNewGoodsUseCase.StoreNewGoodsRequest(view.sub.getStoreId())
        val useCase = StoreNewGoodsUseCase(createUseCaseBundle(), repository)

        executeUseCase(useCase, request)
    }

    private fun handleResult(model: StoreNewGoodsRemoteModel?) {
        if (null == model) {
            return
        }
        if (model.isServerDataOk) {
            view.sub.showNewGoods(model)
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    companion object {

        /**
         * This tag is compared in onResultOk and onResultError to pick out this presenter's
         * callbacks.
         */
        private const val USE_CASE_TAG = 122
    }
}
