package com.android.volley.delivery;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;

/**
 * Hands parsed answers and errors to the requests' listeners.
 */
public interface ResponseDelivery {

    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, VolleyError error);
}
