/*
 * Converts order amount detail beans into OrderAmountDetailModel objects field by field. The list
 * overload returns a new empty list for null or empty input. Otherwise it maps each bean in order
 * through the single-bean overload, so the result has the same size and order as the input.
 */
package com.selritix.jollychic.ui.pay.method.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.OrderAmountDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAmountDetailMapper {

    @NonNull
    public List<OrderAmountDetailModel> transform(List<OrderAmountDetailBean> orderAmountDetailList) {

        if (CollectionUtil.isEmpty(orderAmountDetailList)) {

            return ToolListExt.createEmptyArrayList();
        }

        // Sized to the input because each bean yields exactly one model.
        List<OrderAmountDetailModel> orderAmountDetailModelList = new ArrayList<>(orderAmountDetailList.size());

        for (OrderAmountDetailBean orderAmountDetailBean : orderAmountDetailList) {

            orderAmountDetailModelList.add(transform(orderAmountDetailBean));
        }

        return orderAmountDetailModelList;
    }

    @NonNull
    public OrderAmountDetailModel transform(@NonNull OrderAmountDetailBean orderAmountDetailBean) {

        // Every field is copied as received, with no defaults or conversion.
        OrderAmountDetailModel orderAmountDetailModel = new OrderAmountDetailModel();

        orderAmountDetailModel.setAmount(orderAmountDetailBean.getAmount());
        orderAmountDetailModel.setIsBorder(orderAmountDetailBean.getIsBorder());
        orderAmountDetailModel.setName(orderAmountDetailBean.getName());
        orderAmountDetailModel.setRealAmount(orderAmountDetailBean.getRealAmount());
        orderAmountDetailModel.setCurrency(orderAmountDetailBean.getCurrency());

        return orderAmountDetailModel;
    }
}
