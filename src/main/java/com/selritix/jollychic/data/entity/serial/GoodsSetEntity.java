/*
 * Pairs a list of ShoppingBag items with one PromoteInfoEntity, exposed through plain getters and
 * setters that neither copy nor check either value.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;

import java.util.List;

public class GoodsSetEntity extends BaseEntity {

    /**
     * 组合商品列表
     */
    private List<ShoppingBag> goodsList;
    /**
     * 组合营销通用对象
     */
    private PromoteInfoEntity promoteInfo;

    private static final long serialVersionUID = 1L;

    public List<ShoppingBag> getGoodsList() {
        return goodsList;
    }

    /**
     * The list is stored and returned by reference, so changes a caller later makes to it show up
     * here. It is null until set.
     */
    public void setGoodsList(List<ShoppingBag> goodsList) {
        this.goodsList = goodsList;
    }

    public PromoteInfoEntity getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(PromoteInfoEntity promoteInfo) {
        this.promoteInfo = promoteInfo;
    }
}
