/*
 * Loads wallet data and prepares wallet actions for the wallet page, routing results from the base
 * presenter by use-case tag. showMyWallet runs ShowMyWalletUseCase, while prepareWallet and
 * prepareBindCard both run PrepareWalletUseCase and differ only in nextAction 1 or 2. Successful
 * results hide loading, then either pass the model to the view or show its message when the server
 * data is not ok. Errors for either tag only hide loading.
 */
package com.selritix.jollychic.ui.account.profile.wallet

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.pay.wallet.PrepareWalletUseCase
import com.selritix.jollychic.domain.pay.wallet.ShowMyWalletUseCase
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel

/**
 * Page: MyWallet
 */
class MyWalletPresenter(baseView: IBaseView<BaseViewParamsModel, MyWalletContract.SubPresenter, MyWalletContract.SubView>)
    : BasePresenter<BaseViewParamsModel, MyWalletContract.SubPresenter, MyWalletContract.SubView>(baseView),
        MyWalletContract.SubPresenter {

    fun getSelf(): MyWalletPresenter = this

    override fun getSub(): MyWalletContract.SubPresenter = getSelf()

    /**
     * Returning true marks the result as handled here; any other tag returns false. Tag 160 is
     * expected to carry a ShowMyWalletModel and tag 159 a PrepareWalletModel, since the casts are
     * unchecked.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>) = when (resultOkModel.useCaseTag) {
        160 -> {
            handleWalletResult(resultOkModel.result as ShowMyWalletModel)
            true
        }
        159 -> {
            handlePrepareResult(resultOkModel.result as PrepareWalletModel)
            true
        }
        else -> false
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>) = when (resultErrorModel.useCaseTag) {
        160,
        159 -> {
            view.msgBox.hideLoading()
            true
        }
        else -> false
    }

    private fun handlePrepareResult(model: PrepareWalletModel) {
        view.msgBox.hideLoading()
        // The wallet SDK is launched only for ok server data; otherwise the server's message is
        // shown instead.
        if (model.isServerDataOk) {
            view.sub.invokeJPWalletSdk(model)
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    private fun handleWalletResult(model: ShowMyWalletModel) {
        view.msgBox.hideLoading()
        if (model.isServerDataOk) {
            view.sub.showMyWallet(model)
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    override fun showMyWallet() {
        executeUseCase(ShowMyWalletUseCase(createUseCaseBundle(), RepositoryProvider.getPayRepository()))
    }

    override fun prepareWallet() {
        runPrepareUseCase(1)
    }

    override fun prepareBindCard() {
        runPrepareUseCase(2)
    }

    /**
     * The use case and request values are built fresh on each call, and the bundle comes from the
     * base presenter.
     */
    private fun runPrepareUseCase(nextAction: Int) {
        val useCase = PrepareWalletUseCase(createUseCaseBundle(), RepositoryProvider.getPayRepository())
        val requestValues = PrepareWalletUseCase.PrepareWalletRequestValues(nextAction)
        executeUseCase(useCase, requestValues)
    }

}
