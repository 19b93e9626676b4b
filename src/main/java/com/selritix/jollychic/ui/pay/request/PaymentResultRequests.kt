package com.selritix.jollychic.ui.pay.request

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.pay.result.model.ShowAuthTelBean

/**
 * Requests of the payment result page: the WhatsApp number offered for the order's messages, and
 * the number the user confirms.
 */
object PaymentResultRequests {

    /**
     * The number to offer for the order, its allowed lengths and whether to show the module.
     */
    @JvmStatic
    fun showAuthTel(orderId: String): Request<ShowAuthTelBean> {
        return Request(AppHost.app2("/order/showAuthTel.do"), ShowAuthTelBean::class.java)
                .add("orderId", orderId)
    }

    /**
     * Confirms the number the user typed.
     */
    @JvmStatic
    fun confirmAuthTel(telephone: String): Request<DefaultRemoteBean> {
        return Request(AppHost.app2("/order/confirmAuthTel.do"), DefaultRemoteBean::class.java)
                .add("telephone", telephone)
    }
}
