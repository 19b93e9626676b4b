/*
 * Fetches the exchange-rate list through OtherRepository and converts the reply in two steps.
 * transformBean turns the response string into a CurrencyListBean, and transformModel maps that
 * bean to a CurrencyListModel with CurrencyListMapper. All four methods override
 * AbsLightUseCase4Volley, and buildUseCase does not read its request values.
 */
package com.selritix.jollychic.domain.interactor.currency;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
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
 *     desc  : Get Currency Exchange Rate List
 * </pre>
 */
public class GetCurrencyList extends AbsLightUseCase4Volley<AbsUseCase.RequestValues, CurrencyListBean, CurrencyListModel> {

    /**
     * Set once in the constructor and read only by buildUseCase.
     */
    private OtherRepository mOtherRepository;

    public GetCurrencyList(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        mOtherRepository = otherRepository;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(AbsUseCase.RequestValues requestValues) {
        // The repository result is returned as is, and no parameters are added to the request.
        return mOtherRepository.getExchangeRate();
    }

    @Override
    protected CurrencyListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // Only the response string is read from the entity, and transform2Object converts it into
        // CurrencyListBean.
        return transform2Object(volleyOkEntity.getResponse(), CurrencyListBean.class);
    }

    @Override
    protected CurrencyListModel transformModel(@NonNull CurrencyListBean currencyListBean) {
        // A new mapper is created on every call.
        return new CurrencyListMapper().transform(currencyListBean);
    }

    @Override
    protected short getTag() {
        // UpdateCurrency returns 201 here, so the two use cases report different tags although
        // both call getExchangeRate.
        return 200;
    }
}
