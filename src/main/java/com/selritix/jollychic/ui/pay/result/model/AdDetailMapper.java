/*
 * Copies an ad detail bean into a new view model field by field, converting no value; the
 * container mapper calls it only when the bean's ad detail is present.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.result.AdDetailBean;

/**
 * <pre>
 *     desc   : AdDetailBean->AdDetailModel
 * </pre>
 */
public class AdDetailMapper {

    @NonNull
    public AdDetailModel transform(@NonNull AdDetailBean source) {
        AdDetailModel adDetailModel = new AdDetailModel();
        adDetailModel.setImgUrl(source.getImgUrl());
        adDetailModel.setLandPageName(source.getLandPageName());
        adDetailModel.setName(source.getName());
        adDetailModel.setTarget(source.getTarget());
        adDetailModel.setTraceCode(source.getTraceCode());
        adDetailModel.setType(source.getType());
        return adDetailModel;
    }
}
