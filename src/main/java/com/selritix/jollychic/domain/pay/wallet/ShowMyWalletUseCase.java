/*
 * Fetches the wallets available to the user. executeUseCase passes the request values through
 * without a cast, and the pay repository builds a request that takes no arguments. buildModel
 * parses the response into a ShowMyWalletModel and ignores the entity it receives. Any
 * RequestValues type is accepted, because nothing here reads it.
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
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel;

/**
 * 显示可用的钱包
 */
public class ShowMyWalletUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object> {

    private PayRepository payRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 160;
    }

    public ShowMyWalletUseCase(
            UseCaseBundle useCaseBundle,
            PayRepository payRepository) {
        super(useCaseBundle);
        this.payRepository = payRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return parseShowMyWallet(responseEntity, (ShowMyWalletModel) entity);
    }

    protected ShowMyWalletModel parseShowMyWallet(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, ShowMyWalletModel entity) {
        return parseRemoteModel(responseEntity, ShowMyWalletModel.class);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Nothing is cast here, so no dedicated values class is needed and any RequestValues
        // works.
        return requestShowMyWallet(requestValues);
    }

    /**
     * This is protected so a subclass can supply a different request. The argument is unused.
     */
    protected Repo<Request<String>> requestShowMyWallet(AbsUseCase.RequestValues requestValues) {
        return payRepository.showMyWallet();
    }
}
