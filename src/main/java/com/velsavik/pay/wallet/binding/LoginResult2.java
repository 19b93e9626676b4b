/*
 * Login response that adds several values to the base code and message: whether a phone is bound,
 * whether a pay password is set, the phone number and country, a token and an sk string.
 * WalletSDK.onResult stores the token, decrypts sk into the session key, and uses the two flags to
 * choose the next dialog or screen.
 */
package com.velsavik.pay.wallet.binding;

public class LoginResult2 extends BaseResponse {
    //是否绑定手机号
    private boolean hasBindPhone;
    //是否设置支付密码
    private boolean hasSetPayPassword;
    private String phoneNo;
    private String phoneCountry;
    private String token;
    /**
     * WalletSDK passes this through SecurityHelper.decrypt before using it, and an empty result
     * resets the whole session.
     */
    private String sk;

    public boolean isHasBindPhone() {
        return hasBindPhone;
    }

    public void setHasBindPhone(boolean hasBindPhone) {
        this.hasBindPhone = hasBindPhone;
    }

    public boolean isHasSetPayPassword() {
        return hasSetPayPassword;
    }

    public void setHasSetPayPassword(boolean hasSetPayPassword) {
        this.hasSetPayPassword = hasSetPayPassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
