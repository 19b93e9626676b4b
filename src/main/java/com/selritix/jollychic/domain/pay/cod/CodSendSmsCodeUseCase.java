/*
 * Requests an SMS code for COD verification over Volley. executeUseCase casts the request to
 * SendSmsCodeParams and gets the Volley request from PayRepository. parseBean turns the string
 * response into a CodSmsCode4SendBean, and buildModel maps that bean to a CodCode4SendModel with a
 * fresh mapper. The generic overrides forward to typed protected methods, so a subclass can
 * replace one step without touching the casts.
 */
package com.selritix.jollychic.domain.pay.cod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4SendBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodSmsCode4SendMapper;

/**
 * Function:Sms code send(verify by sms code method)
 */
public class CodSendSmsCodeUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, CodCode4SendModel>{

    /**
     * Set once in the constructor and used only by callSendCode.
     */
    private PayRepository repository;

    @UseCase
    @Override
    protected short getTag() {
        // Tag 164 identifies this use case's results; the sibling COD use cases here use 163 and
        // 162.
        return 164;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected CodCode4SendModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, Object responseBean) {
        // The cast assumes parseBean produced a CodSmsCode4SendBean; a parseResponse override
        // returning another type would cause a ClassCastException here.
        return buildModel(responseVolleyOkEntity, (CodSmsCode4SendBean) responseBean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues originRequest) {
        // Callers must pass SendSmsCodeParams; any other RequestValues type fails the cast with a
        // ClassCastException.
        return callSendCode((SendSmsCodeParams) originRequest);
    }


    public CodSendSmsCodeUseCase(UseCaseBundle bundle, PayRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    protected Repo<com.android.volley.request.base.Request<String>> callSendCode(SendSmsCodeParams params) {
        return repository.requestSendCodCode(params);
    }

    protected CodSmsCode4SendBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, CodSmsCode4SendBean.class);
    }

    protected CodCode4SendModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, CodSmsCode4SendBean responseBean) {
        CodSmsCode4SendMapper mapper = new CodSmsCode4SendMapper();
        // A new mapper is created for every response, so no mapper state is carried between calls.
        return mapper.transform(responseBean);
    }


    /* 输入参数 */
    public static class SendSmsCodeParams implements AbsUseCase.RequestValues {
        /**
         * Mobile, country code, channel and token are only stored here; the repository reads them
         * through the getters.
         */
        private String mobile;
        private String countryCode;
        private int channel;
        private String token;

        public SendSmsCodeParams(String mobile, String countryCode, int channel, String token) {
            this.mobile = mobile;
            this.countryCode = countryCode;
            this.channel = channel;
            this.token = token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getToken() {
            return token;
        }

        public int getChannel() {
            return channel;
        }
    }
}
