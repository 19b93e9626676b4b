/*
 * Backs the phone-binding screen. It loads the country code list once and caches it for later
 * picker openings, validates a number with PhoneNumberValidator, and on a pass sends the SMS
 * request for the bind scene. Results return to onResult: the country list opens the picker, and
 * any other result moves the view to SMS verification.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.wallet.R;

/**
 * 手机号验证
 */
public class MobileBindPresenter implements ApiClient.Callback2, MobileBindContract {
    private CardSelectListener view;
    private PhoneCodeSender phoneCodeSender;
    private PhoneNumberValidator validator;
    private FragmentActivity activity;
    private PhoneCodeListResponse phoneCodeList;
    private PhoneBindRequester phoneBindRequester;

    public MobileBindPresenter(FragmentActivity activity, CardSelectListener bindMobileFragment) {
        this.activity = activity;
        this.view = bindMobileFragment;
        phoneCodeSender = new PhoneCodeSender(activity);
        phoneCodeSender.setCallback(this);
        phoneBindRequester = new PhoneBindRequester(activity);
        phoneBindRequester.setCallback(this);
        validator = new PhoneNumberValidator();
    }

    /**
     * 展示国家选择页面
     */
    @Override
    public void selectCountry() {
        // The first call fetches the list; later calls reuse the cached response.
        if (phoneCodeList == null) {
            phoneCodeSender.loadPhoneCodes();
        } else {
            view.onCardSelected(phoneCodeList);
        }
    }

    /**
     * 验证手机号合法性
     * @param regionNumber 区号
     * @param phoneNo 手机号
     * @return 失败提示
     */
    @Override
    public String validatePhone(String regionNumber, String phoneNo) {
        int code = validator.validate(activity, regionNumber, phoneNo);
        String hint = validator.getHint(activity, regionNumber, code);
        // Only validator codes 2 and 34 produce error text, formatted with the validator's hint.
        // Every other code counts as a pass, triggers the submit and returns null.
        if (code == 2) {
            return String.format(activity.getString(R.string.jpw_c_1), hint);
        } else if (code == 34) {
            return String.format(activity.getString(R.string.jpw_c_2), hint);
        } else {
            submitPhone(regionNumber, phoneNo);
            return null;
        }
    }

    /**
     * 验证通过后提交手机号
     * @param regionNumber 手机号区号
     * @param phoneNo 手机号
     */
    private void submitPhone(String regionNumber, String phoneNo) {
        SmsRequest request = new SmsRequest();
        request.setPhoneCountry(regionNumber);
        request.setPhoneNo(phoneNo);
        request.setScene(SmsScene.BinPhone);
        phoneBindRequester.bindPhone(request);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        if (requestCode == RequestCodes.PHONE_CODES) {
            phoneCodeList = (PhoneCodeListResponse) data;
            view.onCardSelected(phoneCodeList);
        } else {
            // Any result other than the country list, here the bind response, moves to SMS
            // verification.
            view.showSmsVerify();
        }
    }
}
