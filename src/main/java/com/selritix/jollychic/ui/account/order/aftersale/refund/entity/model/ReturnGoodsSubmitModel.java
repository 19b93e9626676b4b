/*
 * Holds the fields of one return-goods submission: the order goods id, the chosen reason id, a
 * desc string, a goods count and a list of image strings, each read and written through a plain
 * getter and setter. Nothing is checked here. The ints are 0 and desc and imageList are null until
 * set, and setImageList stores the given list reference rather than a copy.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import java.util.List;

/**
 * The return goods submit the app works with.
 */
public class ReturnGoodsSubmitModel {

    private int orderGoodsId;
    private int reasonId;
    private String desc;
    private int returnGoodsNum;
    private List<String> imageList;

    public ReturnGoodsSubmitModel() {
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getReturnGoodsNum() {
        return returnGoodsNum;
    }

    public void setReturnGoodsNum(int returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
