/*
 * Declares sending an ID value and a local pattern check on it.
 */
package com.velsavik.pay.wallet.binding;

/**
 * 验证证件信息
 */
public interface CardNumberContract {
    void verifyCardNumber(String idNo);

    boolean isValidCardNumber(String cardNo);
}
