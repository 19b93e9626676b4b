/*
 * Drives the payment step after checkout. requestPaymentInfo shows a loading box and fetches the
 * order's payment info, and one shared callback routes each result by its use case tag. A valid
 * result with a payment whose paymentFlag is 2 either sends the COD request (validateType 12) or
 * opens the cashier. The COD result opens the payment result screen only when its status is 1.
 * Every other outcome, including any use case error, shows the server message where there is one
 * and falls back to the order detail screen, and each exit hides the loading box and finishes the
 * checkout activity before navigating.
 */
package com.selritix.jollychic.ui.account.checkout

import com.selritix.android.libs.common.tool.ActivityManager
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.BaseUseCaseCallback
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.common.factory.UseCaseFactory
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams
import com.selritix.jollychic.ui.pay.cod.model.PayCodModel
import com.selritix.jollychic.ui.pay.credit.CreditPayUtils
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel
import com.selritix.jollychic.ui.pay.method.model.PaymentModel
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams

class CheckoutPaymentPresenter(private val activity: ActivityCheckOutNew, private val payMethodId: Int, private val orderId: String) {

    /**
     * Set by onPaymentInfoResult before any validity check. The COD request is only sent after
     * that assignment, so navigateToCodResult always finds it initialized.
     */
    private lateinit var orderPaymentInfoModel: OrderPaymentInfoModel

    /**
     * Both use cases report here through buildUseCaseRequest and are told apart only by
     * useCaseTag; any other tag is ignored.
     */
    private val useCaseCallback = object : BaseUseCaseCallback(activity) {
        override fun onResultOk(response: ResultOkModel<*>) {
            // 162: COD payment request, 166: order payment info request
            when (response.useCaseTag) {
                166 -> onPaymentInfoResult(response)
                162 -> onCodResult(response)
            }
        }

        // Any failure of either request, whatever its tag, ends on the order detail screen.
        override fun onResultError(error: ResultErrorModel<*>) {
            fallbackToOrderDetail()
        }
    }

    fun requestPaymentInfo() {
        activity.msgBox.showLoading(false)
        val requestValues = OrderPaymentInfoUseCase.OrderPaymentInfoParams(orderId).apply {
            status = 2
        }
        val useCase = OrderPaymentInfoUseCase(buildUseCaseRequest(), RepositoryProvider.getPayRepository())
        executeUseCase(useCase, requestValues)
    }

    private fun onPaymentInfoResult(model: ResultOkModel<*>) {
        val result = model.result
        // An unexpected result type is handled like a failure.
        if (result !is OrderPaymentInfoModel) {
            fallbackToOrderDetail()
            return
        }
        orderPaymentInfoModel = result

        if (!result.isServerDataOk) {
            activity.msgBox.showErrorMsg(result.message)
            fallbackToOrderDetail()
            return
        }

        if (result.isOrderHasError) {
            activity.msgBox.showErrorMsg(result.message)
            fallbackToOrderDetail()
            return
        }

        val paymentList = result.paymentList
        if (paymentList.isNullOrEmpty()) {
            fallbackToOrderDetail()
            return
        }

        // Only the first payment with paymentFlag 2 is used. If none matches, the flow falls back
        // even when other payments exist.
        val freeVerifyPayment = paymentList.find { 2 == it.paymentFlag.toInt() }
        if (null == freeVerifyPayment) {
            fallbackToOrderDetail()
            return
        }

        val freeVerifyType = freeVerifyPayment.validateType
        // With validateType 12 the loading box stays up while the COD request runs. Any other
        // value leaves straight for the cashier with the chosen payMethodId.
        if (12 == freeVerifyType) {
            requestFreeVerify(freeVerifyPayment)
        } else {
            runWithLoadingHidden {
                navigateToCashier()
            }
        }

        // Logged for both branches after they have started, with res 1 for validateType 12 and 0
        // otherwise. The fallback paths above return before this line, so they log nothing.
        activity.analy.sendEvent("checkout_codisfreeverify_result", arrayOf("oid", "res"), arrayOf(orderId, (if (12 == freeVerifyType) 1 else 0).toString()))
    }

    private fun runWithLoadingHidden(block: () -> Unit){
        activity.msgBox.hideLoading()
        // The activity is finished before block runs, so each navigation starts after the checkout
        // screen is closed, yet block still goes through this activity's navi.
        ActivityManager.finish(activity)
        block()
    }

    private fun fallbackToOrderDetail() {
        runWithLoadingHidden { navigateToOrderDetail() }
    }

    private fun navigateToOrderDetail() {
        val params = OrderDetailViewParams(orderId)
        activity.navi.go("/app/ui/account/order/detail/ActivityOrderDetail", params)
    }

    private fun navigateToCashier() {
        val params = CashierViewParams.Builder(orderId).apply {
            setPayMethodId(payMethodId)
        }.build()
        activity.navi.go("/app/ui/pay/cashier/ActivityCashier", params)
    }

    private fun onCodResult(model: ResultOkModel<*>) {
        val result = model.result
        if (result !is PayCodModel) {
            fallbackToOrderDetail()
            return
        }
        // Only ok server data with status 1 reaches the result screen. Bad data and any other
        // status show the message and then fall through to the order detail fallback.
        if (!result.isServerDataOk) {
            activity.msgBox.showErrorMsg(result.message)
        } else if (1 == result.status) {
            runWithLoadingHidden {
                navigateToCodResult()
            }
            return
        } else {
            activity.msgBox.showErrorMsg(result.message)
        }
        fallbackToOrderDetail()
    }

    private fun navigateToCodResult() {
        PaymentHelper.notifyProfileUpdate(activity, true)
        // Built from the payment info saved by onPaymentInfoResult, with 1 passed as given.
        val paymentModel = CreditPayUtils.buildOrderPayModel(orderId, 1, orderPaymentInfoModel)
        val resultParams = PaymentResultViewParams.Builder(paymentModel).setCodPayResult(true).build()
        PaymentHelper.navigateToPaymentResult(activity, activity.navi, resultParams)
    }

    private fun requestFreeVerify(verifyPayment: PaymentModel) {
        // Uses the chosen payment's useBalance and a fixed 2 as the last parameter.
        val requestValue = PayCodUseCase.PayCodParams(
                orderId,
                verifyPayment.useBalance,
                2)
        executeUseCase(PayCodUseCase(buildUseCaseRequest(), RepositoryProvider.getPayRepository()), requestValue)
    }

    fun <Q : AbsUseCase.RequestValues, R> executeUseCase(usecase: AbsUseCase<Q, R>, requestValues: Q) {
        UseCaseExecutor.getInstance().execute(usecase, requestValues)
    }

    fun buildUseCaseRequest(): UseCaseBundle {
        // The task name is derived from this class, so both requests share it and deliver their
        // results to useCaseCallback.
        return UseCaseBundle(UseCaseFactory.getTaskName(javaClass), useCaseCallback)
    }

}
