/*
 * Holds one SKU row from a server response: a record id, a value string, a weight, a price and a
 * goods count, each stored and returned by plain accessors with no checks or conversion.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class GoodsSkuList extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    /**
     * Any field the response leaves out keeps its Java default, 0 for the numbers and null for
     * skuValue.
     */
    private int recId;
    private String skuValue;
    private double skuWeight;
    /**
     * Price and weight are doubles, so they carry binary floating-point error, for example 0.1
     * plus 0.2 is not exactly 0.3; keep this in mind before summing or comparing prices.
     */
    private double skuPrice;
    private int skuGoodsNum;


    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public double getSkuWeight() {
        return skuWeight;
    }

    public void setSkuWeight(double skuWeight) {
        this.skuWeight = skuWeight;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getSkuGoodsNum() {
        return skuGoodsNum;
    }

    public void setSkuGoodsNum(int skuGoodsNum) {
        this.skuGoodsNum = skuGoodsNum;
    }

}
