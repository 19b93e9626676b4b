/*
 * Pairs a use-case id with the Volley callback that receives its String response or error entity.
 * The id is fixed at construction, while the callback can be replaced or cleared through
 * setCallback.
 */
package com.selritix.jollychic.domain.interactor.base;

import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.repository.VolleyCallback;

/**
 * Encapsulate Request's callback
 */

public class ResponseBundle {

    /**
     * Set only by the constructor; the class has no setter for it.
     */
    private int useCaseId;

    private VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback;

    public ResponseBundle(int useCaseId, VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback) {
        this.useCaseId = useCaseId;
        this.callback = callback;
    }

    public int getUseCaseId() {
        return useCaseId;
    }

    public VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> getCallback() {
        return callback;
    }

    public void setCallback(VolleyCallback<ResponseVolleyOkEntity<String>, ResponseVolleyErrorEntity> callback) {
        this.callback = callback;
    }
}
