package com.android.volley.error;

import com.android.volley.error.base.VolleyError;

/**
 * The connection or the read timed out.
 */
public class TimeoutError extends VolleyError {

    public TimeoutError() {
    }
}
