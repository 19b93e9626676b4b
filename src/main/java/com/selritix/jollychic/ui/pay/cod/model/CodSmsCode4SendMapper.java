/*
 * Turns the SMS code send bean into a CodCode4SendModel, copying the mobile status, send-enabled
 * flag, send status and verification code length.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4SendBean;

public class CodSmsCode4SendMapper extends BaseServerMapper<CodSmsCode4SendBean, CodCode4SendModel> {

    @NonNull
    @Override
    protected CodCode4SendModel createModel() {
        return new CodCode4SendModel();
    }

    /**
     * Copies the four values one to one with no checks or conversion; createModel supplies the
     * empty model that receives them.
     */
    @Override
    protected void transformSelf(@NonNull CodSmsCode4SendBean rawData,
            @NonNull CodCode4SendModel model) {
        model.setMobileStatus(rawData.getMobileStatus());
        model.setSendEnable(rawData.getSendEabled());
        model.setSendStatus(rawData.getSendStatus());
        model.setVerifyCodeLen(rawData.getVerifyCodeLen());
    }
}
