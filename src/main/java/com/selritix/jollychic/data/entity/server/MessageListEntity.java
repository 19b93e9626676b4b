/*
 * Holds one page of the message list response: a message code string, an integer last-page flag
 * and the list of notifications.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.MessageNewEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class MessageListEntity extends ServerResponseEntity {

    private String messageCode;
    /**
     * Kept as a raw int. This class does not decide which value marks the last page, so that check
     * is left to callers.
     */
    private int isLastPage;
    private ArrayList<MessageNewEntity> notificationList;


    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<MessageNewEntity> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(ArrayList<MessageNewEntity> notificationList) {
        this.notificationList = notificationList;
    }
}
