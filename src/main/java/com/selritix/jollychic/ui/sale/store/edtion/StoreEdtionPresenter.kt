/*
 * Loads a store section through EdtionContainerUseCase and reports the result to the view.
 * requestStoreInfo builds the request and passes it to the base executeUseCase, and the base class
 * then routes the outcome to onResultOk or onResultError. Both handlers first hide the loading
 * indicator. Only a result tagged 127 that holds an EdtionContainerModel whose isServerDataOk is
 * true reaches showViews.
 */
package com.selritix.jollychic.ui.sale.store.edtion

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase
import com.selritix.jollychic.ui.sale.store.edtion.model.StoreEdtionViewParam
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel

class StoreEdtionPresenter(baseView: IBaseView<StoreEdtionViewParam, StoreEdtionContract.SubPresenter, StoreEdtionContract.SubView>)
    : BasePresenter<StoreEdtionViewParam, StoreEdtionContract.SubPresenter, StoreEdtionContract.SubView>(baseView), StoreEdtionContract.SubPresenter {

    override fun getSub(): StoreEdtionPresenter {
        return this
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.msgBox.hideProcessLoading()
        // Results with another tag, another result type or server data not OK show nothing more;
        // the method returns true in every case.
        if (resultOkModel.useCaseTag == 127){
            val model = resultOkModel.result as? EdtionContainerModel
            if (model != null && model.isServerDataOk){
                view.sub.showViews(model.modules, model.imgeShowType)
            }
        }
        return true
    }

    override fun requestStoreInfo(storeId: Int, edtionId: Int) {
        // Argument order is section id, a constant 1, then store id.
        val storeEdtionRequest = EdtionContainerUseCase.EdtionContainerRequest(
                edtionId,
                1,
                storeId)
        executeUseCase(EdtionContainerUseCase(createUseCaseBundle(), RepositoryProvider.getStoreRepository()), storeEdtionRequest)
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideProcessLoading()
        // No error message is shown here; the only visible effect is that the progress bar is
        // hidden.
        return true
    }

}
