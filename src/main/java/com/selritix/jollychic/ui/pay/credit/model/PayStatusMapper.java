/*
 * Maps the server's PayStatusBean onto a PayStatusModel via BaseServerMapper. createModel supplies
 * an empty model, and transformSelf copies the payStatus code onto it.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.credit.PayStatusBean;

/**
 * Payment status model transform objects.
 * <p>
 */
public class PayStatusMapper extends BaseServerMapper<PayStatusBean, PayStatusModel> {

    @NonNull
    @Override
    protected PayStatusModel createModel() {
        return new PayStatusModel();
    }

    @Override
    protected void transformSelf(@NonNull PayStatusBean remoteBean, @NonNull PayStatusModel remoteModel) {
        // Only payStatus is copied, and its code passes through unchanged.
        remoteModel.setPayStatus(remoteBean.getPayStatus());
    }
}
