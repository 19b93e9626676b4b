/*
 * Binds a phone number to the account. The caller builds BindPhoneValues with a phone, a country
 * code, a verification code and a code type, and may add a token with setToken. executeUseCase
 * passes the whole object to ProfileRepository.bindPhone. buildModel parses the reply into a
 * DefaultRemoteModel, with no mapper step.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;

public class BindPhoneUseCase extends VolleyUseCase<BindPhoneUseCase.BindPhoneValues, DefaultRemoteModel, DefaultRemoteModel> {

    private ProfileRepository repository;

    public BindPhoneUseCase(UseCaseBundle bundle, ProfileRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(BindPhoneValues param) {
        // The full values object is passed, so the repository decides which fields go into the
        // request.
        return repository.bindPhone(param);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteModel bean) {
        // Ignores the bean argument and parses the entity on every call.
        return parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 219;
    }

    public static final class BindPhoneValues implements AbsUseCase.RequestValues {
        private String phone;       // 手机号
        private String countryCode; // 区号
        private String verifyCode;  // 短信验证码
        /**
         * The constructor does not set this field, so it stays null until setToken is called. It
         * must be set before the use case runs, because executeUseCase hands this object to the
         * repository.
         */
        private String token;
        private int codeType;       // 操作类型

        /**
         * The constructor takes no token; set it separately through setToken.
         */
        public BindPhoneValues(String phone, String countryCode, String verifyCode, int codeType) {
            this.phone = phone;
            this.countryCode = countryCode;
            this.verifyCode = verifyCode;
            this.codeType = codeType;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCodeType() {
            return codeType;
        }

    }
}
