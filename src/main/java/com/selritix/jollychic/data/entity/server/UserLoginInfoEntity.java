/*
 * Carries the login answer's user id, two separate token strings and a long timestamp. Success
 * follows the base check result == 0. A bean whose result was never set reports failure, because
 * result starts at -1.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the login call: the signed-in user.
 */
public class UserLoginInfoEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private long timestamp;
    /**
     * token and userToken are independent fields, and neither is derived from the other here.
     */
    private String token;
    private int userId;
    private String userToken;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
