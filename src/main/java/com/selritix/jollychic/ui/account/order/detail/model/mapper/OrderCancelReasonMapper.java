/*
 * Maps a list of cancel-reason beans to models one by one, in the same order. It returns the
 * helper's empty list instead of mapping when the input is null or empty.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonModel;

import java.util.ArrayList;

public class OrderCancelReasonMapper {
    @NonNull
    public ArrayList<OrderCancelReasonModel> transform(ArrayList<OrderCancelReasonBean> reasonBeanList){
        // Null and empty input share this path, so neither reaches the loop below.
        if(CollectionUtil.isEmpty(reasonBeanList)){
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<OrderCancelReasonModel> reasonList = new ArrayList<>();
        for(OrderCancelReasonBean reasonBean : reasonBeanList){
            // Each element goes straight to the single-bean transform, which reads from it at
            // once, so the list must not contain null elements.
            reasonList.add(transform(reasonBean));
        }
        return reasonList;
    }

    @NonNull
    private OrderCancelReasonModel transform(@NonNull OrderCancelReasonBean reasonBean){
        OrderCancelReasonModel reasonModel = new OrderCancelReasonModel();

        reasonModel.setReasonId(reasonBean.getReasonId());
        reasonModel.setReasonName(reasonBean.getReasonName());
        reasonModel.setIsEnterReason(reasonBean.getIsEnterReason());
        reasonModel.setConfirmMessage(reasonBean.getConfirmMessage());
        reasonModel.setIsEnterLiveChat(reasonBean.getIsEnterLiveChat());
        return reasonModel;
    }
}
