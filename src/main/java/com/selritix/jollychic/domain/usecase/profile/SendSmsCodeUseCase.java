/*
 * Requests an SMS verification code for a phone number and returns the result as an SmsCodeModel.
 * SmsCodeValues holds the phone, the country code and the code type from its constructor, plus a
 * send type set separately; executeUseCase passes the whole object to
 * ProfileRepository.sendSmsCode. The reply is parsed into an SmsCodeBean and SmsCodeMapper maps
 * it; onModelReady then copies the send type from the request onto the model, so the model also
 * records how the code was requested.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.SmsCodeBean;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeMapper;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

/**
 * <p>短信验证码UseCase
 */
public class SendSmsCodeUseCase extends VolleyUseCase<SendSmsCodeUseCase.SmsCodeValues, SmsCodeBean, SmsCodeModel> {
    private ProfileRepository profileRepository;

    public SendSmsCodeUseCase(UseCaseBundle bundle, ProfileRepository profileRepository) {
        super(bundle);
        this.profileRepository = profileRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 215;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(SmsCodeValues requestValues) {
        // The whole values object goes to the repository, so phone, country code, code type and
        // send type travel together.
        return profileRepository.sendSmsCode(requestValues);
    }

    @Override
    protected SmsCodeBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, SmsCodeBean.class);
    }

    @Override
    protected SmsCodeModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, SmsCodeBean bean) {
        return new SmsCodeMapper().transform(bean);
    }

    @Override
    protected void onModelReady(@Nullable SmsCodeBean bean, @Nullable SmsCodeModel model) {
        // With a null model nothing is copied and the cast below is never reached.
        if (model != null) {
            // The cast relies on getRequestValues returning the SmsCodeValues this use case ran
            // with; any other RequestValues type would throw ClassCastException here.
            SmsCodeValues rqst = (SmsCodeValues) getRequestValues();
            model.setSendType(rqst.getSendType());
        }
    }

    public static class SmsCodeValues implements AbsUseCase.RequestValues {
        private String phone;
        private String countryCode;
        private int codeType;
        /**
         * Not set by the constructor, so it stays 0 unless setSendType is called before the
         * request runs; onModelReady reads it once the reply has been mapped.
         */
        private int sendType;

        /**
         * The send type is left out here and must be set through setSendType.
         */
        public SmsCodeValues(String phone, String countryCode, int codeType) {
            this.phone = phone;
            this.countryCode = countryCode;
            this.codeType = codeType;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getCodeType() {
            return codeType;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }
    }
}
