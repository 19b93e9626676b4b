/*
 * Fills an OrderListContainerModel from the server bean through hooks of the base mapper.
 * createModel supplies the empty target, and transformSelf copies the paging fields, notice and
 * callback and runs the nested orders through an OrderListMapper.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderListContainerBean;

/**
 * 描述：数据类型转换
 */
public class OrderListContainerMapper extends BaseServerMapper<OrderListContainerBean, OrderListContainerModel> {

    @Override
    @NonNull
    protected OrderListContainerModel createModel() {
        return new OrderListContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderListContainerBean dataBean, @NonNull OrderListContainerModel dataModel) {

        dataModel.setIsLastPage(dataBean.getIsLastPage());
        dataModel.setOrderListNotice(dataBean.getOrderListNotice());

        // A fresh mapper is built on each call, so nothing is shared between transforms.
        OrderListMapper orderListMapper = new OrderListMapper();
        dataModel.setOrderList(orderListMapper.transform(dataBean.getOrderList()));
        dataModel.setPageCount(dataBean.getPageCount());

        dataModel.setCallBack(dataBean.getCallBack());
    }

}
