package com.ll.lib.log.logger.model;

/**
 * One sender account of the log mail: the address, which is also the login, and its sign
 * (password).
 */
public class SenderEmailModel {

    private String sender;
    private String sign;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
