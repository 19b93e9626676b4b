package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The request could not be carried out over the network.
 */
public class NetworkError extends VolleyError {

    public NetworkError() {
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    public NetworkError(NetworkResponse networkResponse) {
        super(networkResponse);
    }
}
