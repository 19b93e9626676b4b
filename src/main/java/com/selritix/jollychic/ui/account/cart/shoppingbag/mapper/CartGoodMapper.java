/*
 * Converts one CartGoodBean from the server into a ShoppingGoodModel for the shopping bag by
 * setting each field from the matching getter. The currency comes from the caller instead of the
 * bean. A new model is built on every call, and the only computed value is the zero-quantity rule
 * below.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

public class CartGoodMapper {

    /**
     * remote must not be null, since every line reads from it.
     */
    public ShoppingGoodModel toShoppingGoodModel(CartGoodBean remote, String currency) {
        ShoppingGoodModel model = new ShoppingGoodModel();
        model.setBriefSku(remote.getBriefSku());
        model.setBriefSkuList(remote.getBriefSkuList());
        model.setCartId(remote.getCartId());
        model.setCountDown(remote.getCountDown());
        model.setFlashSalePrice(remote.getFlashSalePrice());
        model.setGoodsId(remote.getGoodsId());
        model.setGoodsName(remote.getGoodsName());
        // A quantity of 0 is stored as 1: getGoodsNumber() 0 gives 1, while 3 stays 3; other
        // values, negatives included, pass through unchanged.
        model.setGoodsNumber(remote.getGoodsNumber() == 0 ? 1 : remote.getGoodsNumber());
        model.setGoodsSn(remote.getGoodsSn());
        model.setGoodsType(remote.getGoodsType());
        model.setInPrice(remote.getInPrice());
        model.setInStock(remote.getInStock());
        model.setInvalidType(remote.getInvalidType());
        model.setIsStock(remote.getIsStock());
        model.setPromotePrice(remote.getPromotePrice());
        model.setShopPrice(remote.getShopPrice());
        model.setSkuCountryValue(remote.getSkuCountryValue());
        model.setSkuId(remote.getSkuId());
        model.setSkuValue(remote.getSkuValue());
        model.setSkuValueId(remote.getSkuValueId());
        model.setStockNum(remote.getStockNum());
        model.setAddTime(remote.getAddTime());
        model.setSubObjectId(remote.getSubObjectId());
        model.setStep(remote.getStep());
        model.setAddPrice(remote.getAddPrice());
        model.setUrl(remote.getUrl());
        model.setWholeImgLink(remote.getWholeImgLink());
        model.setMaxCount(remote.getMaxCount());
        model.setEventId(remote.getEventId());
        model.setOrgGoodsType(remote.getOrgGoodsType());
        model.setSizeType(remote.getSizeType());
        model.setFbjIcon(remote.getFbjIcon());
        model.setPriceType(remote.getPriceType());
        model.setBindCartId(remote.getBindCartId());
        // Taken from the argument, so every good mapped in one pass carries the caller's currency.
        model.setCurrency(currency);
        model.setDepotCoverageAreaIds(remote.getDepotCoverageAreaIds());
        model.setOrgCartId(remote.getOrgCartId());
        model.setGoodsDeliveryMsg(remote.getGoodsDeliveryMsg());
        return model;
    }
}
