/*
 * Callback that receives the filled AddBankcardRequest when a card is to be added.
 */
package com.velsavik.pay.cashier.flow;

public interface BankcardAddCallback {
    void onAddBankcard(AddBankcardRequest request);
}
