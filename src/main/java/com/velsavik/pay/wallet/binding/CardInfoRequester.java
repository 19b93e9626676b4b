/*
 * Wraps three payment-code endpoints. Each one shows the loading view, observes the response on
 * the activity's lifecycle and forwards it to onResult with its own RequestCodes value.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

/**
 * 钱包安全相关请求
 */
public class CardInfoRequester extends ApiClient {
    public CardInfoRequester(FragmentActivity activity) {
        super(activity);
    }

    public void verifyCardNumber(PasswordChangeRequest request) {
        // Encrypted requests set apiVersion to 2.6 and copy the request's IV before the call;
        // checkCardBind does the same.
        apiVersion = "2.6";
        iv = request.getIv();
        showLoading(activity);
        api.setUserPaymentCode(request).observe(activity, r->onCardNumberVerified(r));
    }

    private void onCardNumberVerified(BaseResponse r) {
        onResult(RequestCodes.SUBMIT_NEW_CODE,r);
    }

    public void checkCardBind(PasswordChangeRequest request) {
        apiVersion = "2.6";
        iv = request.getIv();
        showLoading(activity);
        api.validateUserPaymentCode(request).observe(activity, r->onCardBindChecked(r));
    }

    private void onCardBindChecked(BaseResponse r) {
        onResult(RequestCodes.CHECK_PASSWORD,r);
    }

    public void loadCardInfo() {
        showLoading(activity);
        // Sends an empty base request; the security status comes back under SECURITY_INFO.
        api.checkUserPaymentCode(new BaseRequest()).observe(activity, r->onCardInfoLoaded(r));
    }

    private void onCardInfoLoaded(SecurityStatus r) {
        onResult(RequestCodes.SECURITY_INFO,r);
    }
}
