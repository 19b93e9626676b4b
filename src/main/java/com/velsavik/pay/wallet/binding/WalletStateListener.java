/*
 * Callbacks for page changes, SecurityStatus record updates by position, loaded bank cards,
 * soft-input hiding, retry and refresh.
 */
package com.velsavik.pay.wallet.binding;

import java.util.List;

public interface WalletStateListener {

    void onPageChanged(int position);

    void onRecordUpdated(int position, SecurityStatus record);

    void onCardsLoaded(List<BankCard> cards);

    void hideSoftInput();

    void onRetry();

    void onRefresh();

}
