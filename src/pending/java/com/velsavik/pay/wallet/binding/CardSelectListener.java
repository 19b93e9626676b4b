package com.velsavik.pay.wallet.binding;

/**
 * Receives a chosen phone code entry; also declares hideSoftInput.
 */
public interface CardSelectListener {

    void onCardSelected(PhoneCodeListResponse phoneCode);

    void hideSoftInput();

}
