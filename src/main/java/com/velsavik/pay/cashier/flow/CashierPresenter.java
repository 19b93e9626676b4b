/*
 * Actions a cashier screen forwards: password text, cancel, refresh, per-position click listeners,
 * bank card changes, the selected index and the quick-pay listener.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;

public interface CashierPresenter {
    void setPasswordText(String passwordText);
    void onCancel();
    void refreshData();
    DialogInterface.OnClickListener createClickListener(int position);
    void onBankcardModified(ModifyBankcardRequest request);
    void setSelectedIndex(int lastIndex);

    QuickPayDialog.OnQuickPayListener getDialogHelper();
}
