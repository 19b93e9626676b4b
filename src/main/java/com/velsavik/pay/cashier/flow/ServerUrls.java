package com.velsavik.pay.cashier.flow;

/**
 * Server base URLs, grouped in pairs.
 */
public final class ServerUrls {
    /**
     * Each row holds two base URLs; rows are indexed by position only.
     */
    public final static String[][] urls = {
        {"http://203.0.113.32:10006", "http://203.0.113.21:9046"}, {"https://common.shop.example", "https://common-saudi.shop.example"},
    };
}
