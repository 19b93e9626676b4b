/*
 * Sends a user-entered SMS code for COD verification and maps the reply. executeUseCase casts the
 * request to VerifySmsCodeParams and gets the Volley request from PayRepository.verifyCodCode.
 * parseBean parses the string body into a CodSmsCode4VerifyBean, and buildModel converts that bean
 * to a CodCode4VerifyModel with a new mapper. The flow matches the send-code use case, with a
 * different tag, repository method and parameter set.
 */
package com.selritix.jollychic.domain.pay.cod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4VerifyBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodSmsCode4VerifyMapper;

/**
 * Function: verify sms code(verify by sms code method)
 */
public class CodVerifySmsCodeUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, CodCode4VerifyModel>{

    /**
     * Injected through the constructor and read only by callVerifySmsCode.
     */
    private PayRepository repository;


    @UseCase
    @Override
    protected short getTag() {
        // Tag 163 separates these results from the send-code (164) and pay (162) use cases.
        return 163;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected CodCode4VerifyModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, Object responseBean) {
        // The cast relies on parseResponse having returned a CodSmsCode4VerifyBean; a different
        // type from an override would fail with a ClassCastException.
        return buildModel(responseVolleyOkEntity, (CodSmsCode4VerifyBean) responseBean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues originRequest) {
        // A request that is not VerifySmsCodeParams fails this cast with a ClassCastException.
        return callVerifySmsCode((VerifySmsCodeParams) originRequest);
    }


    public CodVerifySmsCodeUseCase(UseCaseBundle bundle, PayRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    protected Repo<com.android.volley.request.base.Request<String>> callVerifySmsCode(VerifySmsCodeParams params) {
        // The call returns a Repo wrapping the Volley request; this class only forwards the
        // params.
        return repository.verifyCodCode(params);
    }

    protected CodSmsCode4VerifyBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, CodSmsCode4VerifyBean.class);
    }

    protected CodCode4VerifyModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, CodSmsCode4VerifyBean responseBean) {
        CodSmsCode4VerifyMapper mapper = new CodSmsCode4VerifyMapper();
        // A fresh mapper on each call means the transform shares no state between responses.
        return mapper.transform(responseBean);
    }


    /* 输入参数 */
    public static class VerifySmsCodeParams implements AbsUseCase.RequestValues {
        /**
         * Beyond the send-code fields, this carries the entered smsCode and a requestId; all six
         * values are passed to the repository unchanged.
         */
        private String mobile;
        private String countryCode;
        private int channel;
        private String smsCode;
        private String token;
        private String requestId;

        public VerifySmsCodeParams(String mobile, String countryCode, int channel, String smsCode, String token, String requestId) {
            this.mobile = mobile;
            this.countryCode = countryCode;
            this.channel = channel;
            this.smsCode = smsCode;
            this.token = token;
            this.requestId = requestId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getChannel() {
            return channel;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public String getToken() {
            return token;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
