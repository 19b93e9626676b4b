/*
 * Callback with a confirm event and a text-input event.
 */
package com.velsavik.pay.cashier.flow;

public interface PayCallback {

    void onConfirm();

    void onInput(String text);

}
