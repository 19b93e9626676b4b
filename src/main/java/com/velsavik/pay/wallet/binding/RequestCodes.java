package com.velsavik.pay.wallet.binding;

/**
 * Codes that tell ApiClient callbacks which request answered.
 */
public final class RequestCodes {
    /**
     * The init request is the wallet login: its reply (LoginResult2) is handled as LOGIN.
     */
    public static final int LOGIN = 1;
    public static final int INIT_PAYMENT = LOGIN;
    public static final int PHONE_CODES = 2;
    public static final int SEND_SMS_CODE = 3;
    public static final int CHECK_SMS_CODE = 4;
    public static final int BIND_PHONE = 5;
    public static final int SUBMIT_NEW_CODE = 6;
    public static final int CHECK_PASSWORD = 7;
    public static final int SECURITY_INFO = 8;
    public static final int ADD_BANKCARD = 9;
    public static final int BANKCARD_LIST = 10;
    public static final int DELETE_BANKCARD = 11;
    public static final int SET_DEFAULT_BANKCARD = 12;

    private RequestCodes() {
    }
}
