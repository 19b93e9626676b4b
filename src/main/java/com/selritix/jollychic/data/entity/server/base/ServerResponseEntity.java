package com.selritix.jollychic.data.entity.server.base;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The envelope of the older screens' server answers, parsed with fastjson: result 0 is success,
 * message is shown to the user, messageCode names the error; the payload fields sit beside them
 * in the subclasses.
 */
public class ServerResponseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int result = -1;
    private String message;
    private String messageCode;
    private String messageType;
    private int seq;

    /** The server answered with result 0. */
    public boolean isResponseSuccess() {
        return result == 0;
    }

    public boolean isResponseError() {
        return !isResponseSuccess();
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
