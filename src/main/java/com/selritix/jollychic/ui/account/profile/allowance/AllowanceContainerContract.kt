package com.selritix.jollychic.ui.account.profile.allowance

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

/**
 * Contract for allowance list container
 */
interface AllowanceContainerContract {

    /**
     * The two requests are independent; each result reaches the view through its own SubView call.
     */
    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * Get user's allowance
         */
        fun getUserAllowanceAmount()

        /**
         * Get allowance rule description
         */
        fun getAllowanceRules()
    }

    /**
     * The presenter calls these only when the server result reports its data as ok.
     */
    interface SubView : IBaseView.ISubView {
        /**
         * Show user's allowance
         */
        fun showAllowanceAmount(currency: String, totalAllowance: Double)

        /**
         * Show allowance rules dialog
         */
        fun showRuleDialog(content: String)
    }
}
