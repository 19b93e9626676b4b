/*
 * Pairs a price and a sku id, both held as strings, so the price is kept exactly as received and
 * must be parsed before any arithmetic.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A filter of the category goods list.
 */
public class CategoryGoodFilterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String price;
    private String skuId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
