package com.selritix.jollychic.base.base.entity.bean.server;

import com.android.volley.error.base.VolleyError;

/**
 * A Volley request that failed (no connection, time-out, HTTP error): the error and the request.
 */
public class ResponseVolleyErrorEntity extends ResponseVolleyEntity {

    private VolleyError error;

    public ResponseVolleyErrorEntity(VolleyError error, String url, int seqNum, long birthTime) {
        super(url, seqNum, birthTime);
        this.error = error;
    }

    public VolleyError getError() {
        return error;
    }
}
