/*
 * Starts phone and SMS related network calls and hands each reply to handleResult with a numeric
 * tag. Each public method shows the loading indicator, calls one api endpoint and observes the
 * returned result with the activity. The private callback paired with that method then forwards
 * the reply and its tag. All of them share the activity, api and loading display inherited from
 * BaseApiRequest.
 */
package com.velsavik.pay.cashier.flow;

import androidx.fragment.app.FragmentActivity;

public class AccountPresenter extends BaseApiRequest {

    public AccountPresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The request is typed as Object and goes to queryPhoneNo unchanged; the PhoneInfo reply is
     * reported under tag 3.
     */
    public void loadAccount(Object request) {
        showLoading(activity);
        api.queryPhoneNo(request)
            .observe(activity, this::onAccount);
    }

    private void onAccount(PhoneInfo data) {
        handleResult(3, data);
    }

    /**
     * Sends the request to validateSmsCode; its reply uses the same tag as the one from
     * loadUnbind.
     */
    public void loadBind(SmsVerifyRequest request) {
        showLoading(activity);
        api.validateSmsCode(request)
            .observe(activity, this::onBind);
    }

    private void onBind(BaseResponse data) {
        handleResult(6, data);
    }

    public void loadUnbind(SmsVerifyRequest request) {
        showLoading(activity);
        api.bindPhoneNo(request)
            .observe(activity, this::onUnbind);
    }

    /**
     * onBind also uses tag 6, so the tag alone does not show which of the two calls answered.
     */
    private void onUnbind(BaseResponse data) {
        handleResult(6, data);
    }

    /**
     * The SMS send reply is reported under tag 5, apart from the tag 6 used by the two
     * verify-style calls above.
     */
    public void loadSms(PhoneRequest request) {
        showLoading(activity);
        api.sendSms(request)
            .observe(activity, this::onSms);
    }

    private void onSms(BaseResponse data) {
        handleResult(5, data);
    }

    /**
     * Calls queryPhoneCodeList and reports the reply under tag 4.
     */
    public void loadPayStatus(Object request) {
        showLoading(activity);
        api.queryPhoneCodeList(request)
            .observe(activity, this::onPayStatus);
    }

    private void onPayStatus(PhoneCodeListResult data) {
        handleResult(4, data);
    }
}
