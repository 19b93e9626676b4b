/*
 * Registers an account by phone and returns the resulting user login info. executeUseCase casts
 * the values to PhoneRegisterParams and passes the whole holder to ProfileRepository, which
 * returns the Volley request in a Repo. buildModel decodes the response entity straight into
 * UserLoginInfoModel, so no mapper sits between bean and model. PhoneRegisterParams has only the
 * default constructor and is filled through setters, so the caller must set the fields it needs
 * before running the use case.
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
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

/**
 * Function:register account
 **/
public class PhoneRegisterUseCase extends VolleyUseCase<AbsUseCase.RequestValues, UserLoginInfoModel, UserLoginInfoModel> {

    private ProfileRepository profileRepository;

    public PhoneRegisterUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected UserLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, UserLoginInfoModel bean) {
        // The bean argument is passed on, but parseUserLoginInfo ignores it and decodes the entity
        // again.
        return parseUserLoginInfo(entity, bean);
    }

    protected Repo<Request<String>> buildRequest(PhoneRegisterParams registerParams) {

        // The holder itself goes to the repository, not single fields, so the request is built
        // from whatever values are set at that moment.
        return profileRepository.requestPhoneRegister(registerParams);
    }

    protected UserLoginInfoModel parseUserLoginInfo(@NonNull ResponseVolleyOkEntity<String> entity,
                                                    UserLoginInfoModel bean) {

        return parseRemoteModel(entity, UserLoginInfoModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        // Throws ClassCastException if run with request values of any other type.
        return buildRequest((PhoneRegisterParams) values);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 248;
    }

    /**
     * Built with the default constructor, so every String field starts as null and type starts at
     * 0 until something assigns them.
     */
    public static class PhoneRegisterParams implements AbsUseCase.RequestValues {

        private String phone;
        private String countryCode;
        private String verifyCode;
        private String password;
        private int type;
        private String nickname;
        private String referrer;

        public String getPhone() {
            return phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public String getPassword() {
            return password;
        }

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReferrer() {
            return referrer;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }
    }
}
