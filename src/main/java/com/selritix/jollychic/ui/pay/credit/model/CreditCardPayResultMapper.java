/*
 * Converts the server's credit card payment result bean into a CreditCardPayResultModel through
 * the BaseServerMapper template. createModel supplies an empty model, and transformSelf copies
 * this type's fields onto it.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.credit.CreditCardPayResultBean;

/**
 * Credit card payment result model transform objects.
 * <p>
 */
public class CreditCardPayResultMapper extends BaseServerMapper<CreditCardPayResultBean, CreditCardPayResultModel> {

    @NonNull
    @Override
    protected CreditCardPayResultModel createModel() {
        return new CreditCardPayResultModel();
    }

    @Override
    protected void transformSelf(@NonNull CreditCardPayResultBean remoteBean, @NonNull CreditCardPayResultModel remoteModel) {
        // authCardStatus is not set here, so a mapped model carries 0 for it unless something sets
        // it later. errorList is stored as the reference the bean returns.
        remoteModel.setPayStatus(remoteBean.getPayStatus());
        remoteModel.setTransNumber(remoteBean.getTransNumber());
        remoteModel.setErrorList(remoteBean.getErrorList());
        remoteModel.setRedirectUrl(remoteBean.getRedirectUrl());
        remoteModel.setRedirectTitle(remoteBean.getRedirectTitle());
    }
}
