/*
 * Converts wishlist goods beans into WishGoodsModel objects one field at a time and keeps the list
 * order. It is not a BaseServerMapper and keeps no fields, so a fresh instance can be used for
 * each call, as WishGoodsListMapper does.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsBean;

import java.util.List;

/**
 * WishGoodsBean 与 WishGoodsModel映射类
 */
public class WishGoodsMapper {

    /**
     * Null beans are skipped before mapping, so a list [a, null, b] yields two models, one for a
     * and one for b; the models are collected into a new list.
     */
    public List<WishGoodsModel> transform(List<WishGoodsBean> wishGoodsBeanList) {
        return Stream.of(wishGoodsBeanList)
                .withoutNulls()
                .map((Function<WishGoodsBean, WishGoodsModel>) bean -> transform2Model(bean))
                .toList();
    }

    /**
     * Copies 21 values, most into setters inherited from GoodsGeneralModel; a field added to
     * WishGoodsBean stays at its default on the model unless a line for it is added here.
     */
    private WishGoodsModel transform2Model(WishGoodsBean bean) {
        WishGoodsModel model = new WishGoodsModel();
        model.setGoodsId(bean.getGoodsId());
        model.setGoodsName(bean.getGoodsName());
        model.setGoodsSn(bean.getGoodsSn());
        model.setGoodsThumb(bean.getGoodsThumb());
        model.setImgUrl(bean.getImgUrl());
        model.setGoodsImg(bean.getGoodsImg());
        model.setLikeCount(bean.getLikeCount());
        model.setPromotePrice(bean.getPromotePrice());
        model.setShopPrice(bean.getShopPrice());
        model.setWished(bean.isWished());
        model.setDiscountShow(bean.getDiscountShow());
        model.setBiTrackingCode(bean.getBiTrackingCode());
        model.setUrlKey(bean.getUrlKey());
        model.setWholeImgUrl(bean.getWholeImgUrl());
        model.setWarnStockNum(bean.getWarnStockNum());
        model.setBrandName(bean.getBrandName());
        model.setSiteId(bean.getSiteId());
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setIsOnSale(bean.getIsOnSale());
        model.setDisCount(bean.getDisCount());
        model.setDisCountText(bean.getDisCountText());
        return model;
    }

}
