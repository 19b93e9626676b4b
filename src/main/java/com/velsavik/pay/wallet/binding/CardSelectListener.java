package com.velsavik.pay.wallet.binding;

/**
 * Receives a chosen phone code entry, and opens SMS verification once the phone is sent.
 */
public interface CardSelectListener {

    void onCardSelected(PhoneCodeListResponse phoneCode);

    void showSmsVerify();

}
