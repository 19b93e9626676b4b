/*
 * Starts a wallet-preparation request from any view, without a page presenter. requestPrepare
 * shows a loading box, then builds a PrepareWalletUseCase with an inline callback and hands it to
 * the shared UseCaseExecutor. On success the callback hides loading and passes the result to
 * handlePrepareResult. That method opens the wallet only when the view is still active, the result
 * is a PrepareWalletModel and the view's context is an Activity.
 */
package com.selritix.jollychic.ui.account.profile.service

import android.app.Activity
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.pay.wallet.PrepareWalletUseCase
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel

class ProfileWalletService(val baseView: IBaseView<*, *, *>) {
    fun requestPrepare(nextAction: Int) {
        baseView.msgBox.showLoading(false)
        executePrepare(nextAction)
    }

    private fun executePrepare(nextAction: Int) {
        // The view's unique id goes into the bundle with the callback, so the request is tied to
        // this view.
        val useCase = PrepareWalletUseCase(UseCaseBundle(baseView.viewUniqueId,
                object : IUseCaseCallback {
                    override fun onResultOkFacade(resultOkModel: ResultOkModel<*>) {
                        baseView.msgBox.hideLoading()
                        handlePrepareResult(resultOkModel)
                    }

                    override fun onResultErrorFacade(resultErrorModel: ResultErrorModel<*>) {
                    }
                }), RepositoryProvider.getPayRepository())
        val requestValues = PrepareWalletUseCase.PrepareWalletRequestValues(nextAction)
        UseCaseExecutor.getInstance().execute(useCase, requestValues)
    }

    private fun handlePrepareResult(resultOkModel: ResultOkModel<*>) {
        baseView.msgBox.hideLoading()
        // The view may have gone inactive while the request ran, so the result is dropped instead
        // of opening the wallet.
        if (!baseView.isActive) {
            return
        }
        val model = resultOkModel.result
        if (model is PrepareWalletModel) {
            val activityCxt = baseView.activityCtx
            // PaymentHelper.openWallet needs an Activity, so any other context type silently skips
            // it.
            if (activityCxt is Activity) {
                PaymentHelper.openWallet(model, activityCxt)
            }
        }
    }
}
