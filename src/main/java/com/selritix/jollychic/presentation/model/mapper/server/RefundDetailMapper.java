/*
 * Fills a refund-detail model from its response bean. Seven scalar return and refund fields are
 * copied directly. Then two separate key-value lists, the return addresses and the refund detail,
 * are each mapped through their own KeyValueMapper instance and set on the model. createModel
 * supplies the empty target.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.KeyValueBean;
import com.selritix.jollychic.data.entity.remote.RefundDetailBean;
import com.selritix.jollychic.presentation.model.mapper.KeyValueMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.KeyValueModel;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

import java.util.List;

public class RefundDetailMapper extends BaseServerMapper<RefundDetailBean, RefundDetailModel> {

    @NonNull
    @Override
    protected RefundDetailModel createModel() {
        return new RefundDetailModel();
    }

    @Override
    protected void transformSelf(@NonNull RefundDetailBean originBean, @NonNull RefundDetailModel targetModel) {
        // The scalar fields go first, and none of them depends on the list conversions below.
        targetModel.setCloseReason(originBean.getCloseReason());
        targetModel.setReturnRecId(originBean.getReturnRecId());
        targetModel.setReturnMessage(originBean.getReturnMessage());
        targetModel.setReturnShippingName(originBean.getReturnShippingName());
        targetModel.setReturnStatus(originBean.getReturnStatus());
        targetModel.setReturnTrackNum(originBean.getReturnTrackNum());
        targetModel.setSendBackMessage(originBean.getSendBackMessage());

        // The address list and the detail list share the types KeyValueBean and KeyValueModel, so
        // the same mapper class serves both lists.
        List<KeyValueBean> listBeanBtAddress = originBean.getReturnAddressList();
        List<KeyValueModel> listModelByAddress = new KeyValueMapper().transform(listBeanBtAddress);
        targetModel.setReturnAddressList(listModelByAddress);

        List<KeyValueBean> listBeanByInfo = originBean.getRefundDetail();
        // A second KeyValueMapper is created rather than reusing the first one, so each list gets
        // its own mapper instance.
        List<KeyValueModel> listModelByInfo = new KeyValueMapper().transform(listBeanByInfo);
        targetModel.setRefundDetail(listModelByInfo);
    }

}
