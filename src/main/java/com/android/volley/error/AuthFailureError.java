/*
 * BasicNetwork throws this for 401 and 403 statuses with the server's response attached, and
 * retries while the request's retry policy allows.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The server refused the request's credentials (401 or 403).
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
