/*
 * Copies a COD config bean into a new CodConfigModel field by field, and hands the nested order
 * telephone info to OrderTelInfoMapper.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.cod.CodConfigBean;

public class CodConfigMapper {

    @NonNull
    public CodConfigModel transform(@NonNull CodConfigBean rawData) {
        CodConfigModel model = new CodConfigModel();
        model.setCodText1(rawData.getCodText1());
        model.setRejectMsg(rawData.getRejectMsg());
        model.setAidMessage(rawData.getAidMessage());
        model.setAidNumber(rawData.getAidNumber());
        model.setShowAid(rawData.getShowAid());
        model.setAidNumberInfo(rawData.getAidNumberInfo());

        // When the bean has no order telephone info, the model's value stays unset, so the mapper,
        // whose input is marked non-null, is never given null.
        if (rawData.getOrderTelInfo() != null) {
            model.setOrderTelInfo(new OrderTelInfoMapper().transform(rawData.getOrderTelInfo()));
        }

        return model;
    }
}
