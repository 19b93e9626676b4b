/*
 * Fragment whose hideSoftInput performs a back navigation through goBack.
 */
package com.velsavik.pay.wallet.binding;

/**
 * 后退流程
 */
public class BackNavigationFragment extends BaseWalletFragment {
    public void hideSoftInput() {
        goBack();
    }
}
