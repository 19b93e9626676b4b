/*
 * Holds one message-centre entry: ids, main and sub type, status, add time, a deep link and three
 * body parts, each of its own entity type. The three bodies are separate fields with separate
 * setters; setting one never clears another, so more than one can be non-null at once.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * One message of the message centre; its body is in the part of its main type (daily, order, news).
 */
public class MessageNewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The message id is a String, while userId is an int.
     */
    private String id;
    private int userId;
    /**
     * Plain ints kept as given; their values are not checked here.
     */
    private int mainType;
    private int subType;
    private int status;
    /**
     * A long time stamp; no unit or time zone is applied in this class.
     */
    private long addTime;
    private String deepLink;
    /**
     * These three references are returned as stored, so a reader must handle null for each one.
     */
    private NotificationDailyEntity notificationDaily;
    private NotificationOrderEntity notificationOrder;
    private NotificationNewsEntity notificationNews;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public NotificationDailyEntity getNotificationDaily() {
        return notificationDaily;
    }

    public void setNotificationDaily(NotificationDailyEntity notificationDaily) {
        this.notificationDaily = notificationDaily;
    }

    public NotificationOrderEntity getNotificationOrder() {
        return notificationOrder;
    }

    public void setNotificationOrder(NotificationOrderEntity notificationOrder) {
        this.notificationOrder = notificationOrder;
    }

    public NotificationNewsEntity getNotificationNews() {
        return notificationNews;
    }

    public void setNotificationNews(NotificationNewsEntity notificationNews) {
        this.notificationNews = notificationNews;
    }

}
