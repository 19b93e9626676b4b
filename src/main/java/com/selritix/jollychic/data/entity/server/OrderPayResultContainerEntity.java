/*
 * Holds the response of an order payment result request: a list of per-order results plus one
 * shipping notice. Fields are only stored as a deserializer or caller sets them, with nothing
 * filled or checked here. Both getters return null until a value is set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderPayResultEntity;
import com.selritix.jollychic.data.entity.serial.ShippingNoticeEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：订单支付结果接口响应接收容器
 */
@SuppressWarnings("unused")
public class OrderPayResultContainerEntity extends ServerResponseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Returned as the same reference, so a caller that changes the list through the getter changes
     * this container's contents.
     */
    private ArrayList<OrderPayResultEntity> orderPayResultList;
    private ShippingNoticeEntity shippingNotice;

    public ArrayList<OrderPayResultEntity> getOrderPayResultList() {
        return orderPayResultList;
    }

    public void setOrderPayResultList(ArrayList<OrderPayResultEntity> orderPayResultList) {
        this.orderPayResultList = orderPayResultList;
    }

    public ShippingNoticeEntity getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeEntity shippingNotice) {
        this.shippingNotice = shippingNotice;
    }
}
