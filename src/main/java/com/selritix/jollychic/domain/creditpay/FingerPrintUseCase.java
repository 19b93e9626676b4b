/*
 * Fetches a payment fingerprint through PayRepository and parses the reply into a
 * FingerPrintModel. There is no parseBean override. buildModel parses the raw response itself, so
 * the model passed in as its second argument plays no part. executeUseCase casts the request
 * values to FingerPrintParams and passes them whole to getPaymentFingerprint.
 */
package com.selritix.jollychic.domain.creditpay;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.credit.model.FingerPrintModel;

public class FingerPrintUseCase extends VolleyUseCase<AbsUseCase.RequestValues, FingerPrintModel, FingerPrintModel> {

    /**
     * Set once in the constructor.
     */
    private PayRepository repository;

    @Override
    protected FingerPrintModel buildModel(@NonNull ResponseVolleyOkEntity model, FingerPrintModel requestValues) {
        return parseFingerPrint(model, requestValues);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Anything other than FingerPrintParams fails this cast.
        return requestFingerPrint((FingerPrintParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 152;
    }

    public FingerPrintUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    public static class FingerPrintParams implements AbsUseCase.RequestValues {
        private String token;
        private int type;

        /**
         * The first argument is stored as the token; neither field can change after construction.
         */
        public FingerPrintParams(String value, int type) {
            this.token = value;
            this.type = type;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }
    }


    protected Repo<com.android.volley.request.base.Request<String>> requestFingerPrint(FingerPrintParams requestParams) {
        return repository.getPaymentFingerprint(requestParams);
    }

    protected FingerPrintModel parseFingerPrint(@NonNull ResponseVolleyOkEntity<String> responseData, FingerPrintModel model) {
        // The model argument is ignored, and a freshly parsed object is returned instead.
        return parseRemoteModel(responseData, FingerPrintModel.class);
    }

}
