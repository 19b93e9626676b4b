/*
 * Callback interface with one no-argument method for requesting the allowance usage rule.
 */
package com.selritix.jollychic.ui.account.checkout.interfaces;

/** 
 * 获取"津贴使用规则"的回调事件
 */
public interface IGetAllowanceUsageRule {

    void getAllowanceUsageRule();

}
