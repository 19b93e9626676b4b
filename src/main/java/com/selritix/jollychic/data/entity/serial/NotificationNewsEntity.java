/*
 * Holds a news message's text and its single picture, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A news message.
 */
public class NotificationNewsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Read and written only through getMsg and setMsg; null until set.
     */
    private String msg;
    private String imgUrl;

    /** The message's picture; null when it has none. */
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
