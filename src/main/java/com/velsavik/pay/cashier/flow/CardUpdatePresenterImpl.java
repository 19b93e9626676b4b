/*
 * Edits a saved bank card. The input listener keeps validated card fields in cardInfo and derives
 * the brand from the number as both bank code and name. clear() encrypts the fields with one new
 * IV and sends them with the card id set by setHint. The returned card id is stored and the whole
 * cardInfo is passed to the action listener; setValue loads a card by id and only signals
 * confirmation.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.w.BankInputView;
import com.brivanor.base.security.IvGenerator;

public class CardUpdatePresenterImpl extends BaseTransferPresenter implements BankInputListener {
    private PayActionListener actionListener;
    private BankcardPresenter bankcardPresenter;
    private ModifyBankcardRequest cardInfo = new ModifyBankcardRequest();
    private FragmentActivity activity;

    public CardUpdatePresenterImpl(FragmentActivity activity, PayActionListener actionListener) {
        this.activity = activity;
        this.actionListener = actionListener;
        bankcardPresenter = new BankcardPresenter(activity);
    }

    /**
     * setHint must run first so the bankcardId is included. The name is encrypted only when
     * present.
     */
    @Override
    public void clear() {
        ModifyBankcardRequest updateRequest = new ModifyBankcardRequest();
        byte[] iv = IvGenerator.newIv();
        String encrypted = cardInfo.getBankcardNo();
        encrypted = CryptoUtil.encryptPassword(encrypted, iv);
        updateRequest.setBankcardNo(encrypted);
        encrypted = cardInfo.getCvv();
        encrypted = CryptoUtil.encryptPassword(encrypted, iv);
        updateRequest.setCvv(encrypted);
        encrypted = cardInfo.getValidDate();
        encrypted = CryptoUtil.encryptPassword(encrypted, iv);
        updateRequest.setValidDate(encrypted);
        encrypted = cardInfo.getRealName();
        if (!TextUtils.isEmpty(encrypted)) {
            encrypted = CryptoUtil.encryptPassword(encrypted, iv);
            updateRequest.setRealName(encrypted);
        }
        updateRequest.setBankCode(cardInfo.getBankCode());
        updateRequest.setBankName(cardInfo.getBankCode());
        updateRequest.setBankcardId(cardInfo.getBankcardId());
        updateRequest.setIv(iv);
        bankcardPresenter.setCallback((code,result) -> onBankcardUpdated(code, result));
        bankcardPresenter.loadBankcardDetail(updateRequest);
    }

    /**
     * Keeps the server's card id, so a later clear() updates that card.
     */
    private void onBankcardUpdated(int code, Object result) {
        BankcardResult updateResult = (BankcardResult) result;
        cardInfo.setBankcardId(updateResult.getBankcardId());
        actionListener.onResult(cardInfo);
    }

    private void onConfirmed(int code, Object result) {
        actionListener.onConfirm();
    }

    /**
     * The reply content is ignored; onConfirm runs on any result.
     */
    @Override
    public void setValue(String id) {
        bankcardPresenter.setCallback((code, result) -> onConfirmed(code, result));
        BankcardResult request = new BankcardResult();
        request.setBankcardId(id);
        bankcardPresenter.loadBankcard(request);
    }

    @Override
    public BankInputView.ValidationListener getInputView() {
        return new BankInputView.ValidationListener() {
            @Override
            public void onValidationChanged(int code, String... inputs) {
                // The toggle follows validity on every change, but fields are copied only when
                // code is 1, so invalid edits keep the last valid values.
                actionListener.onToggle(1 == code);
                if (1 == code) {
                    String number = inputs[0];
                    number = StringUtils.stripDashes(number);
                    cardInfo.setBankcardNo(number);
                    cardInfo.setValidDate(inputs[1]);
                    cardInfo.setCvv(inputs[2]);
                    cardInfo.setRealName(inputs[3]);
                    // The brand detected from the digits fills both bank name and bank code, which
                    // clear() sends.
                    String brand = CardBrands.detectBrand(number);
                    cardInfo.setBankName(brand);
                    cardInfo.setBankCode(brand);
                }
            }

            @Override
            public void onCardNumberEntered(String number, String code) {

            }
        };
    }

    @Override
    public void setHint(String id) {
        cardInfo.setBankcardId(id);
    }
}
