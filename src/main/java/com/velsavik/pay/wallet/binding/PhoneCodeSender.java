/*
 * Wraps two endpoints: requestSmsCode calls bindPhoneNo and reports SEND_SMS_CODE, and
 * loadPhoneCodes fetches the country code list and reports PHONE_CODES. Each shows the loading
 * view and observes the response on the activity's lifecycle.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

/**
 * 验证码发送
 */
public class PhoneCodeSender extends ApiClient {
    public PhoneCodeSender(FragmentActivity activity) {
        super(activity);
    }

    public void requestSmsCode(SmsRequest request) {
        showLoading(activity);
        api.bindPhoneNo(request).observe(activity, r->onSmsCodeResult(r));
    }

    private void onSmsCodeResult(BaseResponse r) {
        onResult(RequestCodes.SEND_SMS_CODE,r);
    }

    public void loadPhoneCodes() {
        showLoading(activity);
        api.queryPhoneCodeList(new BaseRequest()).observe(activity, r->onPhoneCodesLoaded(r));
    }

    private void onPhoneCodesLoaded(PhoneCodeListResponse r) {
        onResult(RequestCodes.PHONE_CODES,r);
    }
}
