/*
 * Fetches the exchange-rate list through OtherRepository, parses the response into a
 * CurrencyListBean, maps it to a CurrencyListModel with CurrencyListMapper, and then stores the
 * rates and a per-currency display config derived from them in two singleton managers. Each
 * overridden hook of VolleyUseCase only forwards to a protected helper, so a subclass can replace
 * one step without touching the others. Everything that gets stored comes from the model's
 * currency list.
 */
package com.selritix.jollychic.domain.currency;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyConfigModel;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyListBean;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyListMapper;
import com.selritix.jollychic.base.logic.entity.currency.CurrencyListModel;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.currency.CurrencyConfigManager;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.domain.repository.OtherRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新币种
 */
public class ExchangeRateSyncUseCase extends VolleyUseCase <AbsUseCase.RequestValues, CurrencyListBean, CurrencyListModel>{

    /**
     * Source of the request; set once in the constructor.
     */
    private OtherRepository repository;

    public ExchangeRateSyncUseCase(UseCaseBundle useCaseBundle, OtherRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchExchangeRate(requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchExchangeRate(RequestValues requestValues) {
        return repository.getExchangeRate();
    }

    @Override
    @UseCase
    protected short getTag() {
        return 148;
    }

    @Override
    protected CurrencyListBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        return parseResponse(responseEntity);
    }

    protected CurrencyListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        // Turns the raw response string into a CurrencyListBean through the base class's
        // parseRemoteBean.
        return parseRemoteBean(responseEntity, CurrencyListBean.class);
    }

    @Override
    protected CurrencyListModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, CurrencyListBean data) {
        return toCurrencyListModel(responseEntity, (CurrencyListBean) data);
    }

    protected CurrencyListModel toCurrencyListModel(@NonNull ResponseVolleyOkEntity<String> responseEntity,
                                                    CurrencyListBean data) {
        // A new mapper is created on each call, so the result depends only on the bean passed in.
        return new CurrencyListMapper().transform(data);
    }

    @Override
    protected void onModelReady(@Nullable CurrencyListBean data, @Nullable CurrencyListModel model) {
        applyCurrencyList((CurrencyListBean) data, (CurrencyListModel) model);
    }

    protected void applyCurrencyList(@Nullable CurrencyListBean bean, @Nullable CurrencyListModel model) {
        // A null model or an empty currency list ends the sync here, so the previously saved rates
        // and config stay as they were instead of being replaced with nothing.
        if (model == null || !CollectionUtil.isNotEmpty(model.getCurrencyList())) {
            return;
        }

        ExchangeRateManager manager = ExchangeRateManager.getInstance();
        // The same list is saved as the rate list, then passed to changeAndSaveCurrency, then
        // turned into config models, so all three updates come from one response.
        manager.saveExchangeRateList(model.getCurrencyList());
        manager.changeAndSaveCurrency(model.getCurrencyList());

        CurrencyConfigManager.getInstance().updateConfigModelList(toConfigModels(model.getCurrencyList()));
    }

    @NonNull
    private List<CurrencyConfigModel> toConfigModels(List<ExchangeRateModel> exChangeRateList) {
        // Empty or missing input gives an empty list, so updateConfigModelList never receives null
        // from here.
        if (CollectionUtil.isEmpty(exChangeRateList)) {
            return ToolListExt.createEmptyArrayList();
        }
        List<CurrencyConfigModel> configList = new ArrayList<>();
        for (ExchangeRateModel item : exChangeRateList) {
            configList.add(toConfigModel(item));
        }
        return configList;
    }

    @NonNull
    private CurrencyConfigModel toConfigModel(@NonNull ExchangeRateModel item) {
        CurrencyConfigModel configModel = new CurrencyConfigModel();
        configModel.setCurrency(item.getCurrency());

        int pointNum = item.getPointNum();
        // preciseDigits is the smallest step for pointNum decimals: pointNum 2 gives 1 / 10^2 =
        // 0.01, pointNum 3 gives 0.001, and 0 gives 1.
        configModel.setPreciseDigits(pointNum != 0 ? 1 / Math.pow(10, pointNum) : 1);
        configModel.setFormatStr(buildFormatStr(pointNum));
        return configModel;
    }

    /**
     * Builds a decimal pattern with pointNum zeros after the point: 2 gives "0.00" and 3 gives
     * "0.000". 0 gives an empty string, and a negative count skips the loop and leaves "0.".
     */
    private String buildFormatStr(int pointNum) {
        if (pointNum == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder("0.");
        for (int index = 0; index < pointNum; index++) {
            builder.append("0");
        }
        return builder.toString();
    }

}
