/*
 * Holds a daily-picks message's text and its images.
 */
package com.selritix.jollychic.data.entity.serial;

import java.util.List;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A daily-picks message.
 */
public class NotificationDailyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A list of image strings, unlike the single imgUrl of the news and order messages; the getter
     * returns the stored list itself.
     */
    private List<String> imgUrl;
    private String msg;

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
