package com.velsavik.pay.wallet.binding;

import com.velsavik.pay.layout.BankInputView;

/**
 * 输入卡信息
 */
public interface BankCardInputContract {
    /**
     * 加载支付安全信息
     */
    void loadCardInfo();

    /**
     * 提交卡信息
     * @param request 卡信息
     */
    void submitCard(BankcardAddRequest request);

    /**
     * 输入框监听回调
     * @return 监听回调
     */
    BankInputView.Listener getInputListener();
}
