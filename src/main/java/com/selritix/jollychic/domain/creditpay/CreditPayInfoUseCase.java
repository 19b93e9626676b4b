/*
 * Requests credit payment info from PayRepository and returns it as a CreditPayInfoModel. The bean
 * and model types are the same class here. parseBean parses the reply straight into
 * CreditPayInfoModel with parseRemoteModel. buildModel, through postProcess, hands back the object
 * it is given without change. executeUseCase casts the request values to CreditPayInfoParams and
 * passes the whole params object, not a single field, to getCreditPayInfo.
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
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditPayInfoModel;

public class CreditPayInfoUseCase extends VolleyUseCase<AbsUseCase.RequestValues, CreditPayInfoModel, CreditPayInfoModel> {

    /**
     * Set in the constructor and used only by requestCreditPayInfo.
     */
    private PayRepository repository;

    @Override
    protected CreditPayInfoModel parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected CreditPayInfoModel buildModel(@NonNull ResponseVolleyOkEntity model, CreditPayInfoModel requestParams) {
        return postProcess(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // A RequestValues of any other type throws ClassCastException here.
        return requestCreditPayInfo((CreditPayInfoParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 154;
    }

    public CreditPayInfoUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    protected CreditPayInfoModel parseResponse(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        // Parses directly into the model class, so no mapper step follows.
        return parseRemoteModel(responseEntity, CreditPayInfoModel.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestCreditPayInfo(CreditPayInfoParams requestParams) {
        // The repository receives all three fields together: edit params, mode and text.
        return repository.getCreditPayInfo(requestParams);
    }

    /**
     * Returns the given model untouched and never reads the response entity. Any change to the
     * parsed result would have to be made here.
     */
    protected CreditPayInfoModel postProcess(@NonNull ResponseVolleyOkEntity<String> responseEntity, CreditPayInfoModel payInfoModel) {
        return payInfoModel;
    }



    /**
     * Bundles the edit parameters with a mode and a text value. All three are set only in the
     * constructor and have no setters.
     */
    public static class CreditPayInfoParams implements AbsUseCase.RequestValues {

        private CreditCardPayEditParamsModel editParams;

        private int mode;

        private String text;

        public CreditPayInfoParams(CreditCardPayEditParamsModel editParams, int mode, String text) {
            this.editParams = editParams;
            this.mode = mode;
            this.text = text;
        }

        public int getMode() {
            return mode;
        }

        public String getText() {
            return text;
        }

        public CreditCardPayEditParamsModel getEditParams() {
            return editParams;
        }
    }

}
