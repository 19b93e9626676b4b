package com.selritix.jollychic.ui.account.profile.allowance

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceContainerModel
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceParamsModel

/**
 * Contract for allowance list
 */
interface AllowanceContract {

    /**
     * reGetUserAllowance marks the request as a reload before fetching, which is what isRefreshing
     * reports.
     */
    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * Get allowance data
         */
        fun getUserAllowance()

        /**
         * Reload allowance data
         */
        fun reGetUserAllowance()

        /**
         * Is list refreshing
         *
         * @return True if yes
         */
        val isRefreshing: Boolean

        /**
         * Initialize view type
         *
         * @param viewParams Params model
         */
        fun initVariable(viewParams: AllowanceParamsModel)
    }

    /**
     * hideInitialLoading is called before either renderAllowanceList or renderWhenNetError.
     * isRefresh comes from the presenter's isRefreshing at render time.
     */
    interface SubView : IBaseView.ISubView {
        /**
         * Show list
         */
        fun renderAllowanceList(containerModel: AllowanceContainerModel, isRefresh: Boolean)

        /**
         * Hide initial loading
         */
        fun hideInitialLoading()

        /**
         * Show network error state
         */
        fun renderWhenNetError()
    }
}
