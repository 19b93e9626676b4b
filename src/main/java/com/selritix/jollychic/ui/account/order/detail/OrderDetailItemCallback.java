/*
 * Declares the callbacks that order detail items use for their action clicks and countdown, and
 * the getters through which they reach the screen's order id, helper, view, navigator and
 * analytics.
 */
package com.selritix.jollychic.ui.account.order.detail;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;

/**
 * 描述：回调定义
 */
public interface OrderDetailItemCallback {

    void processClickOrderCancel();

    void processClickOrderConfirm();

    void processClickPay();

    void processClickRepurchase();

    /**
     * Gives items the shared helper that binds buttons and builds the shipping notice.
     */
    OrderDetailHelper getHelper();

    /**
     * 获取订单编号
     */
    String getOrderId();

    /**
     * 获取 订单页面View
     */
    IBaseView getBaseView();

    /**
     *  获取 INavigator
     */
    INavigator getNavi();

    /**
     * 获取分析对象
     */
    IViewAnalytics getAnaly();

    /**
     * 处理 倒计时
     */
    void processCountDown();
}
