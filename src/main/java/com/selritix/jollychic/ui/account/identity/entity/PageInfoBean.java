package com.selritix.jollychic.ui.account.identity.entity;

import java.util.List;

/**
 * Notices of the identity page: a head line, the rules at the bottom and an optional pop-up message.
 */
public class PageInfoBean {

    private String headNotice;
    private List<String> endNoticeList;
    private String popNotice;

    public String getHeadNotice() {
        return headNotice;
    }

    public void setHeadNotice(String headNotice) {
        this.headNotice = headNotice;
    }

    public List<String> getEndNoticeList() {
        return endNoticeList;
    }

    public void setEndNoticeList(List<String> endNoticeList) {
        this.endNoticeList = endNoticeList;
    }

    public String getPopNotice() {
        return popNotice;
    }

    public void setPopNotice(String popNotice) {
        this.popNotice = popNotice;
    }
}
