/*
 * Holds the state of one cashier payment flow in a single lazily created, process-wide instance:
 * order details, payment and coupon info, per-currency decimal scales, URLs, merchant and channel
 * codes, and the result and progress flags. Other classes read it through getInstance():
 * CurrencyFormatter takes decimal counts from currencyScales, and PaymentHelper reads orderInfo
 * and paymentInfo. reset() empties the per-payment fields and calls clear() on the EventBus
 * instance before the next flow.
 */
package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.sdk.PayResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 收银台状态
 */
public class CashierSession {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check of getInstance().
     */
    private volatile static CashierSession instance;

    // 支付结果
    private PayResult payResult;
    // 是否收到支付结果
    private boolean resultReceived;
    // 是否正在进行支付
    private boolean inProgress;

    // 支付时的会话信息
    public String sessionKey;
    // 回调地址
    private String callbackUrl;
    // 支付结果通知地址
    private String notifyUrl;
    // 商户标识
    private String merchantCode;
    // 支付渠道
    private String channel;
    // 当前语言
    private String languageCode;
    private String extraData;

    public OrderInfo orderInfo = new OrderInfo();

    public Locale locale = Locale.getDefault();

    // 货币对应的小数位数
    public final Map<String, Integer> currencyScales = new HashMap<>();

    // 全局支付信息
    public CashierInfo paymentInfo = new CashierInfo();

    public int[] positions = {-1, -1};

    public static CashierSession getInstance() {
        if (instance == null) {
            synchronized (CashierSession.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CashierSession();
                }
            }
        }
        return instance;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * The notifyUrl and callbackUrl setters return this so calls can be chained; the other setters
     * return nothing.
     */
    public CashierSession setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult result) {
        this.payResult = result;
    }

    public boolean isResultReceived() {
        return resultReceived;
    }

    public void setResultReceived(boolean received) {
        this.resultReceived = received;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public CashierSession setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void reset() {
        // orderInfo gets a new object, so code still holding the old OrderInfo does not see later
        // changes; currencyScales is final and is emptied in place instead.
        orderInfo = new OrderInfo();
        sessionKey = "";
        callbackUrl = "";
        notifyUrl = "";
        merchantCode = "";
        channel = "";
        languageCode = "";
        extraData = "";
        // reset() leaves paymentInfo, locale and positions as they are, and it sets the string
        // fields to empty strings rather than null.
        payResult = null;
        inProgress = false;
        resultReceived = false;
        currencyScales.clear();
        EventBus.getInstance().clear();
    }
}
