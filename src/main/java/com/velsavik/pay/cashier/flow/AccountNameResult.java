/*
 * Response body that adds one account name string to the code and message inherited from
 * BaseResponse.
 */
package com.velsavik.pay.cashier.flow;

public class AccountNameResult extends BaseResponse {
    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
