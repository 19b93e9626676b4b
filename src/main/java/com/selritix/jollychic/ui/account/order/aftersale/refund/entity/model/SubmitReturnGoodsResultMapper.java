/*
 * Turns the server's submit-return result bean into a SubmitReturnGoodsResultModel by overriding
 * two methods of BaseServerMapper. createModel supplies an empty model, and transformSelf copies
 * the one field this result adds, the return record id.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.SubmitReturnGoodsResultBean;

public class SubmitReturnGoodsResultMapper extends BaseServerMapper<SubmitReturnGoodsResultBean, SubmitReturnGoodsResultModel> {

    @Override
    @NonNull
    protected SubmitReturnGoodsResultModel createModel() {
        // Returns a new instance on each call, so results are never shared between transforms.
        return new SubmitReturnGoodsResultModel();
    }

    @Override
    protected void transformSelf(@NonNull SubmitReturnGoodsResultBean pSubmitReturnGoodsResultBean,
                                 @NonNull SubmitReturnGoodsResultModel pSubmitReturnGoodsResultModel) {
        // The only field copied here; any new result field needs its own line.
        pSubmitReturnGoodsResultModel.setReturnRecId(pSubmitReturnGoodsResultBean.getReturnRecId());
    }
}
