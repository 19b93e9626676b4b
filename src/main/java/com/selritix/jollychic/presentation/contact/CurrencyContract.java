/*
 * Defines the presenter and view for picking a currency. The presenter loads the list and acts on
 * a chosen ExchangeRateModel. The view displays the list together with the index of the default
 * entry.
 */
package com.selritix.jollychic.presentation.contact;

import androidx.annotation.NonNull;

import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function:币种选择界面接口
 * <p>
 */

public interface CurrencyContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getCurrencyList();

        /**
         * The chosen model is marked non-null, so callers must not pass an empty selection here.
         */
        void doCurrencyChangedThings(@NonNull ExchangeRateModel model);

    }


    interface SubView extends IBaseView.ISubView {

        /**
         * defaultIndex is an int handed over with the list it refers to, so the two must come from
         * the same list.
         */
        void showCurrencyList(@NonNull List<ExchangeRateModel> currencyList, int defaultIndex);

    }

}
