package com.velsavik.pay.wallet.binding;

/**
 * 绑定手机号
 */
public interface MobileBindContract {
    /**
     * 选择国家地址
     */
    void selectCountry();

    /**
     * 验证手机号
     * @param countryCode 国家区号
     * @param phoneNo 手机号
     * @return 异常提示
     */
    String validatePhone(String countryCode, String phoneNo);
}
