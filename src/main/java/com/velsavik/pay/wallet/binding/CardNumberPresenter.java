/*
 * Encrypts the entered value with a fresh IV and sends it as the request's new code through
 * CardInfoRequester.verifyCardNumber. Any successful result refreshes the view and sets the
 * session state to 3. RouteDispatcher handles that state by routing on the route id instead of
 * opening the setup screens.
 */
package com.velsavik.pay.wallet.binding;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivanor.base.security.IvGenerator;
import com.velsavik.pay.cashier.flow.StringUtils;

/**
 * 验证证件信息
 */
public class CardNumberPresenter implements ApiClient.Callback2, CardNumberContract {
    private Refreshable view;
    private CardInfoRequester cardInfoRequester;
    private FragmentActivity activity;

    public CardNumberPresenter(FragmentActivity activity, Refreshable authActivity) {
        this.activity = activity;
        this.view = authActivity;
        cardInfoRequester = new CardInfoRequester(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                // Only the default handling runs; a failure makes no view update.
                super.handleError(requestCode, data);
            }
        };
        cardInfoRequester.setCallback(this);
    }

    @Override
    public void onResult(int requestCode, Object data) {
        view.refresh();
        WalletSession.getInstance().setState(3);
    }

    @Override
    public void verifyCardNumber(String idNo) {
        PasswordChangeRequest request = new PasswordChangeRequest();
        byte[] iv = IvGenerator.generate();
        request.setNewCode(SecurityHelper.encrypt(idNo, iv));
        request.setIv(iv);
        cardInfoRequester.verifyCardNumber(request);
    }

    @Override
    public boolean isValidCardNumber(String idNo) {
        // Rejects a value that forms an ascending or descending sequence or repeats one character,
        // as judged by StringUtils. Anything else passes.
        if (StringUtils.isIncrementingSequence(idNo)
                || StringUtils.isDecrementingSequence(idNo)
                || StringUtils.isRepeatedChar(idNo)) {
            return false;
        }

        return true;
    }
}
