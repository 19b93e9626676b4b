/*
 * Holds the list of unread message models the server returns, alongside the shared response fields
 * inherited from ServerResponseEntity. The list stays null until setMessageList is called.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.presentation.model.parce.UnReadMessageModel;

import java.util.ArrayList;

public class UnReadMessageListEntity extends ServerResponseEntity {
    
    private ArrayList<UnReadMessageModel> messageList;

    public ArrayList<UnReadMessageModel> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<UnReadMessageModel> messageList) {
        this.messageList = messageList;
    }
}
