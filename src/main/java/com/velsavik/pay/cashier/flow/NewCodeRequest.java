/*
 * Request bean carrying a single newCode string, with the iv handling of BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class NewCodeRequest extends BaseRequest {
    private String newCode;

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }
}
