package com.velsavik.pay.wallet.binding;

/**
 * 已绑定银行卡相关操作
 */
public interface BankCardListContract {
    /**
     * 加载银行卡列表
     */
    void loadCards();

    /**
     * 加载支付安全信息
     */
    void loadCardInfo();

    /**
     * @param cardNo 设置默认银行卡
     */
    void setDefaultCard(String cardNo);

    /**
     * @param cardNo 删除银行卡
     */
    void deleteCard(String cardNo);
}
