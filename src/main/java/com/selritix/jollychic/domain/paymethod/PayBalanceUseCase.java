/*
 * Calls PayRepository.payBalance with a request id and turns the server reply into the generic
 * DefaultRemoteModel. executeUseCase casts the request values to PayBalanceParams and passes only
 * the id string on. parseBean reads the reply into a DefaultRemoteBean. buildModel maps a bean of
 * that type with DefaultServerMapper.
 */
package com.selritix.jollychic.domain.paymethod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class PayBalanceUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Set once in the constructor.
     */
    private PayRepository repository;

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity model, DefaultRemoteBean requestParams) {
        return toDefaultRemoteModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Only PayBalanceParams are accepted; any other type fails this cast.
        return requestPayBalance((PayBalanceParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 168;
    }

    public PayBalanceUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    /**
     * Has no getter. The enclosing class reads requestId directly, which Java allows because a
     * nested class's private members are visible inside the top-level class.
     */
    public static class PayBalanceParams implements AbsUseCase.RequestValues {

        private String requestId;

        public PayBalanceParams(String requestId) {
            this.requestId = requestId;
        }

    }


    protected Repo<com.android.volley.request.base.Request<String>> requestPayBalance(PayBalanceParams requestParams) {
        // A null params object throws NullPointerException. A null id is passed through unchanged.
        return repository.payBalance(requestParams.requestId);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseData) {
        return parseRemoteBean(responseData, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toDefaultRemoteModel(@NonNull ResponseVolleyOkEntity<String> model, DefaultRemoteBean bean) {
        // Only the bean is mapped, and the response entity is ignored.
        return new DefaultServerMapper().transform(bean);
    }

}
