/*
 * Prepares wallet payment. executeUseCase casts to PrepareWalletRequestValues and asks the pay
 * repository for a prepare request that takes no arguments. When the response is parsed into a
 * PrepareWalletModel, the type carried in the request values is copied onto the model, so callers
 * get the server data tagged with the type they asked for. The type never goes to the server and
 * only travels from request to result.
 */
package com.selritix.jollychic.domain.pay.wallet;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;

/**
 * 钱包支付准备
 */
public class PrepareWalletUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object> {

    private PayRepository payRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 159;
    }

    public PrepareWalletUseCase(
            UseCaseBundle useCaseBundle,
            PayRepository payRepository) {
        super(useCaseBundle);
        this.payRepository = payRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return parsePrepareWallet(responseEntity, (PrepareWalletModel) entity);
    }

    /**
     * Replaces the entity parameter with the parsed model, then reads the type from the inherited
     * requestValues field, so that field must hold PrepareWalletRequestValues when parsing runs.
     * For example, values built with type 2 yield a model with setType(2) applied.
     */
    protected PrepareWalletModel parsePrepareWallet(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, PrepareWalletModel entity) {
        entity = parseRemoteModel(responseEntity, PrepareWalletModel.class);
        entity.setType(((PrepareWalletRequestValues) requestValues).type);
        return entity;
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestPrepareWallet((PrepareWalletRequestValues) requestValues);
    }

    /**
     * The values argument is not used, so the request is the same for every type.
     */
    protected Repo<Request<String>> requestPrepareWallet(PrepareWalletRequestValues requestValues) {
        return payRepository.prepareWallet();
    }

    /**
     * parsePrepareWallet reads the type directly, so there is no getter.
     */
    public static class PrepareWalletRequestValues implements AbsUseCase.RequestValues {

        private int type;

        public PrepareWalletRequestValues(int type) {
            this.type = type;
        }
    }
}
