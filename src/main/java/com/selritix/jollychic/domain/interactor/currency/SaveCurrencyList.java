/*
 * Stores a given list of ExchangeRateModel entries through the ExchangeRateManager singleton, with
 * no repository call. buildUseCase returns 0 after saving, or 1 when there is nothing to save.
 */
package com.selritix.jollychic.domain.interactor.currency;

import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4NoBack;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

import java.util.List;

/**
 * <pre>
 *     desc  : Save Currency Exchange Rate List
 * </pre>
 */
public class SaveCurrencyList extends AbsLightUseCase4NoBack<SaveCurrencyList.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // An empty list, as judged by ToolList.isNotEmpty, returns 1 before the manager is
        // touched, so this use case never overwrites the stored rates with an empty list.
        if (!ToolList.isNotEmpty(requestValues.getCurrencyList())) {
            return 1;
        }

        // This is the same save call that UpdateCurrency makes with a freshly fetched list.
        ExchangeRateManager.getInstance().saveExchangeRateList(requestValues.getCurrencyList());

        return 0;
    }

    /**
     * Holds the list reference given to the constructor, and only this package can read it back.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        private List<ExchangeRateModel> currencyList;

        public RequestValues(List<ExchangeRateModel> currencyList) {
            this.currencyList = currencyList;
        }

        List<ExchangeRateModel> getCurrencyList() {
            return currencyList;
        }

    }
}
