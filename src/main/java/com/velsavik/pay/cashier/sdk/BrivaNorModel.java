/*
 * Holds the merchant's signed order parameters that BrivaNorSDK.init consumes. The caller sets
 * partnerId, signType, sign and bizContent; the SDK then fills initParam from bizContent and adds
 * the session and device ids before turning the model into a SignedRequest. isMissingParams
 * decides whether the cashier starts, and buildRequest copies the request fields out, so both ids
 * must be set before it is called.
 */
package com.velsavik.pay.cashier.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.flow.OrderInfo;
import com.velsavik.pay.cashier.flow.SignedRequest;

import java.io.Serializable;

public class BrivaNorModel implements Serializable {
    /**
     * Created in the constructor so setHighRisk works before any setInitParam call; BrivaNorSDK
     * overwrites its fields from bizContent and puts this same object into the session.
     */
    @NonNull
    private OrderInfo initParam;
    @NonNull
    private String signType;
    @NonNull
    private String partnerId;
    @NonNull
    private String bizContent;
    @NonNull
    private String sign;
    /**
     * "N" unless BrivaNorSDK finds no payMethod in bizContent, in which case it becomes "Y".
     */
    private String querySupportPayMethod = "N"; // default N
    @NonNull
    private String sessionId;
    @Nullable
    private String deviceId;
    /**
     * Both indexes default to -1 and are copied into the session's positions array when the
     * cashier starts; a build index of exactly 1 makes key decryption read the release key, and
     * any other value reads the other one.
     */
    private int envIndex = -1;
    private int buildIndex = -1;

    public int getBuildIndex() {
        return buildIndex;
    }

    public void setBuildIndex(int buildIndex) {
        this.buildIndex = buildIndex;
    }

    public int getEnvIndex() {
        return envIndex;
    }

    public void setEnvIndex(int envIndex) {
        this.envIndex = envIndex;
    }

    public BrivaNorModel() {
        initParam = new OrderInfo();
    }

    /**
     * Returns true when any of the four signed strings is null or empty (TextUtils.isEmpty covers
     * both), or when initParam is null or reports itself incomplete; only a fully filled model
     * returns false and lets the SDK start the cashier.
     */
    public boolean isMissingParams() {
        if (!TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(bizContent) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(signType)) {
            OrderInfo initParam = this.initParam;
            if (initParam != null && !initParam.isIncomplete()) {
                return false;
            }
        }
        return true;
    }

    public void setHighRisk(@NonNull String highRisk) {
        this.initParam.setHighRisk(highRisk);
    }

    public OrderInfo getInitParam() {
        return initParam;
    }

    public void setInitParam(@NonNull OrderInfo initParam) {
        this.initParam = initParam;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(@NonNull String signType) {
        this.signType = signType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(@NonNull String partnerId) {
        this.partnerId = partnerId;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(@NonNull String bizContent) {
        this.bizContent = bizContent;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(@NonNull String sign) {
        this.sign = sign;
    }

    public String getQuerySupportPayMethod() {
        return querySupportPayMethod;
    }

    public void setQuerySupportPayMethod(String querySupportPayMethod) {
        this.querySupportPayMethod = querySupportPayMethod;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Package-private: init fills it from device profiling, so a caller cannot set it and it stays
     * null until init runs.
     */
    void setSessionId(@NonNull String sessionId) {
        this.sessionId = sessionId;
    }

    @Nullable
    public String getDeviceId() {
        return deviceId;
    }

    void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Copies seven fields into a new SignedRequest; initParam is not copied, so the order details
     * travel only inside the bizContent string.
     */
    public SignedRequest buildRequest() {
        SignedRequest signedRequest = new SignedRequest();
        signedRequest.setBizContent(this.bizContent);
        signedRequest.setPartnerId(this.partnerId);
        signedRequest.setSign(this.sign);
        signedRequest.setSignType(this.signType);
        signedRequest.setQuerySupportPayMethod(this.querySupportPayMethod);
        signedRequest.setSessionId(this.sessionId);
        signedRequest.setDeviceId(this.deviceId);

        return signedRequest;
    }
}
