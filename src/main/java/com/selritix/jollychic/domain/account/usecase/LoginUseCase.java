/*
 * Sends a login request built from RequestLoginParamsModel and turns the reply into a
 * UserLoginInfoModel. executeUseCase unwraps LoginParams and hands only the inner params model to
 * ProfileRepository, which returns the Volley request in a Repo. The response is parsed into
 * UserLoginInfoBean, and buildModel runs it through UserLoginInfoMapper. Register and social login
 * follow the same bean-then-mapper path with different request types, so all three produce the
 * same model type.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

/**
 * Function:User login
 **/
public class LoginUseCase extends VolleyUseCase<AbsUseCase.RequestValues, UserLoginInfoBean, UserLoginInfoModel> {

    private ProfileRepository profileRepository;

    public LoginUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected UserLoginInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        // Throws ClassCastException when run with any request values other than LoginParams.
        return fetchLogin((LoginParams) values);
    }

    @Override
    protected UserLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        return toLoginInfoModel(entity, bean);
    }

    protected Repo<Request<String>> fetchLogin(LoginParams loginParams) {

        // Only the wrapped params model reaches the repository, not the LoginParams holder.
        return profileRepository.requestLogin(loginParams.getParams());
    }

    protected UserLoginInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseRemoteBean(entity, UserLoginInfoBean.class);
    }

    protected UserLoginInfoModel toLoginInfoModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        // The entity is ignored; a fresh mapper converts the bean on every call.
        return new UserLoginInfoMapper().transform(bean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag; it differs from the tag each sibling account use case here returns.
        return 249;
    }

    public static class LoginParams implements AbsUseCase.RequestValues {

        /**
         * Held as given; a null params model is passed on to the repository unchecked.
         */
        private RequestLoginParamsModel params;

        public LoginParams(RequestLoginParamsModel params) {
            this.params = params;
        }

        public RequestLoginParamsModel getParams() {
            return params;
        }
    }
}
