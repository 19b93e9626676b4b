/*
 * Wraps two SMS endpoints: bindPhone sends a code and reports BIND_PHONE, and checkPhone validates
 * an entered code and reports CHECK_SMS_CODE. Both show the loading view and observe the response
 * on the activity's lifecycle.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

/**
 * 绑定手机
 */
public class PhoneBindRequester extends ApiClient {
    public PhoneBindRequester(FragmentActivity activity) {
        super(activity);
    }

    public void bindPhone(SmsRequest request) {
        showLoading(activity);
        api.sendSms(request).observe(activity, r->onPhoneBound(r));
    }

    private void onPhoneBound(BaseResponse r) {
        onResult(RequestCodes.BIND_PHONE,r);
    }

    public void checkPhone(SmsRequest request) {
        showLoading(activity);
        api.validateSmsCode(request).observe(activity, r->onPhoneChecked(r));
    }

    private void onPhoneChecked(BaseResponse r) {
        onResult(RequestCodes.CHECK_SMS_CODE,r);

    }
}
