/*
 * Encrypts an entered code with a fresh IV and validates it through CardInfoRequester. Any
 * successful result resets the view.
 */
package com.velsavik.pay.wallet.binding;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivanor.base.security.IvGenerator;

/**
 * 密码验证
 */
public class CardCodePresenter implements ApiClient.Callback2, CardCodeContract {
    private ViewStateListener view;
    private CardInfoRequester cardInfoRequester;
    private FragmentActivity activity;

    public CardCodePresenter(FragmentActivity activity, ViewStateListener authActivity) {
        this.view = authActivity;
        this.activity = activity;
        cardInfoRequester = new CardInfoRequester(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                // For this error code, a retry count below 1 sets state 1. Otherwise state 0 is
                // set and the toggle is turned on; for example, retryNum 2 gives state 0 plus
                // onToggle(true).
                if (data != null && "ECA000001019".equals(data.getCode())) {
                    if (data.getRetryNum() < 1) {
                        view.onState(1);
                    } else {
                        view.onState(0);
                        view.onToggle(true);
                    }
                }
                // Default error handling runs for every failure, after the code-specific view
                // updates.
                super.handleError(requestCode, data);
            }
        };
        cardInfoRequester.setCallback(this);
    }

    @Override
    public void checkCardBind(String code) {
        PasswordChangeRequest request = new PasswordChangeRequest();
        byte[] iv = IvGenerator.generate();
        request.setPassword(SecurityHelper.encrypt(code, iv));
        // The IV travels with the request so CardInfoRequester can set it before the call.
        request.setIv(iv);
        cardInfoRequester.checkCardBind(request);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        view.onReset();
    }
}
