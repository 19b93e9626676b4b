/*
 * Builds the refund order goods model from its response bean. It copies the order identifiers, the
 * count of goods that can be returned, the example images and a message code. It then maps the
 * return-reason beans through ReturnReasonMapper into ReturnReasonModel objects. createModel
 * returns a fresh model each time.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.ReturnReasonBean;
import com.selritix.jollychic.data.entity.remote.RefundOrderGoodsBean;
import com.selritix.jollychic.presentation.model.mapper.ReturnReasonMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.ReturnReasonModel;
import com.selritix.jollychic.presentation.model.remote.RefundOrderGoodsModel;

import java.util.List;

public class RefundOrderGoodsMapper extends BaseServerMapper<RefundOrderGoodsBean, RefundOrderGoodsModel> {

    @NonNull
    @Override
    protected RefundOrderGoodsModel createModel() {
        return new RefundOrderGoodsModel();
    }

    @Override
    protected void transformSelf(@NonNull RefundOrderGoodsBean originBean, @NonNull RefundOrderGoodsModel targetModel) {
        targetModel.setCanBeReturnGoodsNum(originBean.getCanBeReturnGoodsNum());
        targetModel.setOrderId(originBean.getOrderId());
        targetModel.setOrderGoodsId(originBean.getOrderGoodsId());
        // Example images are set as the bean returns them, with no per-item mapper, unlike the
        // reason list below.
        targetModel.setExampleImages(originBean.getExampleImages());
        targetModel.setMessageCode(originBean.getMessageCode());

        List<ReturnReasonBean> listBeanBt = originBean.getReturnReasonList();
        // A new ReturnReasonMapper converts the reason list, and its output is the only mapped
        // list in this method.
        List<ReturnReasonModel> listModelBt = new ReturnReasonMapper().transform(listBeanBt);
        targetModel.setReturnReasonList(listModelBt);
    }

}
