/*
 * Holds the three integers of a follow request for flash-sale goods: a type, a flash sale id and a
 * group id. The constructor sets all three, and each has a setter.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind.entity;

public class FlashGoodsFollowParams {

    private int type;
    private int flashSaleId;
    private int groupId;

    public FlashGoodsFollowParams(int type, int flashSaleId, int groupId) {
        this.type = type;
        this.flashSaleId = flashSaleId;
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
