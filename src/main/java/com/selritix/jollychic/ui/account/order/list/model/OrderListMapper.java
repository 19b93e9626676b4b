/*
 * Converts a list of server order beans into OrderListModel objects for the order list. The public
 * transform passes each bean through the list helper to the private per-order transform. That
 * method copies the scalar fields, converts the nested goods with the OrderGoodsMapper it holds,
 * and derives a shortened goods list and a delay-compensation boolean. One goods mapper is created
 * with this object and reused for every order it converts.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderListBean;
import com.selritix.jollychic.ui.account.order.OrderPageHelper;

import java.util.ArrayList;

public class OrderListMapper {

    private OrderGoodsMapper orderGoodsMapper;

    public OrderListMapper() {
        orderGoodsMapper = new OrderGoodsMapper();
    }

    @NonNull
    public ArrayList<OrderListModel> transform(ArrayList<OrderListBean> orderListBeanList) {
        // The raw cast relies on the helper returning an ArrayList whose elements were built by
        // the private transform below.
        return (ArrayList) ToolListExt.transform(orderListBeanList, bean -> transform(bean));
    }

    @NonNull
    private OrderListModel transform(@NonNull OrderListBean orderListBean) {
        OrderListModel orderListModel = new OrderListModel();
        orderListModel.setActionSwitch(orderListBean.getActionSwitch());
        orderListModel.setAddTime(orderListBean.getAddTime());
        orderListModel.setAddTimeInt(orderListBean.getAddTimeInt());
        orderListModel.setCodOrder(orderListBean.isCodOrder());
        orderListModel.setIsComment(orderListBean.getIsComment());
        orderListModel.setTotalPrice(orderListBean.getTotalPrice());
        orderListModel.setTotalNum(orderListBean.getTotalNum());
        orderListModel.setShippingStatus(orderListBean.getShippingStatus());
        orderListModel.setPayStatus(orderListBean.getPayStatus());
        orderListModel.setPackagesNum(orderListBean.getPackagesNum());
        orderListModel.setOrderStatus(orderListBean.getOrderStatus());
        orderListModel.setOrderState(orderListBean.getOrderState());
        orderListModel.setOrderSn(orderListBean.getOrderSn());
        orderListModel.setOrderPayableAmountFact(orderListBean.getOrderPayableAmountFact());
        //订单中的商品
        orderListModel.setOrderGoods(orderGoodsMapper.transformGoodsList(orderListBean.getOrderGoods()));

        // The display list is taken from the already converted goods models rather than the beans.
        // This line must therefore stay after the setOrderGoods call above.
        orderListModel.setShowGoodsList(OrderPageHelper.limitToTwoGoods(orderListModel.getOrderGoods()));
        orderListModel.setIsShiped(orderListBean.getIsShiped());
        orderListModel.setOrderId(orderListBean.getOrderId());

        orderListModel.setCurrency(orderListBean.getCurrency());
        orderListModel.setGroupOrderStatus(orderListBean.getGroupOrderStatus());
        // The server sends an int, and only exactly 1 becomes true; 0 or any other value means no
        // delay compensation.
        orderListModel.setCompensateForDelay(orderListBean.getCompensateForDelay() == 1);
        orderListModel.setCountryId(orderListBean.getCountryId());
        orderListModel.setNeedHighValueStatus(orderListBean.getNeedHighValueStatus());
        return orderListModel;
    }

}
