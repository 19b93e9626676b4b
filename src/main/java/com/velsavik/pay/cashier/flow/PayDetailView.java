/*
 * Adds to the payment screen contract a title, coded messages, method details with coupons, a
 * saved bank card list and footer text.
 */
package com.velsavik.pay.cashier.flow;

import java.util.ArrayList;

public interface PayDetailView extends PayBaseView {
    void showCodeMessage(int i, String errorMsg);

    void showMethodDetail(PayMethod payMethod, ArrayList<Coupon> payDetailInfo);

    void showTitle(String name);

    void showBankCards(ArrayList<BankcardItem> quickCards);

    void showFooter(String str);
}
