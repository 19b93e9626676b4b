/*
 * Wraps one order detail response as two parts, the order detail itself and a shipping notice.
 * Each part has a plain getter and setter and stays null if the response omits it.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.ShippingNoticeEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class OrderDetailContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private OrderDetailEntityNew orderDetail;
    private ShippingNoticeEntity shippingNotice;


    public OrderDetailEntityNew getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailEntityNew orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShippingNoticeEntity getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeEntity shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

}
