/*
 * Converts the server's SMS send result bean into an SmsCodeModel by copying its canDoNext and
 * sendStatus values.
 */
package com.selritix.jollychic.ui.account.profile.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.SmsCodeBean;

/**
 * 1.Conditions for limiting send sms conditions :
 */
public class SmsCodeMapper extends BaseServerMapper<SmsCodeBean, SmsCodeModel> {

    @NonNull
    @Override
    protected SmsCodeModel createModel() {
        return new SmsCodeModel();
    }

    @Override
    protected void transformSelf(@NonNull SmsCodeBean smsCodeBean, @NonNull SmsCodeModel smsCodeModel) {
        smsCodeModel.setCanDoNext(smsCodeBean.getCanDoNext());
        smsCodeModel.setSendStatus(smsCodeBean.getSendStatus());
    }

}
