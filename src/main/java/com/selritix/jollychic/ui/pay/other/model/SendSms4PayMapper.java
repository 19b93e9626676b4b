/*
 * Converts a SendSms4PayBean from the server into a SendSms4PayModel: createModel supplies an
 * empty model and transformSelf copies canDoNext, concealPhone and sendStatus across.
 */
package com.selritix.jollychic.ui.pay.other.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.SendSms4PayBean;

public class SendSms4PayMapper extends BaseServerMapper<SendSms4PayBean, SendSms4PayModel> {

    @NonNull
    @Override
    protected SendSms4PayModel createModel() {
        return new SendSms4PayModel();
    }

    @Override
    protected void transformSelf(@NonNull SendSms4PayBean src, @NonNull SendSms4PayModel target) {
        // Values pass through exactly as the getters return them, with no conversion or null
        // check.
        target.setCanDoNext(src.getCanDoNext());
        target.setConcealPhone(src.getConcealPhone());
        target.setSendStatus(src.getSendStatus());
    }
}
