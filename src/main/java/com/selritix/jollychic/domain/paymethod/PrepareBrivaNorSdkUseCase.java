/*
 * Requests preparation data from PayRepository and returns a PrepareBrivaNorSdkModel that also
 * carries the H5 callback of the request that produced it. executeUseCase passes the cast
 * PrepareBrivaNorSdkParams whole to prepareBrivaNorSdk. There is no parseBean override. buildModel
 * parses the raw response with parseRemoteModel, then casts getRequestValues() to the params type
 * and copies the wrapped request's callback onto the parsed model. So the result depends both on
 * the reply and on the request values the use case still holds.
 */
package com.selritix.jollychic.domain.paymethod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareBrivaNorSdkModel;

public class PrepareBrivaNorSdkUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PrepareBrivaNorSdkModel, PrepareBrivaNorSdkModel> {

    /**
     * Set in the constructor and used only to build the prepare request.
     */
    private PayRepository repository;

    @Override
    protected PrepareBrivaNorSdkModel buildModel(@NonNull ResponseVolleyOkEntity model, PrepareBrivaNorSdkModel requestParams) {
        return parseRemoteModelFor(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Only PrepareBrivaNorSdkParams are accepted; any other RequestValues type fails the cast.
        return requestPrepareBrivaNorSdk((PrepareBrivaNorSdkParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 165;
    }

    public PrepareBrivaNorSdkUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }



    /**
     * Wraps one PrepareJPSDKRequestModel. Besides being sent, its H5 callback is later copied onto
     * the parsed result.
     */
    public static class PrepareBrivaNorSdkParams implements AbsUseCase.RequestValues {

        private PrepareJPSDKRequestModel request;

        public PrepareBrivaNorSdkParams(PrepareJPSDKRequestModel request) {
            this.request = request;
        }

        public PrepareJPSDKRequestModel getRequest() {
            return request;
        }

    }


    protected Repo<com.android.volley.request.base.Request<String>> requestPrepareBrivaNorSdk(PrepareBrivaNorSdkParams requestParams) {
        // The repository receives the wrapper, not the unwrapped request model.
        return repository.prepareBrivaNorSdk(requestParams);
    }


    /**
     * The responseModel argument is ignored, and a newly parsed object is returned.
     */
    protected PrepareBrivaNorSdkModel parseRemoteModelFor(@NonNull ResponseVolleyOkEntity<String> responseData,
                                                          PrepareBrivaNorSdkModel responseModel) {
        // Parsing comes first, so the callback is written onto the object that is then returned.
        PrepareBrivaNorSdkModel responseData1 = parseRemoteModel(responseData, PrepareBrivaNorSdkModel.class);
        // getRequestValues() must still hold PrepareBrivaNorSdkParams here. A null parsed model or
        // null request throws NullPointerException.
        responseData1.setH5Callback(((PrepareBrivaNorSdkParams) getRequestValues()).request.getH5Callback());
        return responseData1;
    }

}
