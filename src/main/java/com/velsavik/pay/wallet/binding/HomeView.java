package com.velsavik.pay.wallet.binding;

/**
 * Screens RouteDispatcher can open in the wallet's home activity.
 */
public interface HomeView {
    void showHomePage();

    void showCardList();

    void showSettings();

    void showPasswordSettings();

    void showSetPayCode();

    void showCardManage();
}
