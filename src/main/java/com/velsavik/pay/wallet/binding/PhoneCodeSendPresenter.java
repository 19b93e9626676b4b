/*
 * Drives SMS codes for binding and unbinding, and inherits the countdown so a successful send can
 * start it directly. Sending goes through PhoneBindRequester.bindPhone, verification through
 * checkPhone, and requestSmsCode through PhoneCodeSender. All results land in onResult.
 */
package com.velsavik.pay.wallet.binding;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 绑定解绑手机验证码
 */
public class PhoneCodeSendPresenter extends CodeCountdownTimer implements ApiClient.Callback2, PhoneCodeSendContract {
    private FragmentActivity activity;
    private PaymentProgressListener view;
    private PhoneBindRequester phoneBindRequester;
    private PhoneCodeSender phoneCodeSender;

    public PhoneCodeSendPresenter(FragmentActivity activity, PaymentProgressListener view) {
        // The same view is registered as the countdown listener, so it receives ticks and finish
        // events as well as progress calls.
        super(view, activity);
        this.view = view;
        this.activity = activity;
        phoneCodeSender = new PhoneCodeSender(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                super.handleError(requestCode, data);
                if (data != null) {
                    String errCode = data.getCode();
                    // After default handling, any of these three codes calls onStop2. The bind
                    // requester below repeats the same rule.
                    if ("ECA000001107".equals(errCode)
                            || "ECA000000373".equals(errCode)
                            || "ECA000000386".equals(errCode)) {
                        view.onStop2();
                    }
                }
            }
        };
        phoneBindRequester = new PhoneBindRequester(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                super.handleError(requestCode, data);
                if (data != null) {
                    String errCode = data.getCode();
                    if ("ECA000001107".equals(errCode)
                            || "ECA000000373".equals(errCode)
                            || "ECA000000386".equals(errCode)) {
                        view.onStop2();
                    }
                }
            }
        };
        phoneBindRequester.setCallback(this);
        phoneCodeSender.setCallback(this);
    }

    /**
     * 验证码校验
     * @param scene 校验场景
     * @param phoneInfo 手机号
     * @param code 验证码
     */
    @Override
    public void verifyPhone(SmsScene scene, PhoneInfo phoneInfo, String code) {
        SmsRequest request = new SmsRequest();
        request.setPhoneCountry(phoneInfo.getPhoneCountry());
        request.setPhoneNo(phoneInfo.getPhoneNo());
        request.setScene(scene);
        request.setSmsCode(code);
        // The result arrives as CHECK_SMS_CODE and calls onCodeVerified.
        phoneBindRequester.checkPhone(request);
    }

    /**
     * 发送短信验证码
     * @param phoneInfo 发送验证码的手机号
     */
    @Override
    public void requestSmsCode(PhoneInfo phoneInfo, String sn) {
        SmsRequest request = new SmsRequest();
        request.setPhoneNo(phoneInfo.getPhoneNo());
        request.setPhoneCountry(phoneInfo.getPhoneCountry());
        // The sn argument is carried in the request's SMS-code field, and no scene is set here.
        request.setSmsCode(sn);
        phoneCodeSender.requestSmsCode(request);
    }

    /**
     * 绑定请求
     * @param scene 校验场景
     * @param phoneInfo 手机号
     */
    @Override
    public void bindPhone(SmsScene scene, PhoneInfo phoneInfo) {
        SmsRequest request = new SmsRequest();
        request.setPhoneCountry(phoneInfo.getPhoneCountry());
        request.setPhoneNo(phoneInfo.getPhoneNo());
        request.setScene(scene);
        // Its result is tagged BIND_PHONE, which falls to the else branch in onResult.
        phoneBindRequester.bindPhone(request);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        // Check and send results mean the code was accepted. Anything else is the bind result: the
        // code was sent, and a 60-second countdown ticking each second starts.
        if (requestCode == RequestCodes.CHECK_SMS_CODE) {
            view.onCodeVerified();
        } else if (requestCode == RequestCodes.SEND_SMS_CODE) {
            view.onCodeVerified();
        } else {
            view.onCodeSent();
            // If a countdown is already running and was not cancelled, this restarts the existing
            // timer rather than building a new one.
            startCountdown(60, 1);
        }
    }
}
