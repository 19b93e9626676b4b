/*
 * Handles the receive-coupon response. It shows the server message through the view's message box,
 * then reports the outcome to the allowance view: "1" on success and "0" on failure. Both paths
 * cast the result to DefaultRemoteBean and the view's sub to AddressAllowanceContract.SubView, so
 * any other type there throws ClassCastException.
 */
package com.selritix.jollychic.ui.account.address.allowance

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult

class ReceiveCouponObserver(view: IBaseView<*, *, *>, private val presenter: AddressAllowancePresenter) : AutoProLoadingObserver<IServerResult>(view) {

    override fun onFailure(result: IServerResult) {
        handleFailure(result as DefaultRemoteBean)
    }

    override fun onSuccess(result: IServerResult) {
        handleSuccess(result as DefaultRemoteBean)
    }

    protected fun handleSuccess(t: DefaultRemoteBean) {
        // The message is shown before processFinishReceive closes the dialog.
        presenter.view.msgBox.showMsg(t.message)

        (presenter.view.sub as AddressAllowanceContract.SubView).processFinishReceive("1")

    }

    protected fun handleFailure(t: DefaultRemoteBean) {
       presenter.view.msgBox.showErrorMsg(t.message)

        (presenter.view.sub as AddressAllowanceContract.SubView).processFinishReceive("0")
    }

}
