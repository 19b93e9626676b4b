/*
 * Maps ExchangeRateBean objects to ExchangeRateModel objects, singly or as a list, and also
 * duplicates an existing ExchangeRateModel. The single mapping and the clone copy the same seven
 * fields, so a field added to the model has to be added in both places to carry through either
 * path.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.ExchangeRateBean;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExchangeRateMapper {

    @NonNull
    public ExchangeRateModel transform(@NonNull ExchangeRateBean exchangeRateBean) {
        ExchangeRateModel model = new ExchangeRateModel();

        model.setRate(exchangeRateBean.getRate());
        model.setSymbol(exchangeRateBean.getSymbol());
        model.setName(exchangeRateBean.getName());
        model.setIconUrl(exchangeRateBean.getIconUrl());
        model.setCurrency(exchangeRateBean.getCurrency());
        model.setPosition(exchangeRateBean.getPosition());
        model.setBlank(exchangeRateBean.getBlank());

        return model;
    }

    /**
     * An input that ToolList.isEmpty accepts yields the immutable Collections.emptyList(). Any
     * other input yields a new mutable ArrayList with one model per bean in input order, so a list
     * of 3 beans gives a list of 3 models.
     */
    @NonNull
    public List<ExchangeRateModel> transform(List<ExchangeRateBean> exchangeRateBeanList) {
        List<ExchangeRateModel> exchangeRateModelList;

        if (ToolList.isEmpty(exchangeRateBeanList)) {
            exchangeRateModelList = Collections.emptyList();
        } else {
            exchangeRateModelList = new ArrayList<>(exchangeRateBeanList.size());

            for (ExchangeRateBean exchangeRateBean : exchangeRateBeanList) {
                ExchangeRateModel exchangeRateModel = transform(exchangeRateBean);
                exchangeRateModelList.add(exchangeRateModel);
            }
        }

        return exchangeRateModelList;
    }

    /**
     * Returns a distinct instance filled from the source's getters, so callers can change the
     * copy's fields with setters without replacing the fields of the source object.
     */
    @NonNull
    public ExchangeRateModel cloneModel(@NonNull ExchangeRateModel model) {
        ExchangeRateModel newModel = new ExchangeRateModel();

        newModel.setRate(model.getRate());
        newModel.setSymbol(model.getSymbol());
        newModel.setName(model.getName());
        newModel.setIconUrl(model.getIconUrl());
        newModel.setCurrency(model.getCurrency());
        newModel.setPosition(model.getPosition());
        newModel.setBlank(model.getBlank());

        return newModel;
    }

}
