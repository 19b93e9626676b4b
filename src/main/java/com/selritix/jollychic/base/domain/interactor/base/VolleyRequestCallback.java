/*
 * Pairs an int tag with a Volley callback, so that response use cases can route a server reply to
 * the callback that issued the request. Both values are fixed at construction and only read
 * afterward.
 */
package com.selritix.jollychic.base.domain.interactor.base;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.net.volley.VolleyCallback;

/**
 *
 * 跨层级回调,用来指定请求来源
 *
 */
public class VolleyRequestCallback {

    /**
     * Identifies the request source; nothing here checks its range.
     */
    private int tag;
    private VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback;

    /**
     * The callback may be null; DataOkUseCase and ConnectionErrorUseCase check for that before
     * calling it.
     */
    public VolleyRequestCallback(int tag, VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public int getTag() {
        return tag;
    }

    public VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> getCallback() {
        return callback;
    }
}
