/*
 * Holds an order message's text and one picture as two Strings, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * An order message.
 */
public class NotificationOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A single String, the same shape as the news message's picture.
     */
    private String imgUrl;
    private String msg;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
