/*
 * Serves the allowance container screen with two requests: the user's allowance total and the text
 * of the allowance rules. Each public method starts a use case through executeUseCase, and the
 * outcome comes back in onResultOk, where the use case tag picks the handler. Each handler checks
 * isServerDataOk before passing data to the view's sub interface, so a result the server flags as
 * bad shows nothing. getSub returns the presenter itself, which is how the contract methods are
 * reached.
 */
package com.selritix.jollychic.ui.account.profile.allowance

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceContainerModel

/**
 * Presenter for allowance container
 */
class AllowanceContainerPresenter(baseView: IBaseView<BaseViewParamsModel, AllowanceContainerContract.SubPresenter, AllowanceContainerContract.SubView>)
    : BasePresenter<BaseViewParamsModel, AllowanceContainerContract.SubPresenter, AllowanceContainerContract.SubView>(baseView),
        AllowanceContainerContract.SubPresenter {

    override fun getSub(): AllowanceContainerContract.SubPresenter {
        return this
    }

    /**
     * Mvp: On result model-ok
     *
     * @param resultOkModel Result model for ok
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // 196: allowance rules, 210: user allowance
        when (resultOkModel.useCaseTag) {
            // Only the rules result hides the message box loading; the allowance result leaves the
            // loading state alone.
            196 -> {
                this.view.msgBox.hideLoading()
                // The cast assumes a tag 196 result always carries a CoinDiscountRuleModel; any
                // other type throws ClassCastException here.
                showRuleDialog(resultOkModel.result as CoinDiscountRuleModel)
            }

            210 -> {
                showAllowanceAmount(resultOkModel.result as AllowanceContainerModel)
            }
        }

        // true is returned for every tag, including tags this when does not match.
        return true
    }

    /**
     * Mvp: On result model-error
     *
     * @param resultErrorModel Result model for error
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        // No error is acted on here: false is returned for every tag, no loading is hidden and
        // nothing is shown.
        return false
    }

    /**
     * Get user's allowance
     */
    override fun getUserAllowanceAmount() {
        // Sends the fixed values 0 and 1, unlike the list presenter, which passes its own viewType
        // and refreshState; the result returns under tag 210.
        executeUseCase(UserAllowanceUseCase(createUseCaseBundle(),
                RepositoryProvider.getProfileRepository()), UserAllowanceUseCase.UserAllowanceValues(0, 1))
    }

    /**
     * Get allowance rule description
     */
    override fun getAllowanceRules() {
        // The rule type is fixed at 1; the result returns under tag 196 as a
        // CoinDiscountRuleModel.
        executeUseCase(GetCoinDiscountRuleUseCase(createUseCaseBundle(), RepositoryProvider.getCartRepository()),
                GetCoinDiscountRuleUseCase.RuleTypeParams(1))
    }

    /**
     * Show user's allowance
     */
    private fun showAllowanceAmount(model: AllowanceContainerModel) {
        // A result with isServerDataOk false is dropped without any message to the user.
        if (model.isServerDataOk) {
            this.view.sub.showAllowanceAmount(model.currency, model.totalAllowance)
        }
    }

    /**
     * Show allowance rules dialog
     */
    private fun showRuleDialog(model: CoinDiscountRuleModel) {
        if (model.isServerDataOk) {
            this.view.sub.showRuleDialog(model.content)
        }
    }
}
