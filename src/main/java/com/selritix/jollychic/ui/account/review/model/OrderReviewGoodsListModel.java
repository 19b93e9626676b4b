package com.selritix.jollychic.ui.account.review.model;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * The goods of one order that the review page lists, each with whether it is reviewed yet.
 */
public class OrderReviewGoodsListModel extends BaseRemoteModel {
    private List<OrderReviewGoodsModel> orderGoodsList;

    public List<OrderReviewGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderReviewGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
