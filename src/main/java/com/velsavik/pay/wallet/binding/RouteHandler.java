package com.velsavik.pay.wallet.binding;

/**
 * 路由调度
 */
public interface RouteHandler {
    /**
     * 根据初始状态、特殊路由要求进入不同界面
     */
    void dispatch();
}
