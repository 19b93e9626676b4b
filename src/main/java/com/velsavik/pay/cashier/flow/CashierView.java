/*
 * Extends CashierPresenter, so an implementer supplies those actions plus the display calls for
 * messages, toasts, refresh, bank cards and coupons.
 */
package com.velsavik.pay.cashier.flow;

public interface CashierView extends CashierPresenter {
    void showMessage(String errorCode);
    void showToast(String message);
    void onRefresh();

    void showBankCards(BankcardItem modifyData, boolean applyModify);

    void showCoupon(PayMethod payMethod);

    void hideCoupon(PayMethod payMethod);
}
