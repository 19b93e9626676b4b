/*
 * Collects card details from input-view callbacks into a shared array, then on submit encrypts
 * them with one fresh IV and sends an add-card request. The listener from getInputListener must
 * report a complete form (status 1) and a BIN match before submitCard runs, because those
 * callbacks fill the array that submitCard reads. Add-card and security-info results both arrive
 * in onResult. Failures go through the overridden handleError, which maps selected error codes to
 * view status values.
 */
package com.velsavik.pay.wallet.binding;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.layout.BankInputView;
import com.brivanor.base.security.IvGenerator;
import com.velsavik.pay.cashier.flow.StringUtils;

/**
 * 输入卡信息
 */
public class BankCardInputPresenter implements ApiClient.Callback2, BankCardInputContract {
    private WalletActionListener view;
    private FragmentActivity activity;
    private CardInfoRequester cardInfoRequester;
    /**
     * Slots: 0 card number, 1 valid date, 2 CVV, 3 name, 4 brand name from the BIN match. Each
     * stays null until the listener fills it.
     */
    private final String[] cardFields = new String[5];
    private BankCardRequester bankCardRequester;

    public BankCardInputPresenter(WalletActionListener cardActionFragment, FragmentActivity activity) {
        this.view = cardActionFragment;
        this.activity = activity;
        bankCardRequester = new BankCardRequester(activity) {
            @Override
            protected void handleError(int requestCode, @Nullable BaseResponse data) {
                super.handleError(requestCode, data);
                if (data != null) {
                    String code = data.getCode();
                    if ("ECA000000368".equals(code)) {
                        // With this error code, status is 1 while retries remain and 2 once
                        // retryNum reaches 0. For example, retryNum 2 gives 1 and retryNum 0 gives
                        // 2.
                        view.onStatusChanged(data.getRetryNum() > 0 ? 1 : 2, null);
                    } else if ("ECA000000367".equals(code)) {
                        view.onStatusChanged(2, null);
                    } else if ("ECA000000611".equals(code) || "ECA000000616".equals(code)) {
                        view.onStatusChanged(0, null);
                    }
                }
                // Runs for every failure, including a null response, and undoes the
                // setLoading(true) from submitCard.
                view.setLoading(false);
            }
        };
        bankCardRequester.setCallback(this);
        cardInfoRequester = new CardInfoRequester(activity);
        cardInfoRequester.setCallback(this);
    }

    @Override
    public void loadCardInfo() {
        cardInfoRequester.loadCardInfo();
    }

    /**
     * 提交卡信息
     * @param request 卡信息
     */
    @Override
    public void submitCard(BankcardAddRequest request) {
        // One IV encrypts every field and is attached to the request; BankCardRequester copies it
        // from there.
        byte[] iv = IvGenerator.generate();
        request.setBankcardNo(SecurityHelper.encrypt(cardFields[0], iv));
        request.setValidDate(SecurityHelper.encrypt(cardFields[1], iv));
        request.setCvv(SecurityHelper.encrypt(cardFields[2], iv));
        request.setMCode(SecurityHelper.encrypt(request.getmCode(), iv));
        String cardName = cardFields[3];
        if (!TextUtils.isEmpty(cardName)) {
            request.setRealName(SecurityHelper.encrypt(cardName, iv));
        }
        // The BIN-matched brand name fills both bank code and bank name.
        request.setBankCode(cardFields[4]);
        request.setBankName(cardFields[4]);
        view.setLoading(true);
        request.setIv(iv);
        bankCardRequester.submitCard(request);
    }

    @Override
    public BankInputView.Listener getInputListener() {
        return new BankInputView.Listener() {
            @Override
            public void onStatusChanged(int status, String... values) {
                view.setButtonsEnabled(status == 1, false);
                if (status == 1) {
                    // Fields are stored only when status is 1, so an incomplete form leaves the
                    // previous values in place.
                    cardFields[0] = StringUtils.stripDashes(values[0]);
                    cardFields[1] = values[1];
                    cardFields[2] = values[2];
                    cardFields[3] = values[3];
                }
            }

            @Override
            public void onCardBinMatched(String cardNo, String brandName) {
                cardFields[4] = brandName;
            }
        };
    }

    @Override
    public void onResult(int requestCode, Object data) {
        if (requestCode == RequestCodes.SECURITY_INFO) {
            SecurityStatus security = (SecurityStatus) data;
            if (security.isPayCodeIsLock()) {
                view.onStatusChanged(3, security);
            } else {
                view.hideSoftInput();
            }
        } else {
            view.onReset();
        }

    }
}
