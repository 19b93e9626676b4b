/*
 * View contract for a payment screen. It covers progress, loading, empty, retry and complete
 * states, plus hints, warnings, error dialogs, bank card selection and success or failure with
 * phone info.
 */
package com.velsavik.pay.cashier.flow;

public interface PayBaseView {

    void showProgress(int progress);
    void selectBankCard(BankcardItem quickCard);
    void showFailure(PhoneInfo balance);
    void setBackEnabled(boolean b);
    void showWarning(int message);
    void showErrorDialog(int clientNoBinded, String clientNoMessage);
    void showSuccess(PhoneInfo info);
    void hideProgress();
    void showHint(String hint);
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showRetry();
    void showComplete();

}
