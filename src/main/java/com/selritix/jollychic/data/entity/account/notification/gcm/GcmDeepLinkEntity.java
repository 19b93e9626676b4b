package com.selritix.jollychic.data.entity.account.notification.gcm;


/**
 * The JSON form of a push deep link: the link to open for signed-in users (login) or for anyone
 * (any).
 */
public class GcmDeepLinkEntity {

    private String login;
    private String any;

    public GcmDeepLinkEntity() {
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getAny() {
        return any;
    }

    public void setAny(String any) {
        this.any = any;
    }
}
