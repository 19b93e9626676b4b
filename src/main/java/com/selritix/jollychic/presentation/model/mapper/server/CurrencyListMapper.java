/*
 * Converts a currency-list response bean into its presentation model: the bean's exchange-rate
 * list is passed through ExchangeRateMapper and the resulting ExchangeRateModel list is stored on
 * the target, while createModel hands out the empty model to be filled.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.ExchangeRateBean;
import com.selritix.jollychic.data.entity.remote.CurrencyListBean;
import com.selritix.jollychic.presentation.model.mapper.ExchangeRateMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.presentation.model.remote.CurrencyListModel;

import java.util.List;

public class CurrencyListMapper extends BaseServerMapper<CurrencyListBean, CurrencyListModel> {

	@Override
	protected void transformSelf(@NonNull CurrencyListBean originBean, @NonNull CurrencyListModel targetModel) {
		List<ExchangeRateBean> listBeanEntity = originBean.getCurrencyList();
		// A new ExchangeRateMapper is built on every call, so no mapper instance is reused between
		// conversions.
		ExchangeRateMapper mapperEntity = new ExchangeRateMapper();
		List<ExchangeRateModel> listModelEntity = mapperEntity.transform(listBeanEntity);

		targetModel.setCurrencyList(listModelEntity);
	}

    @NonNull
    @Override
    protected CurrencyListModel createModel() {
        // Each call returns a distinct new object, so two conversions never fill the same model
        // instance.
        return new CurrencyListModel();
    }

}
