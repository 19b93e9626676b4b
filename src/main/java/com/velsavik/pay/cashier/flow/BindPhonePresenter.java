/*
 * Handles the phone step. It validates the entered phone, requests an SMS code for binding or for
 * setting the pay code, and loads the phone country codes once. One AccountPresenter serves every
 * request, so its callback is replaced before each one. Two server codes show their message in an
 * alert dialog instead of the default error handling.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class BindPhonePresenter extends BaseTransferPresenter implements PayResultListener {
    protected AccountPresenter accountPresenter;
    private PayStepView stepView;
    private PhoneCodeListResult phoneCodeResult;
    protected FragmentActivity activity;

    public BindPhonePresenter(FragmentActivity activity, PayStepView stepView) {
        this.activity = activity;
        this.stepView = stepView;
        accountPresenter = new AccountPresenter(activity) {
            @Override
            protected void handleError(int errorCode, @Nullable BaseResponse baseResponse) {
                if (baseResponse != null) {
                    String status = baseResponse.getCode();
                    // These two server codes show the server message in a dialog; every other
                    // response goes to the default handler.
                    if (!"ECA000001109".equals(status) && !"ECA000001108".equals(status)) {
                        super.handleError(errorCode, baseResponse);
                    } else {
                        AlertDialogHelper helper = new AlertDialogHelper();
                        helper.showMessage(activity, baseResponse.getMsg());
                        helper.show();
                    }
                } else {
                    super.handleError(errorCode, baseResponse);
                }
            }
        };
    }

    /**
     * An empty validator message means the input is valid, so the SMS is requested and the status
     * text is cleared. Otherwise the message is shown and nothing is sent.
     */
    @Override
    public void onPayFinished(String number, String code, int mode) {
        PhoneNumberValidator numberValidate = new PhoneNumberValidator();
        String message = numberValidate.validatePhoneNumber(activity, number, code);
        if ("".equals(message)) {
            requestSms(number, code, mode);
            stepView.showStatus("");
        } else {
            stepView.showStatus(message);
        }
    }

    /**
     * Reuses the country codes after the first load instead of requesting them again.
     */
    @Override
    public void onPaySuccess() {
        if (phoneCodeResult != null) {
            stepView.showRequest(phoneCodeResult);
        } else {
            accountPresenter.setCallback((code, result) -> onPhoneCodes(code, result));
            accountPresenter.loadPayStatus(new BaseRequest());
        }
    }

    private void onPhoneCodes(int code, Object result) {
        phoneCodeResult = (PhoneCodeListResult) result;
        stepView.showRequest(phoneCodeResult);
    }

    /**
     * The first argument is sent as the phone country and the second as the number. Mode 0 uses
     * the bind-phone scene; any other mode uses the set-pay-code scene.
     */
    private void requestSms(String number, String code, int mode) {
        PhoneRequest request = new PhoneRequest();
        request.setPhoneCountry(number);
        request.setPhoneNo(code);
        String target = mode == 0 ? "SENDSMS_BINDPHONE" : "SETPAYCODE";
        request.setScene(target);
        accountPresenter.setCallback((errorCode, result) -> onSmsSent(errorCode, result));
        accountPresenter.loadSms(request);
    }

    /**
     * Any successful reply ends the step; the result object is not read.
     */
    private void onSmsSent(int errorCode, Object result) {
        stepView.finishStep();
    }
}
