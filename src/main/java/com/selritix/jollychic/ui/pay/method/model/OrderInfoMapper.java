/*
 * Builds an OrderInfoModel from an OrderInfoBean, copying plain fields directly and passing nested
 * data to other mappers. User info is converted by OrderUserInfoMapper only when the bean has it;
 * otherwise the model's user info stays unset. The goods list is always handed to
 * OrderGoodsMapper.transformGoodsList, so how a null or empty list is handled depends on that
 * method.
 */
package com.selritix.jollychic.ui.pay.method.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.method.OrderInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderUserInfoMapper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsMapper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

public class OrderInfoMapper {

    @NonNull
    public OrderInfoModel transform(@NonNull OrderInfoBean orderInfoBean) {

        OrderInfoModel orderInfoModel = new OrderInfoModel();

        orderInfoModel.setOrderCountdown(orderInfoBean.getOrderCountdown());
        orderInfoModel.setOrderSn(orderInfoBean.getOrderSn());
        orderInfoModel.setOrderTime(orderInfoBean.getOrderTime());
        orderInfoModel.setPayResultUrl(orderInfoBean.getPayResultUrl());
        orderInfoModel.setOrderType(orderInfoBean.getOrderType());

        // The null check is needed because the single-object mapper is only called on a present
        // value.
        if (orderInfoBean.getOrderUserInfo() != null) {

            OrderUserInfoMapper orderUserInfoMapper = new OrderUserInfoMapper();
            OrderUserInfoModel orderUserInfoModel = orderUserInfoMapper.transform(orderInfoBean.getOrderUserInfo());
            orderInfoModel.setOrderUserInfo(orderUserInfoModel);
        }

        orderInfoModel.setTariff(orderInfoBean.getTariff());
        orderInfoModel.setTariffType(orderInfoBean.getTariffType());

        // A new mapper is created on every call; none is shared between calls.
        OrderGoodsMapper orderGoodsMapper = new OrderGoodsMapper();
        List<OrderGoodsModel> orderGoodsModelList = orderGoodsMapper.transformGoodsList(orderInfoBean.getOrderGoodsList());
        orderInfoModel.setOrderGoodsList(orderGoodsModelList);

        orderInfoModel.setPaymentTip(orderInfoBean.getPaymentTip());
        orderInfoModel.setDiscountAdUrl(orderInfoBean.getDiscountAdUrl());

        return orderInfoModel;
    }
}
