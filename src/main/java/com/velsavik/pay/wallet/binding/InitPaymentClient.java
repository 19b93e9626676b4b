/*
 * Sends the initRequest call and routes its result to onResult under RequestCodes.INIT_PAYMENT.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

public class InitPaymentClient extends ApiClient {

    public InitPaymentClient(FragmentActivity activity) {
        super(activity);
    }

    public void initPayment(InitRequest request) {
        // Set before the api call so the interceptor adds the APIVersion header to this request
        // only.
        apiVersion = "2.6";
        showLoading(activity);
        api.initRequest(request).observe(activity, response -> onInitResponse(response));
    }

    private void onInitResponse(LoginResult2 response) {
        onResult(RequestCodes.INIT_PAYMENT, response);
    }
}
