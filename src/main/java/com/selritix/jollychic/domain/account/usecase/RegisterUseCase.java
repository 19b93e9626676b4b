/*
 * Registers an account from an account name, password and country code and returns the resulting
 * login info. executeUseCase casts the values to RegisterParams and passes the whole holder to
 * ProfileRepository, which returns the Volley request inside a Repo. The reply is parsed into
 * UserLoginInfoBean, and buildModel maps it with UserLoginInfoMapper. This gives the same
 * UserLoginInfoModel that password and social login produce. RegisterParams has no setters, so the
 * values it carries cannot change after construction.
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
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

/**
 * Function:User register
 **/
public class RegisterUseCase extends VolleyUseCase<AbsUseCase.RequestValues, UserLoginInfoBean, UserLoginInfoModel> {

    private ProfileRepository profileRepository;

    public RegisterUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected UserLoginInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {
        // Fails with ClassCastException for any request values other than RegisterParams.
        return fetchRegister((RegisterParams) values);
    }

    @Override
    protected UserLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        return toRegisterModel(entity, bean);
    }

    protected Repo<Request<String>> fetchRegister(RegisterParams params) {

        // Unlike login, the whole params holder goes to the repository rather than an inner model.
        return profileRepository.requestRegister(params);
    }

    protected UserLoginInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseRemoteBean(entity, UserLoginInfoBean.class);
    }

    protected UserLoginInfoModel toRegisterModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoBean bean) {

        // The entity is unused; a new mapper converts the bean on every call.
        return new UserLoginInfoMapper().transform(bean);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 247;
    }

    public static class RegisterParams implements AbsUseCase.RequestValues {

        private String account;
        private String password;
        private String countryCode;

        /**
         * No field is validated; null or empty values reach the repository as given.
         */
        public RegisterParams(String account, String password, String countryCode) {
            this.account = account;
            this.password = password;
            this.countryCode = countryCode;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
