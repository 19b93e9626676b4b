/*
 * Copies each order goods bean into a new OrderReviewGoodsModel, field by field, keeping the order
 * of the input list.
 */
package com.selritix.jollychic.ui.account.review.model;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper: the order goods to review, from bean to model
 *
 */
public class OrderReviewGoodsMapper {

    /**
     * Returns a new list on every call; when the size check finds no entries, the result is empty
     * rather than null.
     */
    public List<OrderReviewGoodsModel> transformBean(List<OrderReviewGoodsBean> orderReviewGoodsBeanList) {
        List<OrderReviewGoodsModel> orderReviewGoodsModelList = new ArrayList<>();

        if (CollectionUtil.getSize(orderReviewGoodsBeanList) > 0) {
            for (OrderReviewGoodsBean orderReviewGoodsBean : orderReviewGoodsBeanList) {
                OrderReviewGoodsModel orderReviewGoodsModel = new OrderReviewGoodsModel();
                // Seven fields are copied here. A field added to both the bean and the model must
                // also be set here, or it stays at its default in the model.
                orderReviewGoodsModel.setStatus(orderReviewGoodsBean.getStatus());
                orderReviewGoodsModel.setGoodsId(orderReviewGoodsBean.getGoodsId());
                orderReviewGoodsModel.setImgUrl(orderReviewGoodsBean.getImgUrl());
                orderReviewGoodsModel.setGoodsName(orderReviewGoodsBean.getGoodsName());
                orderReviewGoodsModel.setOrderGoodsId(orderReviewGoodsBean.getOrderGoodsId());
                orderReviewGoodsModel.setGoodsPrice(orderReviewGoodsBean.getGoodsPrice());
                orderReviewGoodsModel.setGmtCreated(orderReviewGoodsBean.getGmtCreated());
                orderReviewGoodsModelList.add(orderReviewGoodsModel);
            }
        }
        return orderReviewGoodsModelList;
    }
}
