/*
 * Maps the COD payment bean into a PayCodModel: createModel supplies a fresh model and
 * transformSelf copies only its status.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.PayCodBean;

public class PayCodMapper extends BaseServerMapper<PayCodBean, PayCodModel> {

    @NonNull
    @Override
    protected PayCodModel createModel() {
        return new PayCodModel();
    }

    @Override
    protected void transformSelf(@NonNull PayCodBean rawData, @NonNull PayCodModel model) {
        model.setStatus(rawData.getStatus());
    }
}
