/*
 * Wraps a single order info object taken from a response. The getter returns null until the setter
 * or a deserializer fills it.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderTelInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 类功能描述：订单信息接口响应接收容器
 */
@SuppressWarnings("unused")
public class OrderTelInfoContainerEntity extends ServerResponseEntity {

    private OrderTelInfoEntity orderTelInfo;

    public OrderTelInfoEntity getOrderTelInfo() {
        return orderTelInfo;
    }

    public void setOrderTelInfo(OrderTelInfoEntity orderTelInfo) {
        this.orderTelInfo = orderTelInfo;
    }

}
