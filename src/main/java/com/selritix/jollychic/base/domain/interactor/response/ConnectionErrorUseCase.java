/*
 * Relays a failed network response to the Volley callback stored in the request values.
 * executeUseCase casts the generic values to ErrorRequestValues and calls onConnectionErrorFacade
 * when both the wrapper and its callback exist. It returns 0 when the call was made and 1
 * otherwise. AbsUseCase exempts this class from its slow-job check.
 */
package com.selritix.jollychic.base.domain.interactor.response;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.domain.interactor.base.VolleyRequestCallback;

/**
 * Description: 连接错误用例
 *
 */
public class ConnectionErrorUseCase extends IntResultUseCase{

    @Override
    protected Object executeUseCase(AbsUseCase.RequestValues requestValues) {
        // The cast requires ErrorRequestValues; values of any other RequestValues type throw
        // ClassCastException.
        return handleConnectionError((ErrorRequestValues) requestValues);
    }

    /**
     * @return 0表示已回调，1表示回调为空
     */
    protected Integer handleConnectionError(ErrorRequestValues requestValues) {
        // Both levels are checked; for example, a wrapper holding a null callback yields 1 and
        // nothing is called.
        if (requestValues.getCallback() != null && requestValues.getCallback().getCallback() != null) {
            requestValues.getCallback().getCallback().onConnectionErrorFacade(requestValues.getError());
            return 0;
        }

        return 1;
    }

    //<editor-fold desc="连接错误用例请求对象">
    //=======================================================================
    //                    连接错误用例请求对象
    //=======================================================================
    public static final class ErrorRequestValues implements AbsUseCase.RequestValues {

        //callback
        VolleyRequestCallback callback;
        //错误对象
        ResponseVolleyErrorEntity error;

        /**
         * Both values may be null; a null callback makes handleConnectionError return 1, while the
         * error is passed to the callback unchecked.
         */
        public ErrorRequestValues(VolleyRequestCallback callback, ResponseVolleyErrorEntity error) {
            this.callback = callback;
            this.error = error;
        }

        /**
         * Package-private, so only classes in this package, such as this use case, read the
         * fields.
         */
        VolleyRequestCallback getCallback() {
            return callback;
        }

        ResponseVolleyErrorEntity getError() {
            return error;
        }

    }
    //</editor-fold>

}
