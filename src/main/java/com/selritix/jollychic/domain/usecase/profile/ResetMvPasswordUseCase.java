/*
 * Requests a password reset checked by a verification code and turns the reply into a
 * UserLoginInfoModel. ResetMvPasswordValues carries a verify type and a verify code, and
 * executeUseCase passes that whole object, not single fields, to
 * ProfileRepository.resetMVPassword. The reply is parsed into a UserLoginInfoBean, and
 * UserLoginInfoMapper maps that bean into the model.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class ResetMvPasswordUseCase extends VolleyUseCase<ResetMvPasswordUseCase.ResetMvPasswordValues, UserLoginInfoBean, UserLoginInfoModel> {
    private ProfileRepository profileRepository;

    /**
     * Takes no bundle and no repository argument, unlike the other use cases here, and passes null
     * to the base constructor in place of a UseCaseBundle.
     */
    protected ResetMvPasswordUseCase() {
        super(null);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 208;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ResetMvPasswordValues requestValues) {
        // The values object is passed whole, so both verifyType and verifyCode reach the
        // repository in one argument.
        return profileRepository.resetMVPassword(requestValues);
    }

    @Override
    protected UserLoginInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String>
                                                      response) {
        return parseRemoteBean(response, UserLoginInfoBean.class);
    }

    @Override
    protected UserLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, UserLoginInfoBean bean) {
        // A fresh mapper is built for each reply and turns the parsed login-info bean into the
        // model.
        return new UserLoginInfoMapper().transform(bean);
    }

    /**
     * Final holder with read-only accessors for the verify type and the verify code.
     */
    public static final class ResetMvPasswordValues implements AbsUseCase.RequestValues {
        private int verifyType;
        private String verifyCode;

        public int getVerifyType() {
            return verifyType;
        }

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
