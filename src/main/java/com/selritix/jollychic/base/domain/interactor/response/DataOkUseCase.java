/*
 * Relays a successful network response to the Volley callback stored in the request values.
 * executeUseCase casts the generic values to OkRequestValues and calls onDataOkFacade with the raw
 * string response entity when both the wrapper and its callback exist. It returns 0 when the call
 * was made and 1 otherwise. AbsUseCase skips both debug logging and the slow-job check for this
 * class.
 */
package com.selritix.jollychic.base.domain.interactor.response;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.domain.interactor.base.VolleyRequestCallback;

/**
 * Description: 响应数据成功用例
 *
 */
public class DataOkUseCase extends IntResultUseCase {

    @Override
    protected Object executeUseCase(AbsUseCase.RequestValues requestValues) {
        // The cast requires OkRequestValues; values of any other RequestValues type throw
        // ClassCastException.
        return handleDataOk((OkRequestValues) requestValues);
    }

    /**
     * 处理服务端响应正常的数据
     *
     * @return 0表示已回调，1表示回调为空
     */
    protected Integer handleDataOk(OkRequestValues requestValues) {
        // Both levels are checked; for example, a null VolleyRequestCallback yields 1 and nothing
        // is called.
        if (requestValues.getCallback() != null && requestValues.getCallback().getCallback() != null) {
            // The response entity is passed as is, without parsing; the callback receives the raw
            // string response.
            requestValues.getCallback().getCallback().onDataOkFacade(requestValues.getResponse());
            return 0;
        }

        return 1;
    }

    //<editor-fold desc="响应成功case的请求参数">
    //=======================================================================
    //                    响应成功case的请求参数
    //=======================================================================
    public static final class OkRequestValues implements AbsUseCase.RequestValues {

        //回调
        private VolleyRequestCallback callback;
        //响应正常数据包裹对象
        private ResponseVolleyOkEntity<String> response;

        /**
         * Either argument may be null; only a null callback changes the outcome, making
         * handleDataOk return 1.
         */
        public OkRequestValues(VolleyRequestCallback callback, ResponseVolleyOkEntity<String> response) {
            this.callback = callback;
            this.response = response;
        }

        /**
         * Package-private accessors keep these values readable only within this package.
         */
        VolleyRequestCallback getCallback() {
            return callback;
        }

        ResponseVolleyOkEntity<String> getResponse() {
            return response;
        }
    }
    //</editor-fold>

}
