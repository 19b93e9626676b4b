package com.velsavik.pay.wallet.binding;

/**
 * Wallet server base URLs, indexed by WalletSession.envType: 0 test, 1 release.
 */
public final class ApiUrls {
    public static final String[] baseUrls = {
            "http://203.0.113.32:10006", "https://common.shop.example",
    };

    private ApiUrls() {
    }
}
