/*
 * Converts return-reason beans into ReturnReasonModel objects one field at a time. It keeps no
 * state, so the fresh instance made for each goods item behaves the same as any other.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnReasonBean;

import java.util.List;

public class ReturnReasonMapper {

    @NonNull
    public List<ReturnReasonModel> transform(List<ReturnReasonBean> pReturnReasonList){
        return ToolListExt.transform(pReturnReasonList, this::transform);
    }

    @NonNull
    public ReturnReasonModel transform(@NonNull ReturnReasonBean pReturnReasonBean){
        // Copies all five fields; a field added to the model needs a matching line here.
        ReturnReasonModel returnReasonModel = new ReturnReasonModel();
        returnReasonModel.setAddImage(pReturnReasonBean.getAddImage());
        returnReasonModel.setReason(pReturnReasonBean.getReason());
        returnReasonModel.setReasonId(pReturnReasonBean.getReasonId());
        returnReasonModel.setDetail(pReturnReasonBean.getDetail());
        returnReasonModel.setAddImageDesc(pReturnReasonBean.getAddImageDesc());
        return returnReasonModel;
    }
}
