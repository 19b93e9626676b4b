/*
 * Carries a deep-link payload as two plain string fields, any and login, with getters and setters
 * and no logic of its own.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import java.io.Serializable;

/**
 * Desc: GcmDeepLink实体类
 * <p>
 */
public class GcmDeepLinkEntity implements Serializable {

    private String any;
    private String login;
    
    /**登录后是否跳转页面标志*/
    public String getAny() {
        return any;
    }
    public void setAny(String any) {
        this.any = any;
    }

    /**跳转后的页面问个Json数据*/
    public String getLogin() {
        return login;
    }
    public void setLogin(String login) {
        this.login = login;
    }
}
