package com.selritix.jollychic.ui.sale.message.notification.entity;

public class GetPushMessageListParams {

    private String registerId;
    private int pageNum;
    private int mainType;

    public GetPushMessageListParams(String registerId, int pageNum, int mainType) {
        this.registerId = registerId;
        this.pageNum = pageNum;
        this.mainType = mainType;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }
}
