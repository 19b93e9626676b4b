package com.selritix.jollychic.base.manager.token;

/**
 * The signed-in user's credentials: the user id and token sent with every request, the token
 * the H5 pages get and the newer token (tokenNew). Saved as JSON, so it keeps a no-argument
 * constructor and setters.
 */
public class UserSecurityModel {

    private String userId;
    private String userToken;
    private String token4H5;
    private String tokenNew;

    public UserSecurityModel() {
    }

    public UserSecurityModel(String userId, String userToken, String token4H5) {
        this.userId = userId;
        this.userToken = userToken;
        this.token4H5 = token4H5;
    }

    public UserSecurityModel(String userId, String userToken, String token4H5, String tokenNew) {
        this(userId, userToken, token4H5);
        this.tokenNew = tokenNew;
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

    public String getToken4H5() {
        return token4H5;
    }

    public void setToken4H5(String token4H5) {
        this.token4H5 = token4H5;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }
}
