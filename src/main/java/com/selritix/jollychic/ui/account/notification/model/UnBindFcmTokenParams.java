package com.selritix.jollychic.ui.account.notification.model;


/**
 * What the app sends to stop push messages to this device for a user: the user and tokens and the
 * FCM registration id.
 */
public class UnBindFcmTokenParams {

    private String userId;
    private String userToken;
    private String tokenNew;
    private String registerId;

    public UnBindFcmTokenParams() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
