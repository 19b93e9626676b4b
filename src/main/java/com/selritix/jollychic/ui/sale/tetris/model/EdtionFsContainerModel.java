/*
 * Holds the flash-sale data of an edition page module as plain fields with getters and setters:
 * the type, the discount text, a tracking code, two not-begun timing values, a group id and the
 * goods list. There are no checks or defaults beyond Java's own, so readers must handle null
 * strings, a null list and type values outside the documented ones.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * The flash sale shown in a native edition's flash-sale module: type 0 running, 1 not begun, 2 none.
 */
public class EdtionFsContainerModel extends BaseRemoteModel {

    private String flashOff;
    private int type;
    private String trackingCode;
    /**
     * Both not-begun values are 0 when never set; nothing here updates them as time passes.
     */
    private long notBeginCountDown;
    private long notBeginTabTime;
    private int groupId;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<EdtionFlashSaleGoodsModel> flashSaleGoodsList;

    public String getFlashOff() {
        return flashOff;
    }

    public void setFlashOff(String flashOff) {
        this.flashOff = flashOff;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public long getNotBeginCountDown() {
        return notBeginCountDown;
    }

    public void setNotBeginCountDown(long notBeginCountDown) {
        this.notBeginCountDown = notBeginCountDown;
    }

    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<EdtionFlashSaleGoodsModel> getFlashSaleGoodsList() {
        return flashSaleGoodsList;
    }

    public void setFlashSaleGoodsList(List<EdtionFlashSaleGoodsModel> flashSaleGoodsList) {
        this.flashSaleGoodsList = flashSaleGoodsList;
    }
}
