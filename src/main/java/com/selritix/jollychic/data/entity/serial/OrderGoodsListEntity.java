/*
 * Holds one goods line of an order: item identity, image, name, price, quantity, attribute text
 * and a refund state. The refund predicates all read the single int field refundStatus, and each
 * compares it with one code, so for any value at most one of them is true. A value outside 1 to 6,
 * including the default 0 of a fresh instance, makes all six return false. The remaining methods
 * are plain getters and setters.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * 订单商品信息
 */

public class OrderGoodsListEntity extends BaseEntity {

    /**
     * 申请状态
     * (1:可申请，2:已申请，3:已接受，4:待退款，5:已退款，6:已关闭)
     **/
    private int refundStatus;
    /**
     * refundName is free text set separately from refundStatus, and nothing keeps the two in step.
     */
    private String refundName;

    /**
     * id is a separate field from goodsId and skuId, and no code here links the three.
     */
    private int id;
    /**
     * SKU ID
     */
    private String skuId;
    /**
     * 商品ID
     */
    private int goodsId;
    /**
     * 商品图片
     */
    private String imgUrl;

    /**
     * 商品SN
     */
    private String goodsSn;

    /**
     * 商品价格
     */
    private double goodsPrice;

    /**
     * 购买数量
     */
    private int goodsNumber;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 属性简短描述
     */
    private String briefSku;

    /**
     * 属性简短描述集合
     */
    private List<Map<String, Object>> briefSkuList;
    /**
     * 全身图
     */
    private String wholeImgUrl;

    private static final long serialVersionUID = 1L;

    /**
     * 可申请退款
     */
    public boolean canApplyForRefund() {
        // Exact match on 1: refundStatus 2 or higher gives false, as does an unset 0.
        return refundStatus == 1;
    }

    /**
     * 已申请
     */
    public boolean isAppliedStauts() {
        return refundStatus == 2;
    }

    /**
     * 已接受
     */
    public boolean isAcceptedStatus() {
        return refundStatus == 3;
    }

    /**
     * 待退款
     */
    public boolean isToBeRefundStatus() {
        return refundStatus == 4;
    }

    /**
     * 已退款
     */
    public boolean isRefundStatus() {
        // Only code 5 counts here. Code 4 is reported by isToBeRefundStatus instead, so the two
        // never overlap.
        return refundStatus == 5;
    }

    /**
     * 已关闭
     */
    public boolean isClosedStatus() {
        // Code 6 is the highest value any predicate checks, so 7 or above makes every one of them
        // false.
        return refundStatus == 6;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    /**
     * briefSkuList is kept by reference, and its maps hold untyped Object values, so readers must
     * check and cast each entry. It is null until set.
     */
    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
