/*
 * Loads the allowance list for one view type and keeps a refresh counter that is sent to the use
 * case and also tells the view whether a render is a refresh. initVariable must run first to set
 * viewType. getUserAllowance then runs UserAllowanceUseCase with viewType and refreshState. The
 * tag 210 result goes to showAllowanceList on success or to the network-error state on failure.
 * reGetUserAllowance resets the counter to 1 before loading again.
 */
package com.selritix.jollychic.ui.account.profile.allowance

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceContainerModel
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceParamsModel

/**
 * Presenter for allowance list
 */
class AllowancePresenter(baseView: IBaseView<AllowanceParamsModel, AllowanceContract.SubPresenter, AllowanceContract.SubView>)
    : BasePresenter<AllowanceParamsModel, AllowanceContract.SubPresenter, AllowanceContract.SubView>(baseView),
        AllowanceContract.SubPresenter {
    /**
     * Stays 0 until initVariable sets it, so any load before that sends 0.
     */
    private var viewType = 0
    /**
     * Starts at 0, is set to 1 by reGetUserAllowance, and goes up by one after each successful
     * render; nothing else changes it.
     */
    private var refreshState = 0

    /**
     * True only while the counter equals 1. Example: the first load sends 0 and renders with
     * isRefresh false, and the counter becomes 1. A second getUserAllowance sends 1 and renders
     * with isRefresh true, and the counter becomes 2. From then on isRefreshing stays false until
     * reGetUserAllowance resets it.
     */
    override val isRefreshing: Boolean
        get() = (refreshState == 1)

    override fun getSub(): AllowanceContract.SubPresenter {
        return this
    }

    /**
     * Reload allowance data
     */
    override fun reGetUserAllowance() {
        // The counter is set before the request, so the use case receives 1 and the result renders
        // as a refresh.
        refreshState = 1
        getUserAllowance()
    }

    /**
     * Mvp: On result model-ok
     *
     * @param resultOkModel Result model for ok
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // 210: user allowance
        if (resultOkModel.useCaseTag == 210) {
            showAllowanceList(resultOkModel.result as AllowanceContainerModel)
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        if (resultErrorModel.useCaseTag == 210) {
            // On failure the counter is left unchanged, so a retry sends the same value.
            this.view.sub.hideInitialLoading()
            this.view.sub.renderWhenNetError()
        }

        return true
    }

    /**
     * Initialize view type
     *
     * @param viewParams Params model
     */
    override fun initVariable(viewParams: AllowanceParamsModel) {
        viewType = viewParams.type
    }

    /**
     * Get allowance data
     */
    override fun getUserAllowance() {
        executeUseCase(UserAllowanceUseCase(createUseCaseBundle(),
                RepositoryProvider.getProfileRepository()), UserAllowanceUseCase.UserAllowanceValues(viewType, refreshState))
    }

    /**
     * Show list
     */
    private fun showAllowanceList(model: AllowanceContainerModel) {
        this.view.sub.hideInitialLoading()

        if (model.isServerDataOk) {
            this.view.sub.renderAllowanceList(model, this.isRefreshing)
            // Incremented after renderAllowanceList, so the view received the isRefreshing value
            // from before the increment.
            refreshState++
        } else {
            // A result the server rejects shows its message and leaves the counter as it was.
            this.view.msgBox.showErrorMsg(model.message)
        }
    }

    companion object
}
