/*
 * Groups what one pop, named by popId and popName, brings together: its goods sets, shipping
 * options, cart count, coupons that cannot be used, available bonuses, a free-shipping message and
 * the preselected bonus. Each field is set and read whole through plain accessors. Lists are
 * stored and returned by reference, so a caller that edits a returned list changes this entity's
 * contents.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.entity.server.BonusEntity;

import java.util.List;

public class PopDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int popId;
    private String popName;
    /** List of goods sets. */
    private List<GoodsSetEntity> goodsSet;
    /**
     * Null until set, like every list here, so readers must handle null as well as empty.
     */
    private List<ShippingInfoEntity> shippingList;
    /** Total number of Cart. */
    private CartCountInfoEntity cartCountInfo;
    /** Coupons that are not eligible to be used. */
    private List<UnUsedPromoteCodeEntity> unPromoteRes;
    private List<BonusEntity> bonusList;
    private String freeShippingMessage;
    /** Selected bonus ID */
    private int bestChoiceBonusId;

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<GoodsSetEntity> getGoodsSet() {
        return goodsSet;
    }

    public void setGoodsSet(List<GoodsSetEntity> goodsSet) {
        this.goodsSet = goodsSet;
    }

    public List<ShippingInfoEntity> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<ShippingInfoEntity> shippingList) {
        this.shippingList = shippingList;
    }

    public CartCountInfoEntity getCartCountInfo() {
        return cartCountInfo;
    }

    public void setCartCountInfo(CartCountInfoEntity cartCountInfo) {
        this.cartCountInfo = cartCountInfo;
    }

    public List<UnUsedPromoteCodeEntity> getUnPromoteRes() {
        return unPromoteRes;
    }

    public void setUnPromoteRes(List<UnUsedPromoteCodeEntity> unPromoteRes) {
        this.unPromoteRes = unPromoteRes;
    }

    public List<BonusEntity> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusEntity> bonusList) {
        this.bonusList = bonusList;
    }

    public String getFreeShippingMessage() {
        return freeShippingMessage;
    }

    public void setFreeShippingMessage(String freeShippingMessage) {
        this.freeShippingMessage = freeShippingMessage;
    }

    public int getBestChoiceBonusId() {
        return bestChoiceBonusId;
    }

    public void setBestChoiceBonusId(int bestChoiceBonusId) {
        this.bestChoiceBonusId = bestChoiceBonusId;
    }

}
