/*
 * Logs in through a social account and returns the user's login info. executeUseCase casts the
 * values to SocialLoginParams and passes only the inner SocialLoginParamModel to
 * ProfileRepository, which returns the Volley request in a Repo. The response is parsed into
 * UserLoginInfoBean, and buildModel maps it with UserLoginInfoMapper. This is the same path that
 * password login takes, so callers get one model type for either way of signing in.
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
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

/**
 * Function:social login
 **/
public class SocialLoginUseCase extends VolleyUseCase<AbsUseCase.RequestValues, UserLoginInfoBean, UserLoginInfoModel> {

    private ProfileRepository profileRepository;

    public SocialLoginUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected UserLoginInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {
        // Throws ClassCastException when run with request values other than SocialLoginParams.
        return fetchSocialLogin((SocialLoginParams) values);
    }

    @Override
    protected UserLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        return toSocialLoginModel(entity, bean);
    }

    protected Repo<Request<String>> fetchSocialLogin(SocialLoginParams loginParams) {

        // Only the wrapped model is sent; the holder itself never reaches the repository.
        return profileRepository.requestSocialLogin(loginParams.getParams());
    }

    protected UserLoginInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseRemoteBean(entity, UserLoginInfoBean.class);
    }

    protected UserLoginInfoModel toSocialLoginModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        // The entity is unused; a fresh mapper converts the bean on every call.
        return new UserLoginInfoMapper().transform(bean);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 244;
    }

    public static class SocialLoginParams implements AbsUseCase.RequestValues {

        private SocialLoginParamModel params;

        public SocialLoginParams(SocialLoginParamModel params) {
            // Held as given; a null params model goes to the repository unchecked.
            this.params = params;
        }

        public SocialLoginParamModel getParams() {
            return params;
        }
    }
}
