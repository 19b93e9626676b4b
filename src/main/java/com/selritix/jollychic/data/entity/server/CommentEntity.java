/*
 * Holds one review: author name, text, an int star mark and an int addTime, all stored and
 * returned without checks.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A review of goods.
 */
public class CommentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An int, so any time value it holds is limited to the int range, and nothing here converts it
     * to a date.
     */
    private int addTime;
    private String content;
    /**
     * No range is enforced; any int the setter receives is kept as the star mark.
     */
    private int star;
    private String userName;

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
