/*
 * A package-private helper for CodConfigMapper that builds an OrderTelInfoModel from the bean's
 * country code, telephone number, number prefix, and first-value and length values.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.cod.OrderTelInfoBean;

class OrderTelInfoMapper {
    @NonNull
    public OrderTelInfoModel transform(@NonNull OrderTelInfoBean rawData) {
        OrderTelInfoModel model = new OrderTelInfoModel();
        model.setCountryCode(rawData.getCountryCode());
        model.setTelNum(rawData.getTelNum());
        model.setTelNumFirstValues(rawData.getTelNumFirstValues());
        model.setTelNumPrefix(rawData.getTelNumPrefix());
        model.setTelNumLenValues(rawData.getTelNumLenValues());

        return model;
    }
}
