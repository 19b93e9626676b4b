package com.selritix.jollychic.ui.account.review.entity;

/**
 * Parameters of the comments shown on a goods detail page: the goods.
 */
public class GetGoodsDetailCommentParams {

    private int goodsId;

    public GetGoodsDetailCommentParams(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
