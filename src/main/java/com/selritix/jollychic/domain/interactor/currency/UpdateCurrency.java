/*
 * Fetches the exchange-rate list with the same repository call, bean conversion and mapper as
 * GetCurrencyList, and then acts on the result. transformBean turns the response string into a
 * CurrencyListBean, and transformModel maps it to the CurrencyListModel whose list doDataThings
 * reads. doDataThings stores that list in ExchangeRateManager and then passes it to
 * changeAndSaveCurrency.
 */
package com.selritix.jollychic.domain.interactor.currency;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.remote.CurrencyListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.CurrencyListMapper;
import com.selritix.jollychic.presentation.model.remote.CurrencyListModel;

/**
 * <pre>
 *     desc  : Update ExRate And Change Current Selected Currency
 * </pre>
 */
public class UpdateCurrency extends AbsLightUseCase4Volley<AbsUseCase.RequestValues, CurrencyListBean, CurrencyListModel> {

    /**
     * Set once in the constructor and used only by buildUseCase to issue getExchangeRate.
     */
    private OtherRepository mOtherRepository;

    public UpdateCurrency(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        mOtherRepository = otherRepository;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(AbsUseCase.RequestValues requestValues) {
        return mOtherRepository.getExchangeRate();
    }

    @Override
    protected CurrencyListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The entity's response string is converted into CurrencyListBean, exactly as in
        // GetCurrencyList.
        return transform2Object(volleyOkEntity.getResponse(), CurrencyListBean.class);
    }

    @Override
    protected CurrencyListModel transformModel(@NonNull CurrencyListBean currencyListBean) {
        // A new CurrencyListMapper is created for each conversion.
        return new CurrencyListMapper().transform(currencyListBean);
    }

    @Override
    protected void doDataThings(@Nullable CurrencyListBean bean, @Nullable CurrencyListModel model) {
        // Both parameters may be null, and the bean is never read. A null model or an empty
        // currency list returns early, so this method leaves the stored rates and the current
        // currency untouched.
        if (model == null || !ToolList.isNotEmpty(model.getCurrencyList())) {
            return;
        }

        // The singleton is fetched once and used for both calls that follow.
        ExchangeRateManager exchangeMgr = ExchangeRateManager.getInstance();
        // The rates are saved first, and then the same list object from the model is handed to
        // changeAndSaveCurrency.
        exchangeMgr.saveExchangeRateList(model.getCurrencyList());
        exchangeMgr.changeAndSaveCurrency(model.getCurrencyList());
    }

    @Override
    protected short getTag() {
        // This differs from GetCurrencyList's 200 although both issue the same repository call.
        return 201;
    }
}
