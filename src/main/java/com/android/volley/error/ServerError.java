/*
 * BasicNetwork throws this, with status, headers and body attached, for failures after a status
 * was read, except 401 and 403.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The server answered with an error status.
 */
public class ServerError extends VolleyError {

    public ServerError() {
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
