/*
 * Hands a successful response entity, holding a String body, to the callback carried in a
 * ResponseBundle. RequestValues pairs the bundle with the entity, and buildUseCase checks that the
 * bundle and its callback exist before calling onDataOkFacade.
 */
package com.selritix.jollychic.domain.interactor.common.volley;

import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.ResponseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4NoBack;

/**
 * <pre>
 *     desc   : Request data callback
 * </pre>
 */
public class DispatchVolleySuccessData extends AbsLightUseCase4NoBack<DispatchVolleySuccessData.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // Without a bundle or a callback the method returns 1, and the response is dropped without
        // being delivered.
        if (requestValues.getResponseBundle() == null
                || requestValues.getResponseBundle().getCallback() == null) {
            return 1;
        }

        // The entity is forwarded as given, even when it is null, and 0 is returned only after the
        // callback has been called.
        requestValues.getResponseBundle().getCallback().onDataOkFacade(requestValues.getVolleyEntity());
        return 0;
    }

    /**
     * The fields are private and the getters package-private, so other packages can only set the
     * values through the constructor.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        private ResponseBundle responseBundle;
        private ResponseVolleyOkEntity<String> volleyEntity;

        public RequestValues(ResponseBundle responseBundle, ResponseVolleyOkEntity<String> volleyEntity) {
            this.responseBundle = responseBundle;
            this.volleyEntity = volleyEntity;
        }

        ResponseBundle getResponseBundle() {
            return responseBundle;
        }

        ResponseVolleyOkEntity<String> getVolleyEntity() {
            return volleyEntity;
        }

    }
}
