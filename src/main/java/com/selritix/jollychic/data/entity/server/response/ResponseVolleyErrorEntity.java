package com.selritix.jollychic.data.entity.server.response;

import com.android.volley.error.base.VolleyError;

/**
 * A failed Volley request of the older screens: the error and the request it belongs to.
 */
public class ResponseVolleyErrorEntity extends ResponseVolleyEntity {

    private final VolleyError error;

    public ResponseVolleyErrorEntity(VolleyError error, String url, int seqNum, long requestBirthTime) {
        super(url, seqNum, requestBirthTime);
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }
}
