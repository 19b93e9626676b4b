package com.velsavik.pay.wallet.binding;

import com.velsavik.pay.wallet.sdk.a.InitParam;

/**
 * State of the open wallet: the host's InitParam, the login token and key, the bound phone and
 * the account state (0 no phone and no password, 1 phone without password, 2 password without
 * phone, 3 both).
 */
public class WalletSession {
    private static volatile WalletSession instance;

    /**
     * Index into ApiUrls.baseUrls, set by InitParam.setBuildIndex.
     */
    public int envType;

    private InitParam initParam = new InitParam();
    private String token;
    private String secretKey;
    private int state;
    private PhoneInfo phoneInfo;

    public static WalletSession getInstance() {
        if (instance == null) {
            synchronized (WalletSession.class) {
                if (instance == null) {
                    instance = new WalletSession();
                }
            }
        }
        return instance;
    }

    public InitParam getInitParam() {
        return initParam;
    }

    public void updateInitParam(InitParam initParam) {
        this.initParam = initParam;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PhoneInfo getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhone(String phoneCountry, String phoneNo) {
        PhoneInfo phone = new PhoneInfo();
        phone.setPhoneCountry(phoneCountry);
        phone.setPhoneNo(phoneNo);
        this.phoneInfo = phone;
    }

    /**
     * Ends the wallet session: token, key, phone and state are dropped. The InitParam and envType
     * stay until the host opens the wallet again.
     */
    public void reset() {
        token = null;
        secretKey = null;
        phoneInfo = null;
        state = 0;
    }
}
