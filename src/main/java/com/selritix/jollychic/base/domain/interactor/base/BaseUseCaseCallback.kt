/*
 * Filters use-case results before they reach a presenter's handlers. Each facade drops the result
 * once the view is inactive, and the success path also drops results whose message code
 * UserSecurityManager treats as a token error. Subclasses implement onResultOk and onResultError,
 * which run only after these checks pass.
 */
package com.selritix.jollychic.base.domain.interactor.base

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.ResultVolleyConnectionErrorModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.token.UserSecurityManager

/**
 * Base use-case callback object.
 *
 * @see IUseCaseCallback
 */
abstract class BaseUseCaseCallback(private val view: IBaseView<*, *, *>) : IUseCaseCallback {

    override fun onResultOkFacade(resultOkModel: ResultOkModel<*>) {
        if (isViewInactive) {
            return
        }

        if (isTokenError2(resultOkModel)) {
            return
        }

        onResultOk(resultOkModel)
    }

    override fun onResultErrorFacade(resultErrorModel: ResultErrorModel<*>) {
        // Only connection-error models go on to onResultError; any other error model is dropped
        // here, even while the view is active.
        if (resultErrorModel !is ResultVolleyConnectionErrorModel) {
            return
        }
        if (isViewInactive) {
            return
        }
        onResultError(resultErrorModel)
    }

    abstract fun onResultOk(resultOkModel: ResultOkModel<*>)

    abstract fun onResultError(resultErrorModel: ResultErrorModel<*>)

    private val isViewInactive: Boolean
        get() = !view.isActive

    /**
     * Returns false for any result that is not a BaseRemoteModel, so such results always reach
     * onResultOk.
     */
    private fun isTokenError2(model: ResultOkModel<*>): Boolean {
        var error = false
        if (model.result is BaseRemoteModel) {
            val messageCode = (model.result as BaseRemoteModel).messageCode
            error = UserSecurityManager.getInstance().isTokenError(messageCode)
        }
        return error
    }
}
