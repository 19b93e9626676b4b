/*
 * Copies exchange-rate beans from the server into exchange-rate models, field by field for a
 * single bean and element by element for a list, keeping the original order.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity mapper classes - currency (wrapper class)
 */

public class ExchangeRateMapper {

    public ExchangeRateMapper() {
    }

    @NonNull
    public ExchangeRateModel transform(@NonNull ExchangeRateBean bean) {
        // Copies eight fields unchanged, with no conversion or defaulting, so any field added to
        // both classes must also be added here.
        ExchangeRateModel model = new ExchangeRateModel();
        model.setRate(bean.getRate());
        model.setSymbol(bean.getSymbol());
        model.setName(bean.getName());
        model.setIconUrl(bean.getIconUrl());
        model.setCurrency(bean.getCurrency());
        model.setPosition(bean.getPosition());
        model.setBlank(bean.getBlank());
        model.setPointNum(bean.getPointNum());
        return model;
    }
    
    @NonNull
    public List<ExchangeRateModel> transform(List<ExchangeRateBean> entityList) {
        // A null or empty input yields an empty list rather than null. Otherwise the result is
        // pre-sized to the input, and each element must be non-null because transform dereferences
        // it.
        if (CollectionUtil.isEmpty(entityList)) {
            return ToolListExt.createEmptyArrayList();
        }
        
        List<ExchangeRateModel> modelList = new ArrayList<>(entityList.size());
        
        for (ExchangeRateBean bean : entityList) {
            modelList.add(transform(bean));
        }
        
        return modelList;
    }
}
