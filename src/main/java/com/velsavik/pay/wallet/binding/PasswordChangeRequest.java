/*
 * Request body holding the current password in password and the new one in newCode, plus the
 * inherited BaseRequest fields.
 */
package com.velsavik.pay.wallet.binding;

public class PasswordChangeRequest extends BaseRequest {

    private String password;// 原密码
    private String newCode;// 新密码

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }



    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }
}
