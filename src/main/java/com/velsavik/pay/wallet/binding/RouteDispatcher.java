/*
 * Picks the first wallet screen from the session. States 0 and 2 open password settings and state
 * 1 opens the pay-code setup. Any other state routes by the init route id: -1, -2 and -3 open the
 * card list, settings and card management, and any other id opens the home page.
 */
package com.velsavik.pay.wallet.binding;

import androidx.fragment.app.FragmentActivity;

/**
 * 路由分发
 */
public class RouteDispatcher implements RouteHandler {
    private HomeView view;
    private FragmentActivity activity;

    public RouteDispatcher(FragmentActivity activity, HomeView homeView) {
        this.activity = activity;
        this.view = homeView;
    }

    @Override
    public void dispatch() {
        int state = WalletSession.getInstance().getState();
        if (state == 0 || state == 2) {
            view.showPasswordSettings();
        } else if (state == 1) {
            view.showSetPayCode();
        } else {
            // 获取路由ID
            int routeId = WalletSession.getInstance().getInitParam().getRouteId();
            if (routeId == -1) {
                view.showCardList();
            } else if (routeId == -2) {
                view.showSettings();
            } else if (routeId == -3) {
                view.showCardManage();
            } else {
                view.showHomePage();
            }
        }
    }
}
