/*
 * Hands a request-error entity to the callback carried in a ResponseBundle. RequestValues pairs
 * the bundle with the error, and buildUseCase checks that the bundle and its callback exist before
 * calling onConnectionErrorFacade.
 */
package com.selritix.jollychic.domain.interactor.common.volley;

import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.ResponseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4NoBack;

/**
 * <pre>
 *     desc  : Request error callback
 * </pre>
 */
public class DispatchVolleyErrorData extends AbsLightUseCase4NoBack<DispatchVolleyErrorData.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // A missing bundle, or a bundle without a callback, makes the method return 1, and the
        // error entity is dropped without reaching any callback.
        if (requestValues.getRepositoryBundle() == null
                || requestValues.getRepositoryBundle().getCallback() == null) {
            return 1;
        }

        // The error entity is passed on unchanged, even when it is null, and 0 is returned only
        // after this call.
        requestValues.getRepositoryBundle().getCallback().onConnectionErrorFacade(requestValues.getErrorEntity());
        return 0;
    }

    /**
     * The fields and getters are package-private, so code outside this package can only supply
     * values through the constructor.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        ResponseBundle repositoryBundle;
        ResponseVolleyErrorEntity errorEntity;

        public RequestValues(ResponseBundle repositoryBundle, ResponseVolleyErrorEntity errorEntity) {
            this.repositoryBundle = repositoryBundle;
            this.errorEntity = errorEntity;
        }

        ResponseBundle getRepositoryBundle() {
            return repositoryBundle;
        }

        ResponseVolleyErrorEntity getErrorEntity() {
            return errorEntity;
        }
    }
}
