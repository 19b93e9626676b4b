package com.selritix.jollychic.ui.goods.detail.model.entity;

/**
 * Parameters of the goods detail bottom recommendation request.
 */
public class GoodsDetailRecommendParams {

    private String goodsId;

    public GoodsDetailRecommendParams(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
