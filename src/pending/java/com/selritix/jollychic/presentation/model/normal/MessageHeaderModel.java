/*
 * Holds the header data of a message list as a MessageNewsFeedModel subtype, so it can be used
 * wherever that type is expected. It carries a title and an unread count for each of three groups:
 * order, reminder and daily. The constructor sets all six values; setters allow later updates.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * 功能描述：消息列表头部 Model
 */
public class MessageHeaderModel extends MessageNewsFeedModel {

    private String orderTitle;
    private String reminderTitle;
    private String dailyTitle;

    /**
     * Counts are plain ints. The constructor stores whatever is passed, with no check against
     * negative values.
     */
    private int orderUnReadNum;
    private int reminderUnReadNum;
    private int dailyUnReadNum;

    public MessageHeaderModel(String orderTitle, String reminderTitle,
                              String dailyTitle,
                              int orderUnReadNum, int reminderUnReadNum, int dailyUnReadNum) {

        // The superclass gets null for all four of its constructor arguments. The header's own
        // data is only in the fields of this class.
        super(null, null, null, null);

        this.orderTitle = orderTitle;
        this.reminderTitle = reminderTitle;
        this.dailyTitle = dailyTitle;

        // Unread counts are assigned in the order given; the three int parameters share a type, so
        // swapping two arguments at a call site compiles without error.
        this.orderUnReadNum = orderUnReadNum;
        this.reminderUnReadNum = reminderUnReadNum;
        this.dailyUnReadNum = dailyUnReadNum;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getReminderTitle() {
        return reminderTitle;
    }

    public void setReminderTitle(String reminderTitle) {
        this.reminderTitle = reminderTitle;
    }

    public String getDailyTitle() {
        return dailyTitle;
    }

    public void setDailyTitle(String dailyTitle) {
        this.dailyTitle = dailyTitle;
    }

    public int getOrderUnReadNum() {
        return orderUnReadNum;
    }

    public void setOrderUnReadNum(int orderUnReadNum) {
        this.orderUnReadNum = orderUnReadNum;
    }

    public int getReminderUnReadNum() {
        return reminderUnReadNum;
    }

    public void setReminderUnReadNum(int reminderUnReadNum) {
        this.reminderUnReadNum = reminderUnReadNum;
    }

    public int getDailyUnReadNum() {
        return dailyUnReadNum;
    }

    public void setDailyUnReadNum(int dailyUnReadNum) {
        this.dailyUnReadNum = dailyUnReadNum;
    }
}
