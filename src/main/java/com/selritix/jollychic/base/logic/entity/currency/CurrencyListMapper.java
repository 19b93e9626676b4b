/*
 * Converts a server currency-list bean into a currency-list model: transformSelf copies the
 * exchange-rate list through ExchangeRateMapper, and createModel provides a new empty model.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;

import java.util.List;

/**
 * Entity mapper classes - currency list (wrapper class)
 */

public class CurrencyListMapper extends BaseServerMapper<CurrencyListBean, CurrencyListModel> {

    @Override
    protected void transformSelf(@NonNull CurrencyListBean bean, @NonNull CurrencyListModel model) {
        List<ExchangeRateBean> currencyList = bean.getCurrencyList();
        ExchangeRateMapper exchangeRateMapper = new ExchangeRateMapper();
        // A null or empty bean list becomes an empty model list, never null.
        model.setCurrencyList(exchangeRateMapper.transform(currencyList));
    }

    @NonNull
    @Override
    protected CurrencyListModel createModel() {
        return new CurrencyListModel();
    }
}
