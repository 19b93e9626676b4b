/*
 * View contract for the payment page. It adds page data, pay methods with discounts, bank channels
 * and failure display to the message and countdown callbacks.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface PayPageView extends PayMessageView, CountdownListener {
    void showPage(AddBankcardRequest info);

    void showPayMethods(ArrayList<Coupon> discounts);

    void showChannels(List<BankInfo> channels);

    void showPayFailure(boolean retry, @Nullable PhoneInfo balance);
}
