/*
 * Requests checkout information with apiVersion 2.6 and shows the loading indicator during the
 * call. The CashierInfo reply goes to handleFailure, not handleResult, so no tag is attached.
 */
package com.velsavik.pay.cashier.flow;

import androidx.appcompat.app.AppCompatActivity;

public class CashierInfoPresenter extends BaseApiRequest {

    public CashierInfoPresenter(AppCompatActivity activity) {
        super(activity);
    }

    public void loadPayInfo(SignedRequest request) {
        apiVersion = "2.6";
        showLoading(activity);
        api.initCheckOut(request).observe(activity, this::onPayInfo);
    }

    private void onPayInfo(CashierInfo data) {
        handleFailure(data);
    }
}
