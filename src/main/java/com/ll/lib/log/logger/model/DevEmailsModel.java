package com.ll.lib.log.logger.model;

import java.util.List;

/**
 * Mail settings of the log library: the SMTP server, the developers who receive the logs and the
 * sender accounts one of which is picked to send them. Filled in code or parsed from JSON.
 */
public class DevEmailsModel {

    private String host;
    private String port;
    private String sport;
    private String[] devEmails;
    private List<SenderEmailModel> senderEmails;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String[] getDevEmails() {
        return devEmails;
    }

    public void setDevEmails(String[] devEmails) {
        this.devEmails = devEmails;
    }

    public List<SenderEmailModel> getSenderEmails() {
        return senderEmails;
    }

    public void setSenderEmails(List<SenderEmailModel> senderEmails) {
        this.senderEmails = senderEmails;
    }
}
