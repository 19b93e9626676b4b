package com.selritix.jollychic.data.entity.account.review;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * The server's answer to the goods of one order that can be reviewed (URL_ORDER_REVIEW_GOODS).
 */
public class OrderReviewGoodsListBean extends BaseRemoteBean {
    private List<OrderReviewGoodsBean> orderGoodsList;

    public List<OrderReviewGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderReviewGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
