/*
 * Turns the SMS code verify bean into a CodCode4VerifyModel, carrying over only the verification
 * result.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4VerifyBean;

public class CodSmsCode4VerifyMapper extends BaseServerMapper<CodSmsCode4VerifyBean, CodCode4VerifyModel> {

    @NonNull
    @Override
    protected CodCode4VerifyModel createModel() {
        return new CodCode4VerifyModel();
    }

    /**
     * The result is copied as it is, with no check or conversion here.
     */
    @Override
    protected void transformSelf(@NonNull CodSmsCode4VerifyBean rawData,
            @NonNull CodCode4VerifyModel model) {
        model.setVerifyResult(rawData.getVerifyResult());
    }
}
