/*
 * Callbacks for a status with its BaseResponse, loading on or off, previous and next button
 * enablement, soft-input hiding and reset.
 */
package com.velsavik.pay.wallet.binding;

public interface WalletActionListener {

    void onStatusChanged(int status , BaseResponse response);

    void setLoading(boolean loading);

    void setButtonsEnabled(boolean prevBtnEnabled,boolean nextBtnEnabled);

    void hideSoftInput();

    void onReset();

}
