/*
 * Declares sending an entered code for server-side validation.
 */
package com.velsavik.pay.wallet.binding;

/**
 * 密码验证
 */
public interface CardCodeContract {
    void checkCardBind(String code);
}
