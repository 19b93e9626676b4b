/*
 * Starts payment-code and pay-method calls. Each shows the loading indicator, observes the reply
 * with the activity and passes it to handleResult with a tag. Only loadCashierInfo sets apiVersion
 * and iv, so the other two calls run with whatever values this presenter already holds.
 */
package com.velsavik.pay.cashier.flow;

import androidx.fragment.app.FragmentActivity;

import retrofit2.http.Body;

public class CashierOrderPresenter extends BaseApiRequest {

    public CashierOrderPresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Calls setUserPaymentCode. It keeps the request IV in iv and sets version 2.6 before sending.
     */
    public void loadCashierInfo(NewCodeRequest request) {
        apiVersion = "2.6";
        this.iv = request.getIv();
        showLoading(activity);
        api.setUserPaymentCode(request)
            .observe(activity, this::onCashierInfo);
    }

    /**
     * The reply to setting the payment code is reported under tag 8.
     */
    private void onCashierInfo(BaseResponse data) {
        handleResult(8, data);
    }

    /**
     * Calls checkUserPaymentCode and reports the reply under tag 7.
     */
    public void loadOrder(@Body Object request) {
        // The request goes to checkUserPaymentCode unchanged; the PayCodeStatus reply is what
        // onOrder forwards.
        showLoading(activity);
        api.checkUserPaymentCode(request)
            .observe(activity, this::onOrder);
    }

    private void onOrder(PayCodeStatus data) {
        handleResult(7, data);
    }

    /**
     * Sends the amount request to queryPayMethodList; the CashierInfo reply is reported under tag
     * 19.
     */
    public void loadCoupons(AmountRequest request) {
        showLoading(activity);
        api.queryPayMethodList(request)
            .observe(activity, this::onCoupons);
    }

    private void onCoupons(CashierInfo data) {
        handleResult(19, data);
    }
}
