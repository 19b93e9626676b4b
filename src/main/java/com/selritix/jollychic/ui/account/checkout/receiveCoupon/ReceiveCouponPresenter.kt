/*
 * Claims the coupon offered in the dialog. It reads couponModel from the view's params and posts
 * its promoteSn through receiveCheckoutCoupon. Success, server failure and transport errors are
 * each reported back through the view's onReceiveCoupon.
 */
package com.selritix.jollychic.ui.account.checkout.receiveCoupon

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.api.receiveCheckoutCoupon
import com.selritix.jollychic.ui.account.checkout.model.ReceiveCouponViewParams
import com.selritix.jollychic.ui.account.checkout.model.StayCouponRemoteBean

/**
 * Description：下单限时赠送-SubPresenter-实现类
 */
class ReceiveCouponPresenter(baseView: IBaseView<ReceiveCouponViewParams,
        DialogReceiveCouponContract.SubPresenter, DialogReceiveCouponContract.SubView>)
    : BasePresenter<ReceiveCouponViewParams, DialogReceiveCouponContract.SubPresenter,
        DialogReceiveCouponContract.SubView>(baseView), DialogReceiveCouponContract.SubPresenter {

    override fun receiveCoupon() {
        val model = view.viewParams.couponModel
        // With no couponModel, no request is sent and no callback is made.
        if (model != null) {
            api().postBody(receiveCheckoutCoupon(model.promoteSn))
                    .subscribe(object : NetObserver<StayCouponRemoteBean>() {

                        override fun onSuccess(bean: StayCouponRemoteBean) {
                            // The response's recId becomes the couponId in the dialog's analytics
                            // event.
                            view.sub.onReceiveCoupon(true, bean.recId)
                        }

                        override fun onFailure(bean: StayCouponRemoteBean) {
                            view.sub.onReceiveCoupon(false, null)
                            // A server-side failure also shows the response message, after the
                            // dialog has been told.
                            view.msgBox.showErrorMsg(bean.message)
                        }

                        override fun onErrors(throwable: Throwable?) {
                            // Transport errors report the failure but show no message.
                            view.sub.onReceiveCoupon(false, null)
                        }

                    })

        }
    }

    val self
        get() = this

    override fun getSub(): DialogReceiveCouponContract.SubPresenter {
        // The presenter itself serves as the SubPresenter that the dialog calls.
        return self
    }
}
