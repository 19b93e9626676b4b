/*
 * Turns supported-currency beans into SupportCurrencyModel objects. PaymentMapper in this package
 * calls the list form, which applies the single-bean form to each element.
 */
package com.selritix.jollychic.ui.pay.method.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.SupportCurrencyBean;

import java.util.ArrayList;
import java.util.List;

class SupportCurrencyMapper {

    @NonNull
    public List<SupportCurrencyModel> transform(List<SupportCurrencyBean> beanList) {
        // Empty input gets ToolListExt's empty list, so the result is never null.
        if (CollectionUtil.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<SupportCurrencyModel> modelList = new ArrayList<>(beanList.size());

        for (SupportCurrencyBean item : beanList) {
            // Null entries are skipped, so the output can be shorter than the input.
            if (item != null) {
                modelList.add(transform(item));
            }
        }

        return modelList;
    }

    @NonNull
    public SupportCurrencyModel transform(@NonNull SupportCurrencyBean bean) {
        SupportCurrencyModel model = new SupportCurrencyModel();
        model.setCreditCardType(bean.getCreditCardType());
        model.setCurrencies(bean.getCurrencies());
        return model;
    }

}
