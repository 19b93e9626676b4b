/*
 * Callbacks from a payment action panel: expand or collapse, confirm, and the resulting bank card
 * request.
 */
package com.velsavik.pay.cashier.flow;

public interface PayActionListener {


    void onToggle(boolean isExpand);

    void onConfirm();

    void onResult(ModifyBankcardRequest result);
}
