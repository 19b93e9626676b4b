/*
 * Turns an OrderReviewGoodsListBean into an OrderReviewGoodsListModel. createModel supplies an
 * empty model, and transformSelf fills it by handing the bean's goods list to
 * OrderReviewGoodsMapper.
 */
package com.selritix.jollychic.ui.account.review.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsBean;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper: the order goods list to review, from bean to model
 *
 */
public class OrderReviewGoodsListMapper extends BaseServerMapper<OrderReviewGoodsListBean, OrderReviewGoodsListModel> {

    @NonNull
    @Override
    protected OrderReviewGoodsListModel createModel() {
        return new OrderReviewGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderReviewGoodsListBean orderReviewGoodsListBean,
                                 @NonNull OrderReviewGoodsListModel orderReviewGoodsListModel) {
        // Starts as an empty list so that the model still gets a non-null list when the size check
        // below finds no entries.
        List<OrderReviewGoodsModel> orderGoodsListModelList = new ArrayList<>();
        List<OrderReviewGoodsBean> orderGoodsListBeanList = orderReviewGoodsListBean.getOrderGoodsList();

        if (CollectionUtil.getSize(orderGoodsListBeanList) > 0) {
            // A new mapper is made per call; it has no fields, so a shared instance would give the
            // same result.
            OrderReviewGoodsMapper reviewGoodsMapper = new OrderReviewGoodsMapper();
            orderGoodsListModelList = reviewGoodsMapper.transformBean(orderGoodsListBeanList);
        }
        orderReviewGoodsListModel.setOrderGoodsList(orderGoodsListModelList);
    }
}
